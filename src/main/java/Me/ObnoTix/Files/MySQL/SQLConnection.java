/*
 * Reads MySQL settings from Config.yml and opens one JDBC connection, kept in a static field, then
 * creates the player table if it does not exist. mysqlSetup connects only when "Player Data File"
 * is exactly "SQL". When that key is missing, it writes "File" as the mode, fills in default SQL.*
 * entries, saves and returns without connecting, so a later call connects only after the mode is
 * changed to SQL. The connection settings are static fields loaded from the config just before the
 * connection attempt.
 */
package Me.ObnoTix.Files.MySQL;

import Me.ObnoTix.Files.FileSetup;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class SQLConnection {

    /**
     * Null until a connect succeeds; getConnection and setConnection read and replace it, and
     * mysqlSetup reuses it while it is open.
     */
    private static Connection Connection;

    public static String host;
    public static String database ;
    public static String username;
    public static String passowrd;

    /**
     * Stays 0 when "SQL.Port" is absent, which puts port 0 into the JDBC URL.
     */
    static int port;



    public static void mysqlSetup(){

        FileSetup Config = new FileSetup("Config.yml");

        // Any mode other than exactly "SQL" returns here with no settings loaded and no connection
        // made.
        if(Config.getFile().contains("Player Data File")){
            if(!Config.getFile().get("Player Data File").equals("SQL")){
                return;
            }
        }else{
                Config.getFile().set("Player Data File","File");
            // Defaults are written only when the whole "SQL" section is absent, so a section that
            // is already there is left untouched.
            if(!Config.getFile().contains("SQL")) {
                if (!Config.getFile().contains("SQL.Host")) {
                    Config.getFile().set("SQL.Host", "LocalHost");
                }
                if (!Config.getFile().contains("SQL.Port")) {
                    Config.getFile().set("SQL.Port", 3306);
                }
                if (!Config.getFile().contains("SQL.DataBase")) {
                    Config.getFile().set("SQL.DataBase", "database");
                }
                if (!Config.getFile().contains("SQL.Username")) {
                    Config.getFile().set("SQL.Username", "root");
                }
                if (!Config.getFile().contains("SQL.Password")) {
                    Config.getFile().set("SQL.Password", "password");
                }
            }
            // Saving stores the "File" mode and the defaults; the return then skips the connection
            // on this run.
            Config.save();
            return;

        }

        // Each field is overwritten only when its key exists, so a missing key keeps the earlier
        // value (null for the strings, 0 for the port).
        if(Config.getFile().contains("SQL")){


            if(Config.getFile().contains("SQL.Host")){
                host =  Config.getFile().getString("SQL.Host");
            }
            if(Config.getFile().contains("SQL.Port")){
                port = Config.getFile().getInt("SQL.Port");
            }
            if(Config.getFile().contains("SQL.DataBase")){
                database = Config.getFile().getString("SQL.DataBase");
            }
            if(Config.getFile().contains("SQL.Username")){
                username = Config.getFile().getString("SQL.Username");
            }
            if(Config.getFile().contains("SQL.Password")){
                passowrd = Config.getFile().getString("SQL.Password");
            }

        }
        try {

            if (getConnection() == null || getConnection().isClosed()) {

                // Loads the MySQL driver class by name; if it is not on the classpath, the
                // ClassNotFoundException is caught below.
                Class.forName("com.mysql.jdbc.Driver");
                SQLConnection.setConnection(DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database,
                        username, passowrd));
                createTable(getConnection(), SQLFiles.Table);
                Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE+"Battle Royal Plust "+ChatColor.GREEN+"Connected to MySQL");

            }
        } catch (SQLException e) {
            // Failures are only printed, so the static connection stays null or closed and callers
            // of getConnection see that state.
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up db_name in the database metadata and runs CREATE TABLE only when no table is found.
     * The table has one row per player, keyed by UUID, with name, kills, deaths, wins and EBucks
     * columns.
     */
    public static void createTable(Connection connection , String db_name){
        Statement statement = null;
        try {
            DatabaseMetaData dbm = connection.getMetaData();
            ResultSet tables = dbm.getTables(null, null, db_name, null);

            // An empty result from getTables means no table of that name exists yet.
            if (!tables.next()) {

                statement = connection.createStatement();
                String createtable = "CREATE TABLE "+db_name+" (UUID VARCHAR(255) NOT NULL, NAME VARCHAR(255) NOT NULL, " +
                        "KILLS INT, DEATHS INT, WINS INT, EBUCKS INT," +
                        "PRIMARY KEY (UUID))";
                statement.execute(createtable);
                statement.close();
            }
            tables.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static Connection getConnection() {
        return Connection;
    }

    public static void setConnection(Connection connection) {
        Connection = connection;
    }
}
