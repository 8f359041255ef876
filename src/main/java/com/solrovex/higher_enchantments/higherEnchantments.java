/*
 * Raises enchantment caps and turns fully upgraded Unbreaking into real unbreakability. The
 * constructor subscribes the instance to the Forge event bus and registers the common config. On
 * the first player login it snapshots every enchantment whose max level exceeds 1 into
 * originalMaxLevels, asks EnchantmentList to load its list, and fills in ids the list lacks.
 * Stopping the server clears the flag, so the next login repeats this. Closing a container and
 * hovering a tooltip both run each item through the Unbreaking check, which adds or strips the
 * unbreakable component.
 */
package com.solrovex.higher_enchantments;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(higherEnchantments.MODID)
public class higherEnchantments {
    public static final String MODID = "higher_enchantments";
    public static final int ENCHANTMENT_MAX_LEVEL = 50;

    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Maps each enchantment id to its registry max level at load time, only for levels above 1.
     */
    public static Map<ResourceLocation, Integer> originalMaxLevels = new HashMap<>();


    public higherEnchantments(FMLJavaModLoadingContext context) {
        MinecraftForge.EVENT_BUS.register(this);

        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Guards loadEnchantments so it runs once per server run, not once per player.
     */
    private static boolean hashmap_filled = false;
    /**
     * Stays EMPTY until the first login supplies the entity's registry access.
     */
    public static RegistryAccess RA = RegistryAccess.EMPTY;

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Loads the enchantment max levels once, on the first login
        Entity entity = event.getEntity();
        // The else branch is also taken when the mod is disabled or the map is already filled, not
        // only on a null entity.
        if(entity != null && Config.mod_enabled && !hashmap_filled) {
            loadEnchantments(entity);
            hashmap_filled = true;
            LOGGER.debug("HashMap flag has been enabled");
        } else {
            LOGGER.error("[ERROR] Server or Player instance was null");
        }
    }

    @SubscribeEvent
    public void onWorldUnload(ServerStoppingEvent event) {
        if(Config.mod_enabled) {
            hashmap_filled = false;
            LOGGER.debug("HashMap flag has been disabled");
        }
    }

    @SubscribeEvent
    public void onPlayerInventoryClose(PlayerContainerEvent.Close event) {
        // Checks all items of the container
        if(event.getEntity() != null && Config.mod_enabled) {
            for(Slot slot : event.getContainer().slots) {
                checkItemForMaxUnbreaking(slot.getItem());
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTooltip(ItemTooltipEvent event) {
        // Checks item from hovering tooltip
        if(event.getEntity() != null && Config.mod_enabled) {
            checkItemForMaxUnbreaking(event.getItemStack());
        }
    }


    private static void loadEnchantments(Entity entity) {
        // Cleared first so a new load does not keep ids from a previous world.
        originalMaxLevels.clear();
        RA = entity.registryAccess();
        RA.lookupOrThrow(Registries.ENCHANTMENT).forEach((enchantment) -> {
            // Get enchantment id
            ResourceLocation enchantment_id = RA.lookupOrThrow(Registries.ENCHANTMENT).getKey(enchantment);
            // Adds original max level to max level map
            if(enchantment.definition().maxLevel() > 1) {
                originalMaxLevels.put(enchantment_id, enchantment.definition().maxLevel());
            }
        });

        LOGGER.debug("Loaded {} enchantments with original max levels (excluded max level 1 enchantments)",originalMaxLevels.size());

        // Raises the max level by reading the json enchantment list
        EnchantmentList.loadList();
        // If there is changes between newMaxLevels and originalMaxLevels
        // Adds all enchantments that weren't in the json file
        if(EnchantmentList.newMaxLevels.size() != originalMaxLevels.size())
            for(ResourceLocation rsc : originalMaxLevels.keySet())
            {
                if(!EnchantmentList.newMaxLevels.containsKey(rsc))
                    EnchantmentList.addEntry(rsc,originalMaxLevels.get(rsc));
            }

    }



    private static void checkItemForMaxUnbreaking(ItemStack item) {
        if(!item.isEnchanted()) {
            // Removes unbreakable component
            removeUnbreakableItem(item);
            return;
        }

        // Falls back to 3 when Unbreaking was not snapshotted, such as before any login.
        int max_unbreaking_level = originalMaxLevels.getOrDefault(Enchantments.UNBREAKING.location(), 3); //default 3

        if(Config.unbreakable_enabled) {
            for(Object2IntMap.Entry<Holder<Enchantment>> enchantment : item.getEnchantments().entrySet()) {
                // Compares key
                if(enchantment.getKey().is(Enchantments.UNBREAKING)) {
                    // Checks if it's max level
                    if(enchantment.getIntValue() >= max_unbreaking_level && enchantment.getIntValue() == enchantment.getKey().get().getMaxLevel()) {
                        applyUnbreakableItem(item);
                        return;
                    }
                }
            }
        }
        // Reached when the feature is off or no Unbreaking entry is at max, so turning the option
        // off strips the component on the next check.
        removeUnbreakableItem(item);
    }

    private static void applyUnbreakableItem(ItemStack item) {
        // The has check leaves an item that is already in the wanted state untouched.
        if(!item.has(DataComponents.UNBREAKABLE)) item.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
    }

    private static void removeUnbreakableItem(ItemStack item) {
        if(item.has(DataComponents.UNBREAKABLE)) item.remove(DataComponents.UNBREAKABLE);
    }
}
