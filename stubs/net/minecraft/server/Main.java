// Stand-in for Minecraft's server with the mod: it does the loader's and the game's part.
package net.minecraft.server;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.solrovex.higher_enchantments.*;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.fml.event.config.*;
import net.minecraftforge.fml.javafmlmod.*;

import static net.minecraft.core.component.DataComponents.UNBREAKABLE;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Main {
    static final Registry<Enchantment> ENCHANTMENTS = new Registry<>(new HashMap<>());
    static final Entity PLAYER = new Entity(new RegistryAccess(Map.of(Registries.ENCHANTMENT, ENCHANTMENTS)));
    static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    static final MinecraftForge.EventBus MOD_BUS = new MinecraftForge.EventBus();

    /**
     * Unlike Minecraft's server entry point, which starts a dedicated server, this main only runs
     * one login, tooltip and chest close on an item built from arguments such as
     * minecraft:unbreaking=3, then stops.
     */
    public static void main(String[] args) {
        loadMod();
        loadConfig(Path.of("config/higher_enchantments-common.toml"));
        login();
        ItemStack item = makeItem(args);
        System.out.println("unbreakable=" + hover(item));
        closeChest(item);
        System.out.println("unbreakable=" + item.has(UNBREAKABLE));
        stop();
    }

    public static void loadMod() {
        Map.of("unbreaking", 3, "sharpness", 5, "efficiency", 5, "protection", 4, "fortune", 3, "mending", 1).forEach((id, level) ->
                ENCHANTMENTS.entries().put(ResourceLocation.parse(id), new Enchantment(new Enchantment.EnchantmentDefinition(level))));
        new higherEnchantments(CONTEXT);
        MOD_BUS.register(Config.class);
    }

    public static void loadConfig(Path file) {
        CONTEXT.common_spec.setConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
        MOD_BUS.post(new ModConfigEvent());
    }

    public static void login() {
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(PLAYER));
    }

    public static ItemStack makeItem(String... enchantments) {
        Object2IntOpenHashMap<Holder<Enchantment>> levels = new Object2IntOpenHashMap<>();
        for(String enchantment : enchantments) {
            String[] id_level = enchantment.split("=");
            ResourceLocation id = ResourceLocation.parse(id_level[0]);
            levels.put(new Holder<>(new ResourceKey<>(id), ENCHANTMENTS.entries().get(id)), Integer.parseInt(id_level[1]));
        }
        return new ItemStack(new ItemEnchantments(levels), new HashMap<>());
    }

    public static boolean hover(ItemStack item) {
        EVENT_BUS.post(new ItemTooltipEvent(PLAYER, item));
        return item.has(UNBREAKABLE);
    }

    public static void closeChest(ItemStack... items) {
        EVENT_BUS.post(new PlayerContainerEvent.Close(PLAYER, new AbstractContainerMenu(Arrays.stream(items).map(Slot::new).toList())));
    }

    public static void stop() {
        EVENT_BUS.post(new ServerStoppingEvent());
    }
}
