/*
 * Drives the arena admin commands on one server started for both tests. createarena writes
 * defaults to Arenas.yml and sizes the world border, while setarenamidpoint and createrspawn take
 * the player's position. createarena refuses names already in the file or loaded. deletearena
 * drops the entry and removes the world folder unless a player stands in that world. The console
 * test checks that position-based commands refuse a sender that is not a player.
 */
package Me.ObnoTix.Commands.SubCommands.ArenaCommands;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArenaCommandsTest {

    /**
     * The server started here is shared by both tests, so neither may rely on the order they run
     * in.
     */
    @BeforeAll
    static void startServer() throws Exception {
        start();
    }

    @Test
    void createSetUpAndDeleteAnArena() {
        CraftPlayer op = join("Ann", true);
        server.dispatchCommand(op, "brp admin createarena Field");
        World field = server.getWorld("Field");
        YamlConfiguration arenas = file("Arenas.yml");
        assertEquals("Solo", arenas.getString("Field.Game Mode"));
        assertEquals("Drop", arenas.getString("Field.Game Style"));
        // The two default random spawns sit at Z -199 and 199.
        assertEquals(-199, arenas.getDouble("Field.Random Spawns.1.Z"));
        assertEquals(199, arenas.getDouble("Field.Random Spawns.2.Z"));
        assertEquals(arenas.getInt("Field.Map Max Size"), field.getWorldBorder().getSize());

        // Standing at (10, 80, 20) gives the values checked below: midpoint Z 20, border centre X
        // 10 and third spawn Y 80.
        op.teleport(new Location(field, 10, 80, 20));
        server.dispatchCommand(op, "brp admin setarenamidpoint");
        server.dispatchCommand(op, "brp admin createrspawn");
        arenas = file("Arenas.yml");
        assertEquals(20, arenas.getDouble("Field.Mid Point.Z"));
        assertEquals(10, field.getWorldBorder().getCenter().getX());
        assertEquals(80, arenas.getDouble("Field.Random Spawns.3.Y"));

        // Field is not the first arena in the file and "world" is loaded: neither is made anew
        server.dispatchCommand(op, "brp admin createarena Field");
        assertTrue(last(op).contains("all ready in file"), last(op));
        server.dispatchCommand(op, "brp admin createarena world");
        assertTrue(last(op).contains("all ready loaded"), last(op));
        // The refused createarena left the third spawn as it was.
        assertEquals(80, file("Arenas.yml").getDouble("Field.Random Spawns.3.Y"));
        assertFalse(file("Arenas.yml").contains("world"));

        // Ann leaves Field first so that the delete can remove its world folder.
        op.teleport(server.getWorld("world").getSpawnLocation());
        server.dispatchCommand(op, "brp admin deletearena Field");
        assertFalse(file("Arenas.yml").contains("Field"));
        assertFalse(field.getWorldFolder().exists());
        // Deleting one arena keeps the other entries in the file.
        assertTrue(file("Arenas.yml").contains("Arena"));

        // a world with a player in it stays loaded and on disk
        World arena = server.getWorld("Arena");
        op.teleport(arena.getSpawnLocation());
        server.dispatchCommand(op, "brp admin deletearena Arena");
        assertFalse(file("Arenas.yml").contains("Arena"));
        // The same World object is returned, so the delete did not unload it.
        assertSame(arena, server.getWorld("Arena"));
        assertTrue(arena.getWorldFolder().exists());
    }

    @Test
    void playerOnlyCommandsFromTheConsole() {
        // tpworld and glowing take arguments but still require a player sender.
        for (String command : new String[] {"setarenamidpoint", "createrspawn", "setlobbyspawn", "tpworld Arena", "glowing on Ann"}) {
            server.dispatchCommand(server.getConsoleSender(), "brp admin " + command);
            // The last console line is the reply to this command.
            String said = server.getConsoleMessages().get(server.getConsoleMessages().size() - 1);
            assertTrue(said.contains("must be a Player"), command + ": " + said);
        }
    }
}
