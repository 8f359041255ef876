// Stand-in for Minecraft's AbstractContainerMenu: a container.
package net.minecraft.world.inventory;

import java.util.List;

public class AbstractContainerMenu {
    public final List<Slot> slots;

    public AbstractContainerMenu(List<Slot> slots) {
        this.slots = slots;
    }
}
