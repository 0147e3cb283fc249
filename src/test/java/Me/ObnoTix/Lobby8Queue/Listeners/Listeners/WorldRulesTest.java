/*
 * Checks the world rules the plugin applies to lobbies and arenas from their settings, leaving
 * other worlds alone. By default, weather, thunder and entity spawns are cancelled in Hub and
 * Arena but not in world, the lobby stays near day, and Hub refuses damage, hunger and building
 * but allows health regen. Turning the Hub rules on and Health Regen off flips each of these. In
 * Arena, hunger and regen are refused until Arena Health Regen is set to true.
 */
package Me.ObnoTix.Lobby8Queue.Listeners.Listeners;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.junit.jupiter.api.Test;

class WorldRulesTest {

    /**
     * Fires the event and returns whether a handler cancelled it; only Cancellable events can be
     * passed, or the cast fails.
     */
    private static boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        return ((Cancellable) event).isCancelled();
    }

    @Test
    void lobbyAndArenaRulesFollowTheirSettings() throws Exception {
        start();
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        World hub = server.getWorld("Hub"), arena = server.getWorld("Arena"), world = server.getWorld("world");
        CraftPlayer p = join("Alex", false);
        assertTrue(cancelled(new WeatherChangeEvent(hub)));
        assertTrue(cancelled(new ThunderChangeEvent(arena)));
        assertFalse(cancelled(new WeatherChangeEvent(world)));
        assertTrue(cancelled(new EntitySpawnEvent(new CraftLivingEntity(hub.getSpawnLocation()))));
        assertTrue(cancelled(new EntitySpawnEvent(new CraftLivingEntity(arena.getSpawnLocation()))));
        assertFalse(cancelled(new EntitySpawnEvent(new CraftLivingEntity(world.getSpawnLocation()))));
        server.tick(2000);
        // Even 2000 ticks later, the Hub clock is no later than 1080.
        assertTrue(hub.getTime() <= 1080);

        p.damage(5);
        // Damage in Hub is refused, so health stays at the full 20.
        assertEquals(20, p.getHealth());
        assertTrue(cancelled(new FoodLevelChangeEvent(p)));
        assertFalse(cancelled(new EntityRegainHealthEvent(p)));
        assertFalse(p.placeBlock(hub.getBlockAt(hub.getSpawnLocation()), Material.STONE));
        for (String rule : new String[] {"Weather", "Damage", "Hunger", "Build"}) {
            set("Lobbies.yml", "Hub." + rule, true);
        }
        set("Lobbies.yml", "Hub.Health Regen", false);
        assertFalse(cancelled(new WeatherChangeEvent(hub)));
        p.damage(5);
        assertEquals(15, p.getHealth());
        assertFalse(cancelled(new FoodLevelChangeEvent(p)));
        assertTrue(cancelled(new EntityRegainHealthEvent(p)));
        // With Build true, placing and breaking in Hub both succeed.
        assertTrue(p.placeBlock(hub.getBlockAt(hub.getSpawnLocation()), Material.STONE));
        assertTrue(p.breakBlock(hub.getBlockAt(hub.getSpawnLocation())));

        // Hub settings do not carry over; Arena has its own hunger and regen rules.
        p.teleport(arena.getSpawnLocation());
        assertTrue(cancelled(new FoodLevelChangeEvent(p)));
        assertTrue(cancelled(new EntityRegainHealthEvent(p)));
        set("Arenas.yml", "Arena.Health Regen", true);
        assertFalse(cancelled(new EntityRegainHealthEvent(p)));
    }
}
