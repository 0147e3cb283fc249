/*
 * Checks the lobby game selector. A joining lobby player gets it in slot 0, and using it opens the
 * Game Modes menu, while a GUIConfig switch stops it being handed out. Only the selector can't be
 * dropped. A menu click still finds its item after the solo queue has grown. A Hub lobby made from
 * the console in @BeforeAll serves all three tests.
 */
package Me.ObnoTix.GUIMENUS;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyCatch;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuEventListenerTest {

    @BeforeAll
    static void lobby() throws Exception {
        start();
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
    }

    private static boolean dropCancelled(CraftPlayer p, ItemStack item) {
        // Drops a real item entity so the event carries an actual Item, and reports whether a
        // listener cancelled the drop.
        PlayerDropItemEvent e = new PlayerDropItemEvent(p, p.getWorld().dropItemNaturally(p.getLocation(), item));
        server.getPluginManager().callEvent(e);
        return e.isCancelled();
    }

    @Test
    void aLobbyPlayerGetsTheSelectorThatOpensTheMenu() throws Exception {
        CraftPlayer p = join("Sel", false);
        assertEquals("Hub", p.getWorld().getName());
        ItemStack selector = p.getInventory().getItem(0);
        assertEquals(Material.CLOCK, selector.getType());
        assertEquals("Games", selector.getItemMeta().getDisplayName());
        // A left click in the air with the selector is enough to open the menu.
        server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR, selector, null));
        assertEquals("Game Modes", p.getOpenInventory().getTitle());
        set("GUIConfig.yml", "Game Types Menu.Give In Lobby", false);
        // With Give In Lobby off, a new lobby player's slot 0 stays empty; the setting is then
        // turned back on for the other tests.
        assertNull(join("Nosel", false).getInventory().getItem(0));
        set("GUIConfig.yml", "Game Types Menu.Give In Lobby", true);
    }

    @Test
    void aMenuItemIsFoundAfterTheQueueGrew() {
        CraftPlayer p = join("Mia", false);
        CraftPlayer q = join("Quo", false);
        for (CraftPlayer player : new CraftPlayer[] {p, q}) {
            player.addPermission("BRP.JoinGame");
            player.addPermission("BRP.JoinGame.Solo");
        }
        // Mia queues by command and Quo by the menu, so the queue has grown before Mia clicks slot
        // 0 of the inventory left open by joingame.
        server.dispatchCommand(p, "brp joingame");
        clickMenu(q, 0);
        InventoryClickEvent click = new InventoryClickEvent(p.getOpenInventory(), p.getOpenInventory().getTopInventory(), 0);
        server.getPluginManager().callEvent(click);
        // A cancelled click means the listener matched the item, and Mia stands in the first solo
        // queue.
        assertTrue(click.isCancelled());
        assertTrue(LobbyCatch.SoloQueue.get(0).getQueueList().contains(p));
    }

    @Test
    void onlyTheSelectorCantBeDropped() {
        CraftPlayer p = join("Dropper", false);
        // A lobby player's slot 0 holds the selector.
        assertTrue(dropCancelled(p, p.getInventory().getItem(0)));
        assertFalse(dropCancelled(p, new ItemStack(Material.STONE, 1)));
    }
}
