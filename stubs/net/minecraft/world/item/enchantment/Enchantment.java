// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

public record Enchantment(EnchantmentDefinition definition) {
    public int getMaxLevel() {
        return definition.maxLevel();
    }

    public record EnchantmentDefinition(int maxLevel) {
    }
}
