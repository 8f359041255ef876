// Stand-in for Forge's PlayerContainerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class PlayerContainerEvent {
    public record Close(Entity getEntity, AbstractContainerMenu getContainer) {
    }
}
