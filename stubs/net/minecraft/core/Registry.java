// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public record Registry<T>(Map<ResourceLocation, T> entries) implements Iterable<T> {
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }

    public ResourceLocation getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
