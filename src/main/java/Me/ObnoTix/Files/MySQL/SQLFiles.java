/*
 * Keeps each player's kills, deaths, wins and EBucks as one table row, keyed by the UUID as text
 * and reached through SQLConnection.getConnection(). playerDataCheck has to run first: update and
 * get only touch an existing row, so for a player without one an update changes nothing and get
 * returns 0. Each public adder, setter and getter passes a fixed SQL fragment or column name to
 * one of two private helpers. The helpers bind the number and the UUID, run the statement, and
 * print any SQLException instead of throwing it.
 */
package Me.ObnoTix.Files.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.entity.Player;

public class SQLFiles {

    public static String Table = "BRPPlayerData";

    //Adds the player's row with zeros where it is missing
    public static void playerDataCheck(UUID uuid, Player player) {
        // INSERT IGNORE leaves an existing row and its figures alone when the insert hits a
        // duplicate key, so running this on every join resets nothing.
        try (PreparedStatement insert = SQLConnection.getConnection().prepareStatement("INSERT IGNORE INTO " + Table
                + " (UUID,NAME,KILLS,DEATHS,WINS,EBUCKS) VALUES (?,?,0,0,0,0)")) {
            insert.setString(1, uuid.toString());
            insert.setString(2, player.getName());
            insert.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fragment must hold exactly one ? and is placed before the WHERE, because the amount is
     * bound as parameter 1 and the UUID as parameter 2; for example, addEBucks(5) on a row holding
     * 3 runs EBUCKS=EBUCKS+5 and leaves 8.
     */
    private static void update(String set, int amount, Player player) {
        // Only the statement is closed by try-with-resources, not the connection it came from.
        try (PreparedStatement statement = SQLConnection.getConnection().prepareStatement("UPDATE " + Table + " SET " + set + " WHERE UUID=?")) {
            statement.setInt(1, amount);
            statement.setString(2, player.getUniqueId().toString());
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives 0 both when no row exists and when the query fails, so a zero can't tell a missing
     * player from a real zero.
     */
    private static int get(String column, Player player) {
        try (PreparedStatement statement = SQLConnection.getConnection().prepareStatement("SELECT " + column + " FROM " + Table + " WHERE UUID=?")) {
            statement.setString(1, player.getUniqueId().toString());
            // The ResultSet is closed together with its statement when the try block ends.
            ResultSet results = statement.executeQuery();
            if (results.next()) {
                return results.getInt(column);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void addKill(Player player) {
        update("KILLS=KILLS+?", 1, player);
    }

    public static void addDeaths(Player player) {
        update("DEATHS=DEATHS+?", 1, player);
    }

    public static void addWins(Player player) {
        update("WINS=WINS+?", 1, player);
    }

    public static void addEBucks(int ebucks, Player player) {
        update("EBUCKS=EBUCKS+?", ebucks, player);
    }

    public static void setEBucks(int ebucks, Player player) {
        update("EBUCKS=?", ebucks, player);
    }

    //Never below 0, as in the file
    public static void removeEBucks(int ebucks, Player player) {
        // Removing 9 from a balance of 5 stores GREATEST(-4, 0) = 0.
        update("EBUCKS=GREATEST(EBUCKS-?,0)", ebucks, player);
    }

    public static int getKills(Player player) {
        return get("KILLS", player);
    }

    public static int getDeaths(Player player) {
        return get("DEATHS", player);
    }

    public static int getWins(Player player) {
        return get("WINS", player);
    }

    public static int getEBucks(Player player) {
        return get("EBUCKS", player);
    }
}
