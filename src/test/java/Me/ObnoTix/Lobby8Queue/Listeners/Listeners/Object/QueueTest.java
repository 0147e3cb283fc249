/*
 * Checks that a queue waits for a free arena of its own game mode and for enough players. Arena is
 * set to Duos and SoloField is created, so Solo games can only go to SoloField. Two Solo players
 * start a game there. A third Solo player then waits for a free world and a lone Duos player waits
 * for more players, and both stay in Hub. Three more Duos players fill the Duos queue, which then
 * starts in Arena.
 */
package Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyCatch;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class QueueTest {

    /**
     * Joins a player, grants the join permission and the mode's permission, and clicks the given
     * menu slot to queue: Solo is slot 0 and Duos is slot 2.
     */
    private static CraftPlayer queue(String name, String mode, int slot) {
        CraftPlayer player = join(name, false);
        player.addPermission("BRP.JoinGame");
        player.addPermission("BRP.JoinGame." + mode);
        clickMenu(player, slot);
        return player;
    }

    @Test
    void aQueueWaitsForAnArenaOfItsModeAndForEnoughPlayers() throws Exception {
        start("Config.yml", "Game.Solo.Queue Wait Time", 1, "Config.yml", "Game.Duos.Queue Wait Time", 1);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        set("Arenas.yml", "Arena.Game Mode", "Duos");
        server.dispatchCommand(server.getConsoleSender(), "brp admin createarena SoloField");
        queue("Sol", "Solo", 0);
        queue("Sue", "Solo", 0);
        // a queue started again stays in its own mode's list
        LobbyCatch.SoloQueue.get(0).startQueue();
        assertTrue(LobbyCatch.DuoQueue.isEmpty());
        server.tick(60);
        assertEquals("SoloField", server.getPlayer("Sue").getWorld().getName());

        // the Solo game holds the only Solo arena; the Duos queue is short of players
        CraftPlayer solo = queue("Sam", "Solo", 0);
        CraftPlayer duo = queue("Dee", "Duos", 2);
        // 21 seconds at 20 ticks a second, long enough for both queues to report why they are
        // waiting.
        server.tick(20 * 21);
        assertTrue(solo.getTitles().stream().anyMatch(t -> t.endsWith("Waiting for next available World")), solo.getTitles().toString());
        assertTrue(duo.getTitles().stream().anyMatch(t -> t.endsWith("Not enough players to start the game")), duo.getTitles().toString());
        assertEquals("Hub", solo.getWorld().getName());
        assertEquals("Hub", duo.getWorld().getName());
        // Sam is never sent to SoloField, which the running Solo game holds.
        assertTrue(solo.getMessages().stream().noneMatch(m -> m.contains("SoloField")), solo.getMessages().toString());

        // a full Duos queue starts in its own free arena while the Solo game runs
        for (int i = 0; i < 3; i++) {
            queue("Duo" + i, "Duos", 2);
        }
        server.tick(60);
        assertEquals("Arena", duo.getWorld().getName());
    }
}
