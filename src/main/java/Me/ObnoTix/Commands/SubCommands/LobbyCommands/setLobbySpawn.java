/*
 * Handles the setLobbySpawn subcommand: a player standing in a world whose name is a lobby key in
 * Lobbies.yml has their current position written to that lobby's Spawn keys and set as the world's
 * own spawn location.
 */
package Me.ObnoTix.Commands.SubCommands.LobbyCommands;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class setLobbySpawn {

	public static boolean Command(CommandSender sender, String[] args){

		if (args[1].equalsIgnoreCase("setLobbySpawn")){

			if (sender instanceof Player){
				Player p = (Player) sender;
				FileSetup lobbies = new FileSetup("Lobbies.yml");
				ConfigurationSection sections = lobbies.getFile().getConfigurationSection("");

				// World names are matched exactly against the top-level lobby keys; the first
				// match saves and returns.
				for (String names: sections.getKeys(false)){
					if (p.getWorld().getName().equals(names)){
						lobbies.getFile().set(names + ".Spawn.X", p.getLocation().getX());
						lobbies.getFile().set(names + ".Spawn.Y", p.getLocation().getY());
						lobbies.getFile().set(names + ".Spawn.Z", p.getLocation().getZ());
						lobbies.getFile().set(names + ".Spawn.Yaw", p.getLocation().getYaw());
						lobbies.getFile().set(names + ".Spawn.Pitch", p.getLocation().getPitch());

						lobbies.save();
						Location l = p.getLocation();
						l.setX(p.getLocation().getX());
						l.setY(p.getLocation().getY());
						l.setZ(p.getLocation().getZ());
						l.setYaw(p.getLocation().getYaw());
						l.setPitch(p.getLocation().getPitch());

						// The file is saved before the world spawn changes, so both hold the same
						// coordinates.
						p.getWorld().setSpawnLocation(l);
						sender.sendMessage(Names.PluginName() + " " + ChatColor.GREEN + "You have set " + names + " Spawn");
						return true;
					}
				}
				// Reached when no lobby key equals the player's world name, including when the
				// file has no lobbies.
				sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "You must be in a lobby world to do this");
				return true;
			}
			else {
				sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "You must be a Player to do this!");
				return true;
			}
		}
		return false;
	}
}
