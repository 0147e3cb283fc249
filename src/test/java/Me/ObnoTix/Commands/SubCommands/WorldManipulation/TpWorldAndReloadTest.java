/*
 * Checks that tpworld moves a player to a loaded world and leaves them in place for an unknown
 * name. It also checks that reload reads Chest Items.yml into the GameCatch item lists again.
 */
package Me.ObnoTix.Commands.SubCommands.WorldManipulation;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import Me.ObnoTix.Game.GameCatch;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class TpWorldAndReloadTest {

    @Test
    void tpWorldAndReload() throws Exception {
        start();
        CraftPlayer op = join("Ann", true);
        server.dispatchCommand(op, "brp admin createarena Field");
        server.dispatchCommand(op, "brp admin tpworld Field");
        assertEquals("Field", op.getWorld().getName());
        server.dispatchCommand(op, "brp admin tpworld Nowhere");
        assertTrue(last(op).contains("Could not find world"), last(op));
        assertEquals("Field", op.getWorld().getName());

        set("Chest Items.yml", "Normal.COOKED_BEEF", null);
        server.dispatchCommand(op, "brp admin reload");
        assertTrue(last(op).contains("Saved and loaded"), last(op));
        assertEquals(1, GameCatch.Normal.size());
        assertEquals(Material.STONE_SWORD, GameCatch.Normal.get(0).getType());
        assertEquals(2, GameCatch.Legendary.size());
    }
}
