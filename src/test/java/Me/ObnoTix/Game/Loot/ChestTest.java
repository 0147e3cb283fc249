/*
 * Checks chest loot in a two-player game. Right-clicking a chest cancels the click, removes the
 * block and drops items whose types are listed in Chest Items.yml. Then a reloaded loot file lets
 * only an empty category be chosen, and the click must finish within five seconds with no drops.
 * After a kill ends the game and 71 ticks pass, both chests are back and the dropped items are
 * gone.
 */
package Me.ObnoTix.Game.Loot;

import static Me.ObnoTix.Game.Play.*;
import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class ChestTest {

    @Test
    void chestDropsLootAndIsBackAfterTheGame() throws Exception {
        CraftPlayer[] p = game(new Object[0], "Alex", "Bo");
        Block chest = server.getWorld("Arena").getSpawnLocation().getBlock();
        chest.setType(Material.CHEST);
        assertTrue(click(p[0], Action.RIGHT_CLICK_BLOCK, chest).isCancelled());
        assertEquals(Material.AIR, chest.getType());
        // Collects every Item entity in the arena world; at this point these are only the chest's
        // drops.
        List<Item> items = chest.getWorld().getEntities().stream().filter(e -> e instanceof Item).map(e -> (Item) e).collect(Collectors.toList());
        assertFalse(items.isEmpty());
        String loot = text(new File(dataFolder, "Chest Items.yml"));
        for (Item item : items) {
            // Each dropped type name must appear in the loot file text followed by a colon, the
            // way a YAML key does.
            assertTrue(loot.contains(item.getItemStack().getType().name() + ":"), item.getItemStack().toString());
        }

        // the only category with a percentage has no items: the chest opens, drops nothing and the server goes on
        set("Chest Items.yml", "Legendary", new HashMap<>());
        for (String category : new String[] {"Normal", "Rare", "Epic"}) {
            set("Chest Items.yml", "Drop Percentage." + category, 0);
        }
        set("Chest Items.yml", "Drop Percentage.Legendary", 100);
        // The reload makes the plugin read the changed loot file before the next chest is opened.
        server.dispatchCommand(server.getConsoleSender(), "brp admin reload");
        Block empty = new Location(chest.getWorld(), 3, 64, 3).getBlock();
        empty.setType(Material.CHEST);
        // The preemptive timeout makes a pick that never ends fail the test instead of hanging it.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> assertTrue(click(p[0], Action.RIGHT_CLICK_BLOCK, empty).isCancelled()));
        assertEquals(Material.AIR, empty.getType());
        // The item count still equals the first chest's drops, so the empty category dropped
        // nothing.
        assertEquals(items.size(), chest.getWorld().getEntities().stream().filter(e -> e instanceof Item).count());

        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(p[0], p[1], DamageCause.ENTITY_ATTACK, 25));
        server.tick(71);
        assertEquals(Material.CHEST, chest.getType());
        assertEquals(Material.CHEST, empty.getType());
        assertTrue(chest.getWorld().getEntities().stream().noneMatch(e -> e instanceof Item));
    }
}
