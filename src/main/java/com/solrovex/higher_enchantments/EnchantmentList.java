/*
 * Holds a raised maximum level for each enchantment id and mirrors it in the JSON file named by
 * Config.enchantment_list. loadList rebuilds the map from that file. addEntry puts one pair into
 * the map and then rewrites the whole file from it, in insertion order.
 */
package com.solrovex.higher_enchantments;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class EnchantmentList {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static Map<ResourceLocation, Integer> newMaxLevels = new LinkedHashMap<>();

    public static void loadList() {
        newMaxLevels.clear();
        Path list_path = Path.of(Config.enchantment_list);
        // With no file, the map stays empty after the clear above.
        if(!Files.exists(list_path)) return;
        try {
            JsonObject list = GSON.fromJson(Files.readString(list_path), JsonObject.class);
            if(list == null) return;
            for(String id : list.keySet()) {
                // Each level is capped at ENCHANTMENT_MAX_LEVEL, so 99 under a cap of 50 is stored
                // as 50.
                newMaxLevels.put(ResourceLocation.parse(id), Math.min(list.get(id).getAsInt(), higherEnchantments.ENCHANTMENT_MAX_LEVEL));
            }
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void addEntry(ResourceLocation enchantment_id, int max_level) {
        newMaxLevels.put(enchantment_id, max_level);
        try {
            Files.writeString(Path.of(Config.enchantment_list), GSON.toJson(newMaxLevels));
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
