/*
 * Handles the DeleteLobby subcommand: it removes a lobby's entry from Lobbies.yml, then, if a
 * world with that exact name is loaded, unloads it and deletes its folder from disk. The config
 * entry is removed and saved even when no such world is loaded.
 */
package Me.ObnoTix.Commands.SubCommands.LobbyCommands;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

public class DeleteLobby {

	public static boolean Command(CommandSender sender, String[] args){

		if (args[1].equalsIgnoreCase("DeleteLobby")){

			if (args.length == 3){
				String worldname = args[2];
				FileSetup arenas = new FileSetup("Lobbies.yml");
				ConfigurationSection section = arenas.getFile().getConfigurationSection("");

				if (!section.getKeys(false).isEmpty()){
					if (section.contains(worldname)){

						sender.sendMessage("[BRP] " + ChatColor.GREEN + "Deleting " +
								worldname + " lobby.");

						// Setting the key to null removes the whole lobby subtree.
						section.set(worldname, null);

						arenas.save();
						boolean worldOn = false;
						for (World w: Bukkit.getWorlds()){
							if (w.getName().equals(worldname)){
								worldOn = true;
								break;
							}
						}

						if (worldOn){
							World w = Bukkit.getWorld(worldname);
							File wFile = w.getWorldFolder();
							// false unloads without saving the world first; the folder is deleted
							// only if the unload succeeds, otherwise the world stays on disk and
							// the success message is still sent.
							if (Bukkit.unloadWorld(worldname, false)){
								deleteDirectory(wFile);
							}
						}
						else {
							sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "World not found, config only");
						}
						sender.sendMessage(Names.PluginName() + " " + ChatColor.GREEN + "You have deleted " +
								worldname + " lobby.");
						return true;
					}
					else {
						sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "Could not Find World");
						return true;
					}
				}
				sender.sendMessage("" + Names.ErrorInCommandMessage());
				return true;
			}
			sender.sendMessage("" + Names.ErrorInCommandMessage());
			return true;
		}
		return false;
	}


	/**
	 * Deletes depth first, children before their directory, since a directory must be empty to be
	 * deleted; returns whether the top-level file was removed.
	 */
	private static boolean deleteDirectory(File file) {
		if( file.exists() ) {
			File[] files = file.listFiles();
			for(int i=0; i<files.length; i++) {
				if(files[i].isDirectory()) {
					deleteDirectory(files[i]);
				}
				else {
					files[i].delete();
				}
			}
		}
		return( file.delete() );
	}
}
