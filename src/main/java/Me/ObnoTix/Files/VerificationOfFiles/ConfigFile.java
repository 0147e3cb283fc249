/*
 * Brings Config.yml up to date. It deletes the old shared queue-size keys, adds any missing
 * per-mode queue settings, then lobby, player-data and SQL connection defaults, and saves once at
 * the end. Keys that already exist keep their values, so admin edits survive every run.
 */
package Me.ObnoTix.Files.VerificationOfFiles;

import Me.ObnoTix.Files.FileSetup;

public class ConfigFile {

	private static FileSetup Config = new FileSetup("Config.yml");
	
	public static void verify() {
		
		// The two top-level "Game.Queue" size keys give way to separate keys under Game.Solo,
		// Game.Duos, Game.Squads and Game.AVSA. Setting a key to null removes it.
		if(Config.getFile().get("Game.Queue Max Size")!=null) {
			Config.getFile().set("Game.Queue Max Size", null);
		}
		if(Config.getFile().get("Game.Queue Min Size")!=null) {
			Config.getFile().set("Game.Queue Min Size", null);
		}
		// Every mode gets the same defaults: max size 10, min size 10, wait time 30.
		if(Config.getFile().get("Game.Solo.Queue Max Size")==null) {
			Config.getFile().set("Game.Solo.Queue Max Size", 10);
		}
		if(Config.getFile().get("Game.Solo.Queue Min Size")==null) {
			Config.getFile().set("Game.Solo.Queue Min Size", 10);
		}
		if(Config.getFile().get("Game.Solo.Queue Wait Time")==null) {
			Config.getFile().set("Game.Solo.Queue Wait Time", 30);
		}
		if(Config.getFile().get("Game.Duos.Queue Max Size")==null) {
			Config.getFile().set("Game.Duos.Queue Max Size", 10);
		}
		if(Config.getFile().get("Game.Duos.Queue Min Size")==null) {
			Config.getFile().set("Game.Duos.Queue Min Size", 10);
		}
		if(Config.getFile().get("Game.Duos.Queue Wait Time")==null) {
			Config.getFile().set("Game.Duos.Queue Wait Time", 30);
		}
		if(Config.getFile().get("Game.Squads.Queue Max Size")==null) {
			Config.getFile().set("Game.Squads.Queue Max Size", 10);
		}
		if(Config.getFile().get("Game.Squads.Queue Min Size")==null) {
			Config.getFile().set("Game.Squads.Queue Min Size", 10);
		}
		if(Config.getFile().get("Game.Squads.Queue Wait Time")==null) {
			Config.getFile().set("Game.Squads.Queue Wait Time", 30);
		}
		if(Config.getFile().get("Game.AVSA.Queue Max Size")==null) {
			Config.getFile().set("Game.AVSA.Queue Max Size", 10);
		}
		if(Config.getFile().get("Game.AVSA.Queue Min Size")==null) {
			Config.getFile().set("Game.AVSA.Queue Min Size", 10);
		}
		if(Config.getFile().get("Game.AVSA.Queue Wait Time")==null) {
			Config.getFile().set("Game.AVSA.Queue Wait Time", 30);
		}
		// Defaults to true when absent.
		if(Config.getFile().get("Lobby.Spawn On Join")==null) {
			Config.getFile().set("Lobby.Spawn On Join", true);
		}
		// "Player Data File" defaults to "File". The SQL keys below are written whatever this
		// value is.
		if(Config.getFile().get("Player Data File")==null) {
			Config.getFile().set("Player Data File", "File");
		}
		if(Config.getFile().get("SQL.Host")==null) {
			Config.getFile().set("SQL.Host", "localhost");
		}
		if(Config.getFile().get("SQL.DataBase")==null) {
			Config.getFile().set("SQL.DataBase", "database");
		}
		if(Config.getFile().get("SQL.Port")==null) {
			// The port is stored as the integer 3306, the standard MySQL port.
			Config.getFile().set("SQL.Port", 3306);
		}
		if(Config.getFile().get("SQL.Username")==null) {
			Config.getFile().set("SQL.Username", "root");
		}
		if(Config.getFile().get("SQL.Password")==null) {
			Config.getFile().set("SQL.Password", "password");
		}
		
		// One save writes every change above, and it runs even when nothing changed.
		Config.save();
	}
	
}
