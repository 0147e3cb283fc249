/*
 * Checks that a lobby with Always Day set is pulled back to day: set to 18000, after 80 ticks its
 * time lies between 1000 and 1080. With Always Day false in Lobbies.yml the clock just runs on, to
 * 18000 + 80 = 18080.
 */
package Me.ObnoTix.Lobby8Queue.Listeners.Listeners;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.World;
import org.junit.jupiter.api.Test;

class AlwaysDayTest {

    @Test
    void theTimerKeepsAlwaysDayLobbiesAtDay() throws Exception {
        start();
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        World hub = server.getWorld("Hub");
        hub.setTime(18000);
        server.tick(80);
        assertTrue(hub.getTime() >= 1000 && hub.getTime() <= 1080, "" + hub.getTime());
        set("Lobbies.yml", "Hub.Always Day", false);
        hub.setTime(18000);
        server.tick(80);
        assertEquals(18080, hub.getTime());
    }
}
