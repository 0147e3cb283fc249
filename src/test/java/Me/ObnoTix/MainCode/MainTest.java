/*
 * Checks plugin enable and disable. Enabling writes each bundled config file to the data folder
 * with every plain value equal to the bundled one. It also creates GUIConfig.yml and an Arenas.yml
 * entry for a Solo Arena with two random spawns, loads the Arena world, and loads two items into
 * each loot category. Disabling reports that the files were saved, ends with a disabled message,
 * and keeps the arena's game mode.
 */
package Me.ObnoTix.MainCode;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import Me.ObnoTix.Game.GameCatch;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void enableWritesDefaultsAndLoadsArenaAndLootDisableSaves() throws Exception {
        start();
        for (String name : new String[] {"Blocks.yml", "Chest Items.yml", "Config.yml", "Names.yml", "Player Data.yml", "Lobbies.yml"}) {
            YamlConfiguration bundled = new YamlConfiguration();
            bundled.loadFromString(text(new File("src/main/resources", name)));
            assertTrue(new File(dataFolder, name).exists(), name);
            for (String key : bundled.getKeys(true)) {
                // Sections are skipped, because getKeys(true) also lists each nested value by its
                // full path, and that value is compared on its own.
                if (!(bundled.get(key) instanceof ConfigurationSection)) {
                    assertEquals(bundled.get(key), file(name).get(key), name + ": " + key);
                }
            }
        }
        assertEquals("Games", file("GUIConfig.yml").getString("Game Types Menu.Menu Name"));
        assertEquals("Solo", file("Arenas.yml").getString("Arena.Game Mode"));
        assertTrue(file("Arenas.yml").contains("Arena.Random Spawns.2.Z"));
        assertNotNull(server.getWorld("Arena"));
        assertEquals(2, GameCatch.Normal.size());
        assertEquals(2, GameCatch.Rare.size());
        assertEquals(2, GameCatch.Epic.size());
        assertEquals(2, GameCatch.Legendary.size());
        assertEquals(5, GameCatch.Normal.get(1).getAmount());

        server.disablePlugins();
        assertTrue(server.getConsoleMessages().stream().anyMatch(m -> m.endsWith("All Files Where Saved")));
        assertTrue(server.getConsoleMessages().get(server.getConsoleMessages().size() - 1).endsWith("Plugin Disabled"));
        assertEquals("Solo", file("Arenas.yml").getString("Arena.Game Mode"));
    }
}
