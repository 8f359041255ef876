// Stand-in for Minecraft's Entity: a player.
package net.minecraft.world.entity;

import net.minecraft.core.RegistryAccess;

public record Entity(RegistryAccess registryAccess) {
}
