/*
 * Follows a lobby through its admin commands. createlobby writes the spawn and a Build flag to
 * Lobbies.yml and refuses a name already in the file. setlobbyspawn copies the player's position
 * and facing into the file and the world spawn. deletelobby removes the entry; it keeps the world
 * of a lobby someone stands in and unloads and deletes an empty one.
 */
package Me.ObnoTix.Commands.SubCommands.LobbyCommands;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class LobbyCommandsTest {

    @Test
    void createMoveSpawnAndDeleteALobby() throws Exception {
        start();
        CraftPlayer op = join("Ann", true);
        server.dispatchCommand(op, "brp admin createlobby Hub");
        World hub = server.getWorld("Hub");
        // A new lobby's spawn starts at Y 64.
        assertEquals(64, file("Lobbies.yml").getDouble("Hub.Spawn.Y"));
        assertFalse(file("Lobbies.yml").getBoolean("Hub.Build"));
        server.dispatchCommand(op, "brp admin createlobby Hub");
        assertTrue(last(op).contains("all ready in file"), last(op));
        // Hub2 checks the duplicate refusal for a lobby that is not the first one in the file.
        server.dispatchCommand(op, "brp admin createlobby Hub2");
        server.dispatchCommand(op, "brp admin createlobby Hub2");
        assertTrue(last(op).contains("all ready in file"), last(op));

        // Yaw 90 must be stored with the spawn, and Z -3 must reach the world's own spawn too.
        op.teleport(new Location(hub, 5, 70, -3, 90, 0));
        server.dispatchCommand(op, "brp admin setlobbyspawn");
        assertEquals(5, file("Lobbies.yml").getDouble("Hub.Spawn.X"));
        assertEquals(90, file("Lobbies.yml").getDouble("Hub.Spawn.Yaw"));
        assertEquals(-3, hub.getSpawnLocation().getZ());

        server.dispatchCommand(op, "brp admin deletelobby Nope");
        assertTrue(last(op).contains("Could not Find World"), last(op));
        // Ann stands in Hub: its world stays loaded and on disk
        server.dispatchCommand(op, "brp admin deletelobby Hub");
        assertFalse(file("Lobbies.yml").contains("Hub"));
        assertTrue(hub.getWorldFolder().exists());
        World hub2 = server.getWorld("Hub2");
        server.dispatchCommand(op, "brp admin deletelobby Hub2");
        assertFalse(file("Lobbies.yml").contains("Hub2"));
        // Nobody stands in Hub2, so its folder is gone and the world is unloaded.
        assertFalse(hub2.getWorldFolder().exists());
        assertNull(server.getWorld("Hub2"));
    }
}
