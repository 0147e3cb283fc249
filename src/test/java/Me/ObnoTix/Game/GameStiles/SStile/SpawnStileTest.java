/*
 * Checks the Spawn game style. Players are placed on the arena's Random Spawns in turn and cannot
 * move until the countdown ends. After 200 ticks a move is still refused; one tick later the start
 * title shows and moving works.
 */
package Me.ObnoTix.Game.GameStiles.SStile;

import static Me.ObnoTix.Game.Play.*;
import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class SpawnStileTest {

    @Test
    void playersOnTheSpawnsFrozenUntilTheCountdownEnds() throws Exception {
        // two spawns: the third player takes the first spawn again
        CraftPlayer[] p = game(new Object[] {"Game Style", "Spawn"}, "Alex", "Bo", "Cy");
        for (int i = 0; i < 3; i++) {
            Location at = p[i].getLocation();
            assertEquals("Arena", at.getWorld().getName());
            // The spawn index is i % 2 + 1, so with i = 2 it is 2 % 2 + 1 = 1, the first spawn.
            assertEquals(file("Arenas.yml").getDouble("Arena.Random Spawns." + (i % 2 + 1) + ".Z"), at.getZ());
        }
        Location to = p[0].getLocation().clone();
        to.setX(3);
        server.tick(200);
        assertFalse(p[0].move(to));
        assertEquals(p[0].getLocation().getZ(), to.getZ());
        server.tick(1);
        assertTrue(p[0].getTitles().get(p[0].getTitles().size() - 1).endsWith("Game Has Started | "));
        assertTrue(p[0].move(to));
        assertTrue(p[1].canSee(p[0]));
    }
}
