// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import net.minecraft.core.Holder;

public record ItemEnchantments(Object2IntMap<Holder<Enchantment>> levels) {
    public ObjectSet<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
        // The set returned here can be modified, unlike Minecraft, which wraps it as unmodifiable.
        return levels.object2IntEntrySet();
    }
}
