package Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class QueueTest {

    @Test
    void aQueueWaitsForAnArenaOfItsModeAndForEnoughPlayers() throws Exception {
        start();
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        set("Arenas.yml", "Arena.Game Mode", "Duos");
        CraftPlayer solo = join("Sol", false);
        CraftPlayer duo = join("Dee", false);
        solo.addPermission("BRP.JoinGame");
        solo.addPermission("BRP.JoinGame.Solo");
        duo.addPermission("BRP.JoinGame");
        duo.addPermission("BRP.JoinGame.Duos");
        clickMenu(solo, 0);
        clickMenu(duo, 2);
        server.tick(20 * 21);
        assertTrue(solo.getTitles().stream().anyMatch(t -> t.endsWith("Waiting for next available World")), solo.getTitles().toString());
        assertTrue(duo.getTitles().stream().anyMatch(t -> t.endsWith("Not enough players to start the game")), duo.getTitles().toString());
        assertEquals("Hub", solo.getWorld().getName());
        assertEquals("Hub", duo.getWorld().getName());
    }
}
