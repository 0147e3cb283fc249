/*
 * With the default player data file, checks that joining stores the player's name under the UUID
 * in Player Data.yml. It also checks that the ebucks admin command adds, removes, sets and shows
 * that balance. A bad number or an unknown name leaves the stored value unchanged.
 */
package Me.ObnoTix.Commands.SubCommands.Economy;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class EBucksFileTest {

    @Test
    void ebucksInThePlayerDataFile() throws Exception {
        start();
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        CraftPlayer eve = join("Eve", false);
        CraftPlayer op = join("Opal", true);
        String key = eve.getUniqueId() + ".EBucks";
        assertEquals("Eve", file("Player Data.yml").getString(eve.getUniqueId() + ".Name"));

        server.dispatchCommand(op, "brp admin ebucks Eve add 5");
        assertTrue(last(op).endsWith("You have added 5 EBucks to Eve"));
        assertEquals(5, file("Player Data.yml").getInt(key));
        // Removing 9 from 5 stops at 0 instead of going to -4.
        server.dispatchCommand(op, "brp admin ebucks Eve remove 9");
        assertEquals(0, file("Player Data.yml").getInt(key));
        server.dispatchCommand(op, "brp admin ebucks Eve set 7");
        assertEquals(7, file("Player Data.yml").getInt(key));
        // bal is still given an amount, which does not change the balance.
        server.dispatchCommand(op, "brp admin ebucks Eve bal 0");
        assertTrue(last(op).endsWith("Eve§f: §a7"), last(op));

        server.dispatchCommand(op, "brp admin ebucks Eve add lots");
        assertTrue(last(op).endsWith("lots is not a valid number!"));
        server.dispatchCommand(op, "brp admin ebucks Nobody add 5");
        assertTrue(last(op).endsWith("Nobody§c Not found!"), last(op));
        assertEquals(7, file("Player Data.yml").getInt(key));
    }
}
