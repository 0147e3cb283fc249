/*
 * Checks the shrinking walls with Time Before Wall Change set to 0.05. A countdown of titles
 * plays, then the Arena world border shrinks from 400 in nine equal steps of 400 / 9 = 44. A
 * player outside the border is hurt over time, and one at low health is crushed, killed and made a
 * spectator.
 */
package Me.ObnoTix.Game.WallTypes;

import static Me.ObnoTix.Game.Play.*;
import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;

class BarriersTest {

    @Test
    void wallsShrinkAmountTimesHurtAndCrush() throws Exception {
        CraftPlayer[] p = game(new Object[] {"Time Before Wall Change", 0.05}, "Alex", "Bo");
        World arena = server.getWorld("Arena");
        for (CraftPlayer player : p) {
            // Each player drops off the bus and is then put in the middle of the arena.
            click(player, Action.LEFT_CLICK_AIR, null);
            player.teleport(new Location(arena, 0, 64, 0));
        }
        server.tick(60);
        assertTrue(p[0].getTitles().contains("2 Seconds | before walls move!"));
        assertTrue(p[0].getTitles().contains("1 Seconds | before walls move!"));
        assertTrue(p[0].getTitles().contains(" | The walls are Moving!"));
        // The border moves gradually and is already down to 398 after 60 ticks.
        assertEquals(398, arena.getWorldBorder().getSize());
        server.tick(440);
        assertEquals(400 - 400 / 9, arena.getWorldBorder().getSize());
        server.tick(5000);
        // After all nine steps the size is 400 - 44 * 9 = 4.
        assertEquals(400 - 400 / 9 * 9, arena.getWorldBorder().getSize());

        Location outside = new Location(arena, 0, 64, 190);
        p[0].teleport(outside);
        server.tick(40);
        assertEquals(18, p[0].getHealth());
        p[1].setHealth(2);
        p[1].teleport(outside);
        server.tick(40);
        assertTrue(last(p[1]).endsWith(" was crushed by the walls!"));
        assertTrue(p[1].getAllowFlight());
        assertFalse(p[0].canSee(p[1]));
        assertEquals(1, file("Player Data.yml").getInt(p[1].getUniqueId() + ".Deaths"));
    }
}
