/*
 * Drives the mod through the stub server's Main helpers. It checks the list file, the unbreakable
 * component on tooltip and chest close, the config switches, and reloading after a server stop.
 * Each test writes a TOML config into a temporary folder, with the list path pointing at list.json
 * there, and @After stops the server.
 */
package com.solrovex.higher_enchantments;

import static net.minecraft.core.component.DataComponents.UNBREAKABLE;
import static net.minecraft.server.Main.*;
import static org.junit.Assert.*;

import com.google.gson.JsonParser;
import java.nio.file.*;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class HigherEnchantmentsTest {
    static {
        // Runs once when the class loads, so all tests share the enchantments and listeners that
        // loadMod sets up.
        loadMod();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Path list;

    private void config(String toml) throws Exception {
        list = folder.getRoot().toPath().resolve("list.json");
        // The list section is appended after the given TOML, so tests can pass other sections and
        // still point the list at list.json.
        loadConfig(Files.writeString(folder.newFile().toPath(), toml + "\n['Enchantment list file']\npath = '" + list + "'"));
    }

    private static ItemStack unbreakable(String unbreaking) {
        ItemStack item = makeItem("minecraft:unbreaking=" + unbreaking);
        item.set(UNBREAKABLE, Unit.INSTANCE);
        return item;
    }

    @After
    public void stopServer() {
        stop();
    }

    @Test
    public void firstLoginFillsTheListOnce() throws Exception {
        config("");
        Files.writeString(list, "{\"minecraft:sharpness\": 99, \"unbreaking\": 2}");
        login();
        // The expected file has sharpness cut from 99 to 50, unbreaking given the minecraft
        // namespace, and efficiency, protection and fortune added at their registry maxima of 5, 4
        // and 3.
        String filled = "{'minecraft:sharpness':50,'minecraft:unbreaking':2,'minecraft:efficiency':5,'minecraft:protection':4,'minecraft:fortune':3}";
        assertEquals(JsonParser.parseString(filled), JsonParser.parseString(Files.readString(list)));
        Files.delete(list);
        // A second login must not recreate the deleted file.
        login();
        assertFalse(Files.exists(list));
    }

    @Test
    public void unbreakableAtMaxUnbreakingOnTooltipAndChest() throws Exception {
        config("");
        assertTrue(hover(makeItem("minecraft:unbreaking=3")));
        assertFalse(hover(unbreakable("4")));
        ItemStack below = unbreakable("2"), max = makeItem("minecraft:unbreaking=3");
        closeChest(below, max);
        assertFalse(below.has(UNBREAKABLE));
        assertTrue(max.has(UNBREAKABLE));
    }

    @Test
    public void configSwitchesTurnFeaturesOff() throws Exception {
        config("['Unbreakable items']\nenable_unbreakable = false");
        assertFalse(hover(unbreakable("3")));
        config("['Mod status']\nenable_mod = false");
        login();
        assertFalse(Files.exists(list));
        assertFalse(hover(makeItem("minecraft:unbreaking=3")));
    }

    @Test
    public void serverStopLetsTheNextLoginLoadTheList() throws Exception {
        config("");
        login();
        Files.delete(list);
        stop();
        login();
        assertTrue(Files.exists(list));
    }
}
