/*
 * Declares the mod's common config settings and mirrors them into plain static fields. One shared
 * builder lays out three sections in order. Each section is opened by a push and closed by the pop
 * that starts the next definition, and the final pop before build closes the last one. The
 * listener copies the current values into the public fields whenever a config event arrives, so
 * other code reads those fields instead of the spec.
 */
package com.solrovex.higher_enchantments;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = higherEnchantments.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue MOD_ENABLE = BUILDER
            .push("Mod status")
            .comment("Whether to enable the mod or not")
            .define("enable_mod", true);

    /**
     * The pop here closes the previous section before the next push; without it the sections would
     * nest.
     */
    private static final ForgeConfigSpec.ConfigValue<String> ENCHANTMENT_LIST_CONFIG = BUILDER
            .pop()
            .push("Enchantment list file")
            .comment("Relative path where the json enchantment list will be. It is loaded with the enchantment list, " +
                    "the list is read every overworld loading.\nDON'T CHANGE IT unless you change the file from its place")
            .define("path","higher_enchantments-enchantment-list.json");

    private static final ForgeConfigSpec.BooleanValue UNBREAKABLE_ENABLE = BUILDER
            .pop()
            .push("Unbreakable items")
            .comment("Whether to enable the unbreakable tools feature or not. This feature makes a tool unbreakable " +
                    "once the maximum level on the enchantment unbreaking has been reached, " +
                    "EXCEPT if that maximum level is below the minecraft maximum level")
            .define("enable_unbreakable", true);

    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();

    /**
     * These hold Java defaults (false and null) until onLoad has run.
     */
    public static boolean mod_enabled;
    public static boolean unbreakable_enabled;
    public static String enchantment_list;

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event)
    {
        mod_enabled = MOD_ENABLE.get();
        unbreakable_enabled = UNBREAKABLE_ENABLE.get();
        enchantment_list = ENCHANTMENT_LIST_CONFIG.get();
    }
}
