// Stand-in for Forge's FMLJavaModLoadingContext: keeps the mod's config for the loader.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    public ForgeConfigSpec common_spec;

    /**
     * Ignores type, so the last spec registered wins.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        common_spec = spec;
    }
}
