/*
 * Runs a Solo game end to end for two players. Both queue from the lobby menu with a three-second
 * wait, reach Arena and see a countdown title ending in 1. A first hit with the held Build pickaxe
 * only swaps it for a rose. A kill then records a kill, a death and a win, and turns Bo into a
 * hidden flier. 71 ticks later both players are back in Hub.
 */
package Me.ObnoTix.Game;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import Me.ObnoTix.Game.Listeners.InGame;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class SoloGameTest {

    @Test
    void soloGameFromTheMenuToTheEnd() throws Exception {
        start("Config.yml", "Game.Solo.Queue Wait Time", 3);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        CraftPlayer a = join("Alex", false);
        CraftPlayer b = join("Bo", false);
        assertEquals("Hub", a.getWorld().getName());
        a.addPermission("BRP.JoinGame.Solo");
        b.addPermission("BRP.JoinGame.Solo");
        a.addPermission("BRP.JoinGame");
        b.addPermission("BRP.JoinGame");
        clickMenu(a, 0);
        clickMenu(b, 0);
        // Three seconds at 20 ticks a second is 60 ticks, plus two to spare.
        server.tick(62);
        assertTrue(a.getTitles().stream().anyMatch(t -> t.endsWith("| 1")), a.getTitles().toString());
        assertEquals("Arena", a.getWorld().getName());
        assertEquals("Arena", b.getWorld().getName());

        // a hit with the Build pickaxe turns it into a rose and kills nobody
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(a, b, DamageCause.ENTITY_ATTACK, 25));
        assertEquals(Material.LEGACY_RED_ROSE, a.getInventory().getItemInMainHand().getType());
        assertEquals(0, file("Player Data.yml").getInt(b.getUniqueId() + ".Deaths"));
        // Bukkit may pass the hit to the handler of every damage before the kill handler
        EntityDamageByEntityEvent kill = new EntityDamageByEntityEvent(a, b, DamageCause.ENTITY_ATTACK, 25);
        // The event goes to endGameByOtherDeathForm directly and then to every handler, and the
        // counts below must still come out as exactly one kill, one death and one win.
        new InGame().endGameByOtherDeathForm(kill);
        server.getPluginManager().callEvent(kill);
        assertEquals(1, file("Player Data.yml").getInt(a.getUniqueId() + ".Kills"));
        assertEquals(1, file("Player Data.yml").getInt(b.getUniqueId() + ".Deaths"));
        assertEquals(1, file("Player Data.yml").getInt(a.getUniqueId() + ".Wins"));
        assertTrue(b.getAllowFlight());
        assertFalse(a.canSee(b));
        // Bo's last title starts with the killer's name.
        assertTrue(b.getTitles().get(b.getTitles().size() - 1).startsWith("Alex"));
        server.tick(71);
        assertEquals("Hub", a.getWorld().getName());
        assertEquals("Hub", b.getWorld().getName());
    }
}
