// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceKey;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
    public static final RegistryAccess EMPTY = new RegistryAccess(Map.of());

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
        // A missing key throws NullPointerException here, unlike Minecraft, which throws
        // IllegalStateException.
        return (Registry<T>) Objects.requireNonNull(registries.get(key));
    }
}
