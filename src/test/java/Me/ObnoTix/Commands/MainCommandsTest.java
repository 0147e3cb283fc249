/*
 * Checks what the brp command answers depending on permissions. A bare or unknown subcommand gets
 * the exact error line, and help lists admin lines to the player joined with true. A player given
 * BRP.JoinGame gets the join line from help, and players without rights are refused.
 */
package Me.ObnoTix.Commands;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class MainCommandsTest {
    /**
     * The text is compared exactly, formatting characters included.
     */
    static final String ERROR = "§6[BRP]§f §cUnknown command, use /BRP Help";
    static final String NO_PERMISSION = "§6[BRP]§f §cYou do not have permission to do this!";

    @Test
    void commandAnswers() throws Exception {
        start();
        CraftPlayer op = join("Opal", true);
        CraftPlayer guest = join("Gus", false);
        CraftPlayer gamer = join("Gina", false);
        gamer.addPermission("BRP.JoinGame");
        // BattleRoyalPlus is dispatched as another name for the same command, and a bare brp gets
        // the same error as an unknown subcommand.
        for (String line : new String[] {"brp", "brp nonsense", "BattleRoyalPlus nonsense"}) {
            // Cleared each round so that get(0) is the reply to this line.
            op.getMessages().clear();
            server.dispatchCommand(op, line);
            assertEquals(ERROR, op.getMessages().get(0), line);
        }
        server.dispatchCommand(op, "brp help");
        assertTrue(op.getMessages().stream().anyMatch(m -> m.contains("/BRP Admin CreateLobby <world name>")));
        assertTrue(op.getMessages().stream().anyMatch(m -> m.contains("/BRP Admin Ebucks <player>")));

        server.dispatchCommand(gamer, "brp help");
        assertTrue(last(gamer).endsWith("/BRP JoinGame ; Command to join queue"));
        assertFalse(gamer.getMessages().stream().anyMatch(m -> m.contains("/BRP Admin")));
        for (CraftPlayer p : new CraftPlayer[] {guest, gamer}) {
            server.dispatchCommand(p, "brp admin createlobby Den");
            assertEquals(NO_PERMISSION, last(p));
        }
        // The refused createlobby must not have made the world.
        assertNull(server.getWorld("Den"));
        server.dispatchCommand(guest, "brp help");
        assertEquals(NO_PERMISSION, last(guest));
        // Exactly two messages: the refusals for createlobby and for help, so joining sent
        // nothing.
        assertEquals(2, guest.getMessages().size());
    }
}
