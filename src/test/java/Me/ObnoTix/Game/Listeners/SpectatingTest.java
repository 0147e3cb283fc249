/*
 * Checks what happens to a player killed in a three-player game. After a 25-damage hit Bo flies
 * and is hidden, and cannot interact, pick up items, hit or be hit, or take damage. The game goes
 * on for the other two. Also checks that a player in a game cannot chat, while one outside any
 * game can.
 */
package Me.ObnoTix.Game.Listeners;

import static Me.ObnoTix.Game.Play.*;
import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SpectatingTest {

    /**
     * Fires the event through the plugin manager and returns whether a handler cancelled it; the
     * event must be Cancellable or the cast fails.
     */
    private static boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        return ((Cancellable) event).isCancelled();
    }

    private static boolean hit(CraftPlayer by, CraftPlayer p) {
        return cancelled(new EntityDamageByEntityEvent(by, p, DamageCause.ENTITY_ATTACK, 25));
    }

    @Test
    void deadPlayersSpectateAndNobodyChatsInAGame() throws Exception {
        CraftPlayer[] p = game(new Object[0], "Alex", "Bo", "Cy");
        CraftPlayer a = p[0], b = p[1], c = p[2];
        // The killing hit is cancelled, yet Bo still ends up dead and spectating.
        assertTrue(hit(a, b));
        assertTrue(b.getAllowFlight());
        assertFalse(c.canSee(b));

        assertTrue(click(b, Action.LEFT_CLICK_AIR, null).isCancelled());
        assertFalse(click(c, Action.LEFT_CLICK_AIR, null).isCancelled());
        Location at = b.getLocation();
        assertTrue(cancelled(new PlayerPickupItemEvent(b, at.getWorld().dropItemNaturally(at, new ItemStack(Material.ARROW, 1)))));
        assertTrue(hit(b, c));
        assertTrue(hit(c, b));
        b.damage(5);
        assertEquals(20, b.getHealth());
        assertFalse(c.getAllowFlight());
        // Two players are still alive, so Alex's last title is not a win.
        assertFalse(a.getTitles().get(a.getTitles().size() - 1).contains("Won"));
        assertEquals(1, file("Player Data.yml").getInt(b.getUniqueId() + ".Deaths"));
        // Cy's cancelled hit on the spectator counts no kill.
        assertEquals(0, file("Player Data.yml").getInt(c.getUniqueId() + ".Kills"));

        server.chat(c, "hi");
        assertEquals("BRP You Can't Chat On a Game!", last(c));
        assertFalse(server.getConsoleMessages().contains("<Cy> hi"));
        // Di has just joined and is in no game, so the chat goes through.
        server.chat(join("Di", false), "hi");
        assertTrue(server.getConsoleMessages().contains("<Di> hi"));
    }
}
