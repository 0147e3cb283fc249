/*
 * Checks a six-player Squads game and that each mode then uses its own arena. With a Squads
 * minimum of 6 and zero waits, six players queue from menu slot 4 into Arena, now set to Squads,
 * and are split into teams by join order. Hits between teammates are cancelled and kill nobody. A
 * kill across teams counts a death but no win, and when the second team is gone all four winners
 * get a win. Back in Hub, two players queue Solo and land in SoloField.
 */
package Me.ObnoTix.Game;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class SquadsGameTest {

    /**
     * Fires a damage event from a to b and returns it, so the caller can check whether it was
     * cancelled.
     */
    private static EntityDamageByEntityEvent hit(CraftPlayer a, CraftPlayer b, double damage) {
        EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(a, b, DamageCause.ENTITY_ATTACK, damage);
        server.getPluginManager().callEvent(e);
        return e;
    }

    /**
     * Reads one integer stat for the player from Player Data.yml, keyed by UUID.
     */
    private static int stat(CraftPlayer p, String key) {
        return file("Player Data.yml").getInt(p.getUniqueId() + "." + key);
    }

    @Test
    void squadsEndWithOneTeamLeftAndEachModeUsesItsArena() throws Exception {
        start("Config.yml", "Game.Squads.Queue Min Size", 6, "Config.yml", "Game.Squads.Queue Wait Time", 0,
                "Config.yml", "Game.Solo.Queue Wait Time", 0);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        server.dispatchCommand(server.getConsoleSender(), "brp admin createarena SoloField");
        set("Arenas.yml", "Arena.Game Mode", "Squads");
        CraftPlayer[] p = new CraftPlayer[6];
        for (int i = 0; i < 6; i++) {
            p[i] = join("Sq" + i, false);
            p[i].addPermission("BRP.JoinGame");
            p[i].addPermission("BRP.JoinGame.Squads");
            p[i].addPermission("BRP.JoinGame.Solo");
            // an empty hand: the Build pickaxe cancels hits itself
            p[i].getInventory().setHeldItemSlot(8);
            clickMenu(p[i], 4);
        }
        server.tick(22);
        for (CraftPlayer q : p) {
            assertEquals("Arena", q.getWorld().getName());
        }
        // teams by join order: 0-3 and 4-5
        assertTrue(hit(p[0], p[1], 5).isCancelled());
        // Even a lethal 25-damage hit on a teammate records no kill or death.
        hit(p[0], p[1], 25);
        assertEquals(0, stat(p[0], "Kills"));
        assertEquals(0, stat(p[1], "Deaths"));
        assertFalse(hit(p[0], p[4], 5).isCancelled());
        hit(p[0], p[4], 25);
        assertEquals(0, stat(p[0], "Wins"));
        assertEquals(1, stat(p[4], "Deaths"));
        // p[1] kills p[5], the last of the second team, which ends the game.
        hit(p[1], p[5], 25);
        for (int i = 0; i < 6; i++) {
            assertEquals(i < 4 ? 1 : 0, stat(p[i], "Wins"));
        }
        server.tick(71);
        assertEquals("Hub", p[0].getWorld().getName());
        clickMenu(p[0], 0);
        clickMenu(p[4], 0);
        server.tick(22);
        assertEquals("SoloField", p[0].getWorld().getName());
        assertEquals("SoloField", p[4].getWorld().getName());
    }
}
