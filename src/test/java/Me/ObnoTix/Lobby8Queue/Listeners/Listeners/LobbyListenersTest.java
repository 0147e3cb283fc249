/*
 * Checks lobby joins and leaving the queue. A joining player lands at the Hub spawn, has their
 * name saved, and gets the Game Modes menu from slot 0. Without the Solo permission the player is
 * not queued, and the join command fails outside a lobby. A queued player leaves the queue by
 * quitting or by leaving the lobby world.
 */
package Me.ObnoTix.Lobby8Queue.Listeners.Listeners;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object.Queue;

import java.util.Arrays;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LobbyListenersTest {

    /**
     * Runs once before both tests, so they share one server and one Hub with its spawn X set to 7.
     */
    @BeforeAll
    static void startServer() throws Exception {
        start();
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        set("Lobbies.yml", "Hub.Spawn.X", 7.0);
    }

    @Test
    void joiningSendsToTheLobbyWhereTheMenuOpens() {
        CraftPlayer p = join("Pat", false);
        assertEquals("Hub", p.getWorld().getName());
        assertEquals(7, p.getLocation().getX());
        assertEquals("Pat", file("Player Data.yml").getString(p.getUniqueId() + ".Name"));
        p.addPermission("BRP.JoinGame");
        // With only BRP.JoinGame the click is cancelled and the menu opens, but the Solo choice is
        // refused.
        assertTrue(clickMenu(p, 0).isCancelled());
        assertEquals("Game Modes", p.getOpenInventory().getTopInventory().getTitle());
        assertTrue(last(p).contains("Don't have permissions"), last(p));
        assertTrue(LobbyCatch.SoloQueue.stream().noneMatch(q -> q.getQueueList().contains(p)));
        p.teleport(server.getWorld("world").getSpawnLocation());
        server.dispatchCommand(p, "brp joingame");
        assertTrue(last(p).contains("need to be in a lobby"), last(p));
    }

    @Test
    void quittingOrLeavingTheLobbyLeavesTheQueue() {
        CraftPlayer q = join("Quin", false);
        CraftPlayer r = join("Rae", false);
        CraftPlayer s = join("Sam", false);
        for (CraftPlayer p : new CraftPlayer[] {q, r, s}) {
            p.addPermission("BRP.JoinGame");
            p.addPermission("BRP.JoinGame.Solo");
            clickMenu(p, 0);
        }
        Queue queue = LobbyCatch.SoloQueue.get(0);
        assertEquals(3, queue.getQueueList().size());
        server.quit(q);
        r.teleport(server.getWorld("world").getSpawnLocation());
        // Quin quit and Rae left Hub, so only Sam is still queued.
        assertEquals(Arrays.asList(s), queue.getQueueList());
    }
}
