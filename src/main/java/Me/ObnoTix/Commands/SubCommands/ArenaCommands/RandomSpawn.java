/*
 * Adds a random spawn point for the arena the player is standing in. It stores the player's
 * position and facing under the lowest free "Random Spawns.<n>" index in Arenas.yml. It only works
 * for a player whose current world name is an arena key.
 */
package Me.ObnoTix.Commands.SubCommands.ArenaCommands;

import Me.ObnoTix.Files.FileSetup;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import static Me.ObnoTix.Files.Names.PluginName;

public class RandomSpawn {
    public static boolean Command(CommandSender sender,String[] args) {
        if (args[1].equalsIgnoreCase("createRSpawn")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                FileSetup arenas = new FileSetup("Arenas.yml");
                ConfigurationSection section = arenas.getFile().getConfigurationSection("");
                for (String name : section.getKeys(false)) {
                    if(p.getWorld().getName().equals(name)) {
                        // getInt gives 0 when the key is absent, and any value of 0 or less means
                        // the number of spawns has no cap.
                        int max = arenas.getFile().getInt(name + ".Max Random Spawns");
                        // The search starts at 1 and takes the first gap. For example, after
                        // CreateArena has written spawns 1 and 2, the next call fills 3. With Max
                        // Random Spawns at 2, the loop ends without a gap and the "all set"
                        // message is sent. With no cap, the loop only ends by finding a free
                        // index.
                        for (int i = 1; max <= 0 || i <= max; i++) {
                            if (arenas.getFile().getString(name + ".Random Spawns." + i) == null) {
                                arenas.getFile().set(name + ".Random Spawns." + i + ".X",p.getLocation().getX());
                                arenas.getFile().set(name + ".Random Spawns." + i + ".Z",p.getLocation().getZ());
                                arenas.getFile().set(name + ".Random Spawns." + i + ".Y",p.getLocation().getY());
                                arenas.getFile().set(name + ".Random Spawns." + i + ".Yaw",p.getLocation().getYaw());
                                arenas.getFile().set(name + ".Random Spawns." + i + ".Pitch",p.getLocation().getPitch());
                                arenas.save();
                                sender.sendMessage(PluginName() + " " + ChatColor.GREEN + "You have created a random spawn in the arena");
                                return true;
                            }
                        }
                        sender.sendMessage(PluginName() + " " + ChatColor.RED + "All random spawns of this arena are set");
                        return true;
                    }
                }
                sender.sendMessage(PluginName() + " " + ChatColor.RED  + "You must be in a arena world to do this");
                return true;

            } else {
                sender.sendMessage(PluginName() + " " + ChatColor.RED + "You must be a Player to do this!");

                return true;
            }
        }
        return false;
    }
}
