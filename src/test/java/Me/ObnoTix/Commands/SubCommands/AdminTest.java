/*
 * Checks that a known admin subcommand answers normally, while an unknown one and a bare brp admin
 * each produce one Unknown command line.
 */
package Me.ObnoTix.Commands.SubCommands;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class AdminTest {

    @Test
    void onlyAnAdminCommandNotFoundGetsTheErrorLine() throws Exception {
        start();
        CraftPlayer op = join("Ada", true);
        server.dispatchCommand(op, "brp admin createlobby Hub");
        assertTrue(last(op).contains("You have created Hub lobby"), op.getMessages().toString());
        server.dispatchCommand(op, "brp admin nothing");
        assertTrue(last(op).contains("Unknown command"));
        server.dispatchCommand(op, "brp admin");
        assertTrue(last(op).contains("Unknown command"));
        // Two in all, so the createlobby reply did not also carry the error line.
        assertEquals(2, op.getMessages().stream().filter(m -> m.contains("Unknown command")).count());
    }
}
