// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public record ItemStack(ItemEnchantments getEnchantments, Map<ResourceKey<?>, Object> components) {
    public boolean isEnchanted() {
        return !getEnchantments.entrySet().isEmpty();
    }

    public boolean has(ResourceKey<?> type) {
        return components.containsKey(type);
    }

    /**
     * Returns nothing here, unlike Minecraft, whose set returns the previous value.
     */
    public <T> void set(ResourceKey<T> type, T value) {
        components.put(type, value);
    }

    public void remove(ResourceKey<?> type) {
        components.remove(type);
    }
}
