/*
 * Keeps per-player statistics (kills, deaths, wins and EBucks) either in Player Data.yml under the
 * player's UUID or, when Config.yml sets "Player Data File" to "SQL", through static SQLFiles
 * calls. The constructor fixes the storage mode once, and every method branches on it. In file
 * mode, each update reads the current value, writes the new one and saves the file at once.
 * Updates and reads only act on a player who already has an entry, so createPlayer should run
 * first; reads return 0 otherwise. SQL mode hands the whole operation to SQLFiles.
 */
package Me.ObnoTix.Files;

import Me.ObnoTix.Files.MySQL.SQLFiles;

import org.bukkit.entity.Player;

public class PlayerData {

    private FileSetup playerData;
    private Player player;

    /**
     * Set by the constructor to File or SQL on every path and never changed afterwards; methods
     * compare it with equals.
     */
    private String fileType;
    private String File = "File";
    private String SQL = "SQL";

    /**
     * Only the exact value "SQL" selects SQL storage. A missing key or any other value, "sql"
     * included, falls back to file storage.
     */
    public PlayerData(Player p) {

        player = p;

        playerData = new FileSetup("Player Data.yml");

        FileSetup Config = new FileSetup("Config.yml");

        if (Config.getFile().contains("Player Data File")) {

            if (Config.getFile().getString("Player Data File").equals("File")) {

                fileType = File;

            } else if (Config.getFile().getString("Player Data File").equals("SQL")) {

                fileType = SQL;

            } else {
                fileType = File;
            }

        } else {
            fileType = File;
        }
    }
    /**
     * In file mode, writes a new entry with all counters at 0 only when the UUID has no section
     * yet, so existing stats are never reset. SQL mode passes the UUID and the player to
     * SQLFiles.playerDataCheck.
     */
    public void createPlayer() {
        if (fileType.equals(File)) {
            // Entries are keyed by the UUID string, with children such as "<uuid>.Kills" and
            // "<uuid>.EBucks".
            if (!playerData.getFile().contains(player.getUniqueId().toString())) {
                playerData.getFile().set(player.getUniqueId().toString() + ".Name", player.getName());
                playerData.getFile().set(player.getUniqueId().toString() + ".Kills", 0);
                playerData.getFile().set(player.getUniqueId().toString() + ".Deaths", 0);
                playerData.getFile().set(player.getUniqueId().toString() + ".Wins", 0);
                playerData.getFile().set(player.getUniqueId().toString() + ".EBucks", 0);
                playerData.save();
            }
        }

        if (fileType.equals(SQL)) {
            SQLFiles.playerDataCheck(player.getUniqueId(), player);
        }
    }

    /**
     * Reads the stored count, adds one and saves, so 4 deaths become 5; a player without an entry
     * is left unchanged.
     */
    public void addDeath() {

        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                int previousDeaths = playerData.getFile().getInt(player.getUniqueId().toString() + ".Deaths");
                int newDeaths = previousDeaths + 1;
                playerData.getFile().set(player.getUniqueId().toString() + ".Deaths", newDeaths);
                playerData.save();
            }
        }
        if (fileType.equals(SQL)) {
            SQLFiles.addDeaths(player);
        }
    }
    public void addKill() {

        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                int previousKills = playerData.getFile().getInt(player.getUniqueId().toString() + ".Kills");
                int newKills = previousKills + 1;
                playerData.getFile().set(player.getUniqueId().toString() + ".Kills", newKills);
                playerData.save();
            }
        }

        if (fileType.equals(SQL)) {
            SQLFiles.addKill(player);
        }
    }
    public void addWin() {

        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                int previousWins = playerData.getFile().getInt(player.getUniqueId().toString() + ".Wins");
                int newWins = previousWins + 1;
                playerData.getFile().set(player.getUniqueId().toString() + ".Wins", newWins);
                playerData.save();
            }
        }

        if (fileType.equals(SQL)) {
            SQLFiles.addWins(player);
        }
    }

    /**
     * Adds any int amount, negatives included, with no floor, so 10 plus 5 stores 15. A sum beyond
     * Integer.MAX_VALUE wraps around, as plain int addition does.
     */
    public void addEBucks(int ebucks) {

        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                int previousEBucks = playerData.getFile().getInt(player.getUniqueId().toString() + ".EBucks");
                int newEBucks = (previousEBucks + ebucks);
                playerData.getFile().set(player.getUniqueId().toString() + ".EBucks", newEBucks);
                playerData.save();
            }
        }

        if (fileType.equals(SQL)) {
            SQLFiles.addEBucks(ebucks, player);
        }
    }
    /**
     * Overwrites the balance with the given value, negatives included, without reading it first.
     */
    public void setEBucks(int ebucks) {

        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                playerData.getFile().set(player.getUniqueId().toString() + ".EBucks", ebucks);
                playerData.save();
            }
        }

        if (fileType.equals(SQL)) {
            SQLFiles.setEBucks(ebucks, player);
        }
    }

    /**
     * Unlike addEBucks, clamps the result at zero: a balance of 10 minus 25 gives -15, and 0 is
     * stored.
     */
    public void removeEBucks(int ebucks) {

        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                int previousEBucks = playerData.getFile().getInt(player.getUniqueId().toString() + ".EBucks");
                int newEBucks = (previousEBucks - ebucks);
                if (newEBucks < 0) {
                    newEBucks = 0;
                }
                playerData.getFile().set(player.getUniqueId().toString() + ".EBucks", newEBucks);
                playerData.save();
            }
        }

        if (fileType.equals(SQL)) {
            SQLFiles.removeEBucks(ebucks, player);
        }
    }
    /**
     * In file mode, a player without an entry skips the SQL branch (the mode is File) and gets 0.
     * SQL mode returns whatever SQLFiles reports.
     */
    public int getDeaths() {

        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                return playerData.getFile().getInt(player.getUniqueId().toString() + ".Deaths");
            }
        }

        if (fileType.equals(SQL)) {
            return SQLFiles.getDeaths(player);
        }

        // Reached only in file mode for a player without an entry, because fileType always holds
        // one of the two modes.
        return 0;
    }

    public int getKills() {

        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                return playerData.getFile().getInt(player.getUniqueId().toString() + ".Kills");
            }
        }
        if (fileType.equals(SQL)) {
            return SQLFiles.getKills(player);
        }

        return 0;
    }

    public int getWins() {
        if (fileType.equals(File)) {

            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                return playerData.getFile().getInt(player.getUniqueId().toString() + ".Wins");
            }
        }

        if (fileType.equals(SQL)) {
            return SQLFiles.getWins(player);
        }

        return 0;
    }

    public int getEBucks() {
        if (fileType.equals(File)) {
            if (playerData.getFile().contains(player.getUniqueId().toString())) {
                return playerData.getFile().getInt(player.getUniqueId().toString() + ".EBucks");
            }
        }

        if (fileType.equals(SQL)) {
            return SQLFiles.getEBucks(player);
        }

        return 0;
    }
}
