/*
 * Handles the CreateLobby subcommand, which registers a lobby in Lobbies.yml and creates or loads
 * a world of the same name. The lobby gets fixed default settings, then the world's spawn location
 * is copied into its Spawn keys and the file is saved. A name already stored in the file, or, when
 * the file has entries, a world already loaded, is refused with a message.
 */
package Me.ObnoTix.Commands.SubCommands.LobbyCommands;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

public class CreateLobby {

	public static boolean Command(CommandSender sender, String[] args){

		if (args[1].equalsIgnoreCase("CreateLobby")){

			// Exactly three arguments are needed, the lobby name being args[2]; any other count
			// falls through to the generic error below.
			if (args.length == 3){
				String worldname = args[2];
				FileSetup lobbies = new FileSetup("Lobbies.yml");
				// The empty path gives the root section, so its top-level keys are the lobby
				// names.
				ConfigurationSection section = lobbies.getFile().getConfigurationSection("");

				if (!section.getKeys(false).isEmpty()){

					// The name is checked against every stored lobby; every branch returns
					for (String worlds: section.getKeys(false)){

						// The loop body never uses worlds and returns on its first pass, so these
						// checks run once against the whole root section.
						if (!section.contains(worldname)){
							if (Bukkit.getWorld(worldname) == null){

								// Defaults: weather, mob spawning, building, hunger and damage
								// off; always day and health regen on. Example: name Hub writes
								// Hub.Weather false and Hub.Always Day true.
								lobbies.getFile().createSection(worldname);
								lobbies.getFile().set(worldname + ".Weather", false);
								lobbies.getFile().set(worldname + ".Always Day", true);
								lobbies.getFile().set(worldname + ".Mob Spawning", false);
								lobbies.getFile().set(worldname + ".Build", false);
								lobbies.getFile().set(worldname + ".Hunger", false);
								lobbies.getFile().set(worldname + ".Damage", false);
								lobbies.getFile().set(worldname + ".Health Regen", true);

								WorldCreator w = new WorldCreator(worldname);
								sender.sendMessage(Names.PluginName() + " " + ChatColor.GREEN + "Creating " + worldname + " lobby.");
								// createWorld loads an existing world folder of that name or
								// generates a new one, so getWorld below can return it for the
								// spawn lookup.
								Bukkit.createWorld(w);

								World world1 = Bukkit.getWorld(worldname);

								// Spawn is stored as five separate numbers, X, Y, Z, Yaw and
								// Pitch, under the lobby's Spawn section, the same layout
								// setLobbySpawn writes.
								lobbies.getFile().set(worldname + ".Spawn.X", world1.getSpawnLocation().getX());
								lobbies.getFile().set(worldname + ".Spawn.Y", world1.getSpawnLocation().getY());
								lobbies.getFile().set(worldname + ".Spawn.Z", world1.getSpawnLocation().getZ());
								lobbies.getFile().set(worldname + ".Spawn.Yaw", world1.getSpawnLocation().getYaw());
								lobbies.getFile().set(worldname + ".Spawn.Pitch", world1.getSpawnLocation().getPitch());

								lobbies.save();
								sender.sendMessage(Names.PluginName() + " " + ChatColor.GREEN + "You have created " +
										worldname + " lobby.");
								lobbies.save();
								return true;
							}
							else {
								sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "World all ready loaded");
								return true;
							}

						}
						else {
							sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "World all ready in file");
							return true;
						}
					}
				}
				else {
					// With no lobbies stored yet, the lobby is created without checking whether
					// the world is already loaded.
					lobbies.getFile().createSection(worldname);
					lobbies.getFile().set(worldname + ".Weather", false);
					lobbies.getFile().set(worldname + ".Always Day", true);
					lobbies.getFile().set(worldname + ".Mob Spawning", false);
					lobbies.getFile().set(worldname + ".Build", false);
					lobbies.getFile().set(worldname + ".Hunger", false);
					lobbies.getFile().set(worldname + ".Damage", false);
					lobbies.getFile().set(worldname + ".Health Regen", true);

					sender.sendMessage(Names.PluginName() + " " + ChatColor.GREEN + "Creating " + worldname + " lobby.");

					WorldCreator w = new WorldCreator(worldname);

					Bukkit.createWorld(w);

					World world1 = Bukkit.getWorld(worldname);

					lobbies.getFile().set(worldname + ".Spawn.X", world1.getSpawnLocation().getX());
					lobbies.getFile().set(worldname + ".Spawn.Y", world1.getSpawnLocation().getY());
					lobbies.getFile().set(worldname + ".Spawn.Z", world1.getSpawnLocation().getZ());
					lobbies.getFile().set(worldname + ".Spawn.Yaw", world1.getSpawnLocation().getYaw());
					lobbies.getFile().set(worldname + ".Spawn.Pitch", world1.getSpawnLocation().getPitch());
					lobbies.save();

					sender.sendMessage(Names.PluginName() + " " + ChatColor.GREEN + "You have created " + worldname +
							" lobby.");

					lobbies.save();
					return true;

				}
				sender.sendMessage("" + Names.ErrorInCommandMessage())	;
				return true;
			}
			sender.sendMessage("" + Names.ErrorInCommandMessage());
			return true;
		}
		return false;
	}
}
