/*
 * Checks that an arena made by the admin command starts with the Build rule and the Drop style,
 * and that once its Arena Rule is set to NoBuild in Arenas.yml, players queued into a game there
 * cannot break blocks. Two players queue from the lobby menu with a zero Solo wait, so two ticks
 * are enough to start the game in Field.
 */
package Me.ObnoTix.Game.ArenaRules.NoBuildRule;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class NoBuildArenaTest {

    @Test
    void createdArenaSetToNoBuildPlaysByNoBuild() throws Exception {
        start("Config.yml", "Game.Solo.Queue Wait Time", 0);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        server.dispatchCommand(server.getConsoleSender(), "brp admin createarena Field");
        assertEquals("Build", file("Arenas.yml").getString("Field.Arena Rule"));
        assertEquals("Drop", file("Arenas.yml").getString("Field.Game Style"));
        set("Arenas.yml", "Field.Arena Rule", "NoBuild");
        set("Arenas.yml", "Arena.Game Mode", "Duos");
        // Arena was just switched to Duos, so the Solo queue's only arena is Field.
        CraftPlayer[] p = {join("Nia", false), join("Nob", false)};
        for (CraftPlayer q : p) {
            q.addPermission("BRP.JoinGame");
            q.addPermission("BRP.JoinGame.Solo");
            clickMenu(q, 0);
        }
        server.tick(2);
        assertEquals("Field", p[0].getWorld().getName());
        // Under NoBuild the first hotbar slot stays empty.
        assertNull(p[0].getInventory().getItem(0));
        Block block = p[0].getWorld().getBlockAt(new Location(p[0].getWorld(), 5, 60, 5));
        block.setType(Material.STONE);
        // The refused break leaves the stone in place.
        assertFalse(p[0].breakBlock(block));
        assertEquals(Material.STONE, block.getType());
    }
}
