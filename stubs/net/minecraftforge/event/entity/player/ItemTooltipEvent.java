// Stand-in for Forge's ItemTooltipEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * There is no tooltip line list here, unlike Forge's event, whose getToolTip gives the lines.
 */
public record ItemTooltipEvent(Entity getEntity, ItemStack getItemStack) {
}
