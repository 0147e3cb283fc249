/*
 * Runs the plugin with SQL player data and a 3-second solo queue, and reads the table rows through
 * its own JDBC connection, so the configured database must be reachable. Joining creates a zeroed
 * row and no Player Data.yml entry. The ebucks commands change the EBUCKS column with the same
 * replies as in the file test. A kill in a solo game adds to the killer's KILLS and the victim's
 * DEATHS, and the brp placeholders of PlaceholderAPI read the same figures.
 */
package Me.ObnoTix.Files.MySQL;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SQLPlayerDataTest {
    static Connection db;

    @BeforeAll
    static void startInSqlMode() throws Exception {
        // Settings are given as file, key and value triples.
        start("Config.yml", "Player Data File", "SQL", "Config.yml", "SQL.Host", "localhost", "Config.yml", "SQL.Port", 3306,
                "Config.yml", "SQL.DataBase", "test", "Config.yml", "SQL.Username", "root", "Config.yml", "SQL.Password", "",
                "Config.yml", "Game.Solo.Queue Wait Time", 3);
        db = DriverManager.getConnection("jdbc:mysql://localhost:3306/test", "root", "");
        // Rows left by earlier runs for these names are deleted, so each test starts from a
        // freshly inserted zero row.
        db.createStatement().executeUpdate("DELETE FROM " + SQLFiles.Table + " WHERE NAME IN ('Sam','Kat','Lee','Opal')");
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
    }

    /**
     * Fails the test when the player has no row; otherwise returns the first selected column as an
     * int.
     */
    static int row(CraftPlayer p, String column) throws Exception {
        ResultSet r = db.createStatement().executeQuery("SELECT " + column + " FROM " + SQLFiles.Table + " WHERE UUID='" + p.getUniqueId() + "'");
        assertTrue(r.next(), p.getName());
        return r.getInt(1);
    }

    @Test
    void ebucksInTheTable() throws Exception {
        assertTrue(server.getConsoleMessages().stream().anyMatch(m -> m.endsWith("Connected to MySQL")));
        CraftPlayer sam = join("Sam", false);
        CraftPlayer op = join("Opal", true);
        assertEquals(0, row(sam, "EBUCKS"));
        // In SQL mode the YAML file gets no entry for the player.
        assertFalse(file("Player Data.yml").contains(sam.getUniqueId().toString()));

        server.dispatchCommand(op, "brp admin ebucks Sam add 5");
        assertEquals(5, row(sam, "EBUCKS"));
        server.dispatchCommand(op, "brp admin ebucks Sam remove 9");
        assertEquals(0, row(sam, "EBUCKS"));
        server.dispatchCommand(op, "brp admin ebucks Sam set 7");
        server.dispatchCommand(op, "brp admin ebucks Sam bal 0");
        assertTrue(last(op).endsWith("Sam§f: §a7"), last(op));
        assertEquals(7, row(sam, "EBUCKS"));

        server.dispatchCommand(op, "brp admin ebucks Sam set lots");
        assertTrue(last(op).endsWith("lots is not a valid number!"));
        server.dispatchCommand(op, "brp admin ebucks Nobody add 5");
        assertTrue(last(op).endsWith("Nobody§c Not found!"), last(op));
        assertEquals(7, row(sam, "EBUCKS"));
    }

    @Test
    void killInAGameCountsInTheTableAndPlaceholders() throws Exception {
        CraftPlayer kat = join("Kat", false);
        CraftPlayer lee = join("Lee", false);
        for (CraftPlayer p : new CraftPlayer[] {kat, lee}) {
            p.addPermission("BRP.JoinGame");
            p.addPermission("BRP.JoinGame.Solo");
            // Slot 0 of the menu queues each player, as in the menu tests.
            clickMenu(p, 0);
        }
        server.dispatchCommand(server.getConsoleSender(), "brp admin ebucks Kat set 4");
        // 62 ticks covers the 3-second wait, which is 60 ticks at 20 per second, with two to
        // spare, after which both players are in Arena.
        server.tick(62);
        assertEquals("Arena", kat.getWorld().getName());

        kat.getInventory().setHeldItemSlot(8);
        // Kat deals 25 damage to Lee, which the plugin counts as a kill and which ends the
        // two-player game.
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(kat, lee, DamageCause.ENTITY_ATTACK, 25));
        assertEquals(1, row(kat, "KILLS"));
        assertEquals(0, row(kat, "DEATHS"));
        assertEquals(1, row(lee, "DEATHS"));
        assertEquals(0, row(lee, "KILLS"));
        String figures = "{brp_ebucks} {brp_kills} {brp_deaths} {brp_wins}";
        // Kat has the 4 EBucks set before, 1 kill, 0 deaths and 1 win from the finished game,
        // while Lee has only the death.
        assertEquals("4 1 0 1", PlaceholderAPI.replacePlaceholders(kat, figures));
        assertEquals("0 0 1 0", PlaceholderAPI.replacePlaceholders(lee, figures));
    }
}
