/*
 * Plays two-player solo games in the Arena world under the Build and NoBuild rules. It checks the
 * hotbar, the three build tools, how broken and placed blocks are recorded and restored, and
 * NoBuild's ban on breaking and placing. Each test starts its game through game(), which writes
 * the rule to Arenas.yml before the players queue. @AfterEach ends the game by a kill and checks
 * that the players are back in Hub. Block restores are visible only after end() has run. The Spawn
 * game style and the 3-second queue wait are set once for all tests.
 */
package Me.ObnoTix.Game.ArenaRules;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import Me.ObnoTix.Files.Names;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArenaRulesTest {

    /**
     * Shared by game(), at(), click() and end(); p holds the current game's two players.
     */
    private static World arena;
    private static CraftPlayer[] p;

    @BeforeAll
    static void startServer() throws Exception {
        start("Config.yml", "Game.Solo.Queue Wait Time", 3);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        set("Arenas.yml", "Arena.Game Style", "Spawn");
        // The blocks the tests check are read from and set in this world.
        arena = server.getWorld("Arena");
    }

    // Two new players queue for Solo and play in Arena under the rule
    private static void game(String rule, String a, String b) throws Exception {
        set("Arenas.yml", "Arena.Arena Rule", rule);
        p = new CraftPlayer[] {join(a, false), join(b, false)};
        for (CraftPlayer q : p) {
            q.addPermission("BRP.JoinGame");
            q.addPermission("BRP.JoinGame.Solo");
            clickMenu(q, 0);
        }
        // 62 ticks is the 3-second queue wait plus two.
        server.tick(62);
        assertEquals("Arena", p[0].getWorld().getName());
    }

    // Ends the game by a kill and waits out the end delay
    @AfterEach
    void end() {
        // Returns early when the players are not in Arena, which happens when a test already
        // called end() itself or the game never started.
        if (!"Arena".equals(p[0].getWorld().getName())) {
            return;
        }
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(p[0], p[1], DamageCause.ENTITY_ATTACK, 25));
        server.tick(71);
        assertEquals("Hub", p[0].getWorld().getName());
    }

    private static Block at(int x, int y, int z) {
        return arena.getBlockAt(new Location(arena, x, y, z));
    }

    // Clicks facing north at (x + 0.5, 70, 0.5) with the hotbar slot held
    private static boolean click(CraftPlayer p, int slot, int x) {
        // Yaw 180 faces north, toward -Z, so builds land from z -1 onward; x + 0.5 centres the
        // player in block column x.
        p.teleport(new Location(arena, x + 0.5, 70, 0.5, 180, 0));
        p.getInventory().setHeldItemSlot(slot);
        // The return value tells whether a handler cancelled the click; BuildListeners cancels for
        // the three tools but not for the selectors.
        PlayerInteractEvent e = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItemInMainHand(), null);
        server.getPluginManager().callEvent(e);
        return e.isCancelled();
    }

    private static void assertTool(CraftPlayer p, int slot, Material m, String name) {
        ItemStack i = p.getInventory().getItem(slot);
        assertEquals(m, i.getType());
        assertEquals(name, i.getItemMeta().getDisplayName());
    }

    @Test
    void buildHotbarAndTools() throws Exception {
        game("Build", "Ann", "Ben");
        assertTool(p[0], 0, Material.DIAMOND_PICKAXE, Names.PickAxeName());
        assertTool(p[0], 1, Material.OAK_PLANKS, Names.WallName());
        assertTool(p[0], 2, Material.OAK_PLANKS, Names.FloorName());
        assertTool(p[0], 3, Material.OAK_PLANKS, Names.StairsName());
        assertTool(p[0], 4, Material.OAK_PLANKS, Names.MaterialOne());
        assertTool(p[0], 5, Material.BRICKS, Names.MaterialTwo());
        assertTool(p[0], 6, Material.IRON_BLOCK, Names.MaterialThree());

        // The wall at x 0 is the 3x3 from x -1 to 1 and y 70 to 72 at z -1; the player's own block
        // and y 73 stay air.
        assertTrue(click(p[0], 1, 0));
        for (int x = -1; x <= 1; x++) {
            for (int y = 70; y <= 72; y++) {
                assertEquals(Material.OAK_PLANKS, at(x, y, -1).getType(), x + " " + y);
            }
        }
        assertEquals(Material.AIR, at(0, 70, 0).getType());
        assertEquals(Material.AIR, at(0, 73, -1).getType());

        // Using the Bricks selector in slot 5 turns all three tools into BRICKS.
        click(p[0], 5, 0);
        assertTool(p[0], 1, Material.BRICKS, Names.WallName());
        assertTool(p[0], 2, Material.BRICKS, Names.FloorName());
        assertTool(p[0], 3, Material.BRICKS, Names.StairsName());

        // The floor at x 10 is a 3x3 at y 70 covering z -3 to -1.
        assertTrue(click(p[0], 2, 10));
        for (int x = 9; x <= 11; x++) {
            for (int z = -3; z <= -1; z++) {
                assertEquals(Material.BRICKS, at(x, 70, z).getType(), x + " " + z);
            }
        }
        // Stairs at x 20 rise one block per step north, three wide: (70, -1), (71, -2), (72, -3).
        assertTrue(click(p[0], 3, 20));
        for (int x = 19; x <= 21; x++) {
            for (int s = 0; s <= 2; s++) {
                assertEquals(Material.BRICKS, at(x, 70 + s, -1 - s).getType(), x + " " + s);
            }
        }
    }

    @Test
    void blocksKeptAndRestoredInBuildGame() throws Exception {
        // Set before the game, so these are the states the restore must bring back; the bedrock is
        // a block the break below shows to be unbreakable in a game.
        at(30, 70, 30).setType(Material.STONE);
        at(31, 70, 30).setType(Material.BEDROCK);
        at(40, 72, -1).setType(Material.STONE);
        game("Build", "Cal", "Dee");
        assertFalse(p[0].breakBlock(at(31, 70, 30)));
        assertEquals(Material.BEDROCK, at(31, 70, 30).getType());
        assertTrue(p[0].breakBlock(at(30, 70, 30)));
        assertEquals(Material.AIR, at(30, 70, 30).getType());
        // Placing on the broken spot is not logged as placed, so the restore gives the stone back;
        // the new brick at x 32 is logged and cleared.
        assertTrue(p[0].placeBlock(at(30, 70, 30), Material.BRICKS));
        assertTrue(p[0].placeBlock(at(32, 70, 30), Material.BRICKS));
        // The wall leaves the existing stone at y 72 and puts planks at y 71; after the restore
        // the planks are gone and the stone stays.
        click(p[0], 1, 40);
        assertEquals(Material.OAK_PLANKS, at(40, 71, -1).getType());
        assertEquals(Material.STONE, at(40, 72, -1).getType());
        // Ended here so the restore can be checked inside the test; the @AfterEach call then
        // returns early.
        end();
        assertEquals(Material.STONE, at(30, 70, 30).getType());
        assertEquals(Material.BEDROCK, at(31, 70, 30).getType());
        assertEquals(Material.AIR, at(32, 70, 30).getType());
        assertEquals(Material.AIR, at(40, 71, -1).getType());
        assertEquals(Material.STONE, at(40, 72, -1).getType());
    }

    @Test
    void noBuildGameCancelsBreakAndPlace() throws Exception {
        at(50, 70, 50).setType(Material.STONE);
        game("NoBuild", "Eve", "Fay");
        // NoBuild cancels both: the stone stays and no brick appears.
        assertFalse(p[0].breakBlock(at(50, 70, 50)));
        assertEquals(Material.STONE, at(50, 70, 50).getType());
        assertFalse(p[0].placeBlock(at(51, 70, 50), Material.BRICKS));
        assertEquals(Material.AIR, at(51, 70, 50).getType());
    }
}
