/*
 * Runs the "tpWorld" subcommand, which teleports a player to the spawn point of a loaded world
 * whose name matches the third argument, ignoring case. Each branch sends the sender a chat
 * message prefixed with the configured plugin name. The method returns false only when args[1]
 * names a different subcommand, so a caller can try other handlers; every other path returns true.
 */
package Me.ObnoTix.Commands.SubCommands.WorldManipulation;

import Me.ObnoTix.Files.Names;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tpWorld {

    public static boolean Command(CommandSender sender, String[] args) {

        // args must hold at least two entries, or reading args[1] throws before any check runs.
        if (args[1].equalsIgnoreCase("tpWorld")) {

            if (sender instanceof Player) {

                // Exactly three arguments are expected: args[0], the subcommand word and the world
                // name. Any other count gets the generic command error message.
                if (args.length == 3) {
                    String worldname = args[2];

                    List<World> worlds = Bukkit.getServer().getWorlds();

                    boolean foundworld = false;
                    for (int i = 0, size = worlds.size(); i < size; i++) {

                        World w = worlds.get(i);

                        if (w.getName().equalsIgnoreCase(worldname)) {
                            // A match returns from inside the loop, so at most one teleport and
                            // one message happen per call.
                            Location l = Bukkit.getWorld(worldname).getSpawnLocation();
                            ((Player) sender).teleport(l);

                            sender.sendMessage(Names.PluginName() + " " + ChatColor.GREEN + "You have been teleported to  " + worldname + " world.");
                            foundworld = true;
                            return true;
                        }
                    }
                    // Reached only when the loop ends without a matching world name.
                    if (!foundworld) {
                        sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "Could not find world");
                        return true;
                    } else {
                        sender.sendMessage("" + Names.ErrorInCommandMessage());
                        return true;
                    }
                } else {
                    sender.sendMessage("" + Names.ErrorInCommandMessage());
                    return true;
                }
            } else {
                sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "You must be a Player to do this!");
                return true;
            }
        }
        return false;
    }
}
