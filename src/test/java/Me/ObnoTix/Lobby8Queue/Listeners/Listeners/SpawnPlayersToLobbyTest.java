/*
 * Checks that a joining player is sent to the first lobby in Lobbies.yml whose world is loaded.
 * Ann lands in Hub. After Hub is unloaded, Bob skips Gone, which has no world, and lands in Hub2.
 */
package Me.ObnoTix.Lobby8Queue.Listeners.Listeners;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class SpawnPlayersToLobbyTest {

    @Test
    void aJoiningPlayerGoesToTheFirstLoadedLobby() throws Exception {
        start();
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        set("Lobbies.yml", "Gone.Spawn.X", 0.0);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub2");
        // Hub, then Gone whose world is not loaded, then Hub2; all of them empty
        CraftPlayer ann = join("Ann", false);
        assertEquals("Hub", ann.getWorld().getName());
        // Ann leaves Hub first, because Bukkit will not unload a world that still has players in
        // it.
        ann.teleport(server.getWorld("world").getSpawnLocation());
        assertTrue(server.unloadWorld("Hub", false));
        assertEquals("Hub2", join("Bob", false).getWorld().getName());
    }
}
