/*
 * Plays a default Drop-style game for three players. They ride a bus that moves them along Z and
 * are hidden from each other until a left click drops them. They glide on an Elytra that comes off
 * on landing and take no damage from their first fall. Riders who never drop are put down at the
 * bus end, and after two kills the game ends and everyone returns to Hub.
 */
package Me.ObnoTix.Game.GameStiles.DStile;

import static Me.ObnoTix.Game.Play.*;
import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class DropStileTest {

    /**
     * Fires a 3-damage fall event for the player and returns whether the plugin cancelled it.
     */
    private static boolean fall(CraftPlayer p) {
        EntityDamageEvent event = new EntityDamageEvent(p, DamageCause.FALL, 3);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void busDropElytraNoFirstFallDamageAndBusGoneAtTheEnd() throws Exception {
        CraftPlayer[] p = game(new Object[0], "Alex", "Bo", "Cy");
        Location bus = p[0].getLocation();
        assertEquals("Arena", bus.getWorld().getName());
        // The bus starts about 199 blocks out along Z, within one block either way.
        assertEquals(199, Math.abs(bus.getZ()), 1);
        server.tick(4);
        // Four ticks bring the rider two blocks closer, one block every two ticks.
        assertEquals(Math.abs(bus.getZ()) - 2, Math.abs(p[0].getLocation().getZ()));
        // A rider cannot walk off the bus on their own.
        assertFalse(p[0].move(bus));
        assertFalse(p[1].canSee(p[0]));

        click(p[0], Action.LEFT_CLICK_AIR, null);
        Location dropped = p[0].getLocation();
        server.tick(4);
        assertEquals(dropped, p[0].getLocation());
        assertTrue(p[1].canSee(p[0]));
        assertTrue(p[0].move(dropped.add(new Vector(1, -1, 0))));
        assertEquals(Material.ELYTRA, p[0].getInventory().getItem(38).getType());
        // Stone three blocks below the drop point gives the player ground, and the next move takes
        // the Elytra off.
        dropped.clone().add(new Vector(0, -3, 0)).getBlock().setType(Material.STONE);
        assertTrue(p[0].move(dropped));
        assertNull(p[0].getInventory().getItem(38));
        // a looted chestplate stays on as the player walks
        p[0].getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE, 1));
        assertTrue(p[0].move(dropped));
        assertEquals(Material.IRON_CHESTPLATE, p[0].getInventory().getItem(38).getType());

        // Only the first fall is cancelled; the second one goes through.
        assertTrue(fall(p[0]));
        assertFalse(fall(p[0]));

        // the others ride to the bus end (a block each 2 ticks, Map Max Size 400): dropped on the border and seen
        server.tick(800);
        assertTrue(p[0].canSee(p[1]));
        // A rider who never dropped ends at Z 200, half of the 400 map size.
        assertEquals(200, Math.abs(p[1].getLocation().getZ()));
        // Player 0 hits the other two for 25 each, which kills both and leaves one player alive.
        for (int i = 1; i < 3; i++) {
            server.getPluginManager().callEvent(new EntityDamageByEntityEvent(p[0], p[i], DamageCause.ENTITY_ATTACK, 25));
        }
        // 80 ticks after the end, every player is back in Hub.
        server.tick(80);
        for (CraftPlayer player : p) {
            assertEquals("Hub", player.getWorld().getName());
        }
    }
}
