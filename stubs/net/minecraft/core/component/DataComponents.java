// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;

public class DataComponents {
    /**
     * Here this is a plain ResourceKey, whereas Minecraft's UNBREAKABLE is a DataComponentType.
     */
    public static final ResourceKey<Unit> UNBREAKABLE = new ResourceKey<>(ResourceLocation.parse("unbreakable"));
}
