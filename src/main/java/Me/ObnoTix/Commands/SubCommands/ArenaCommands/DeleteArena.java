/*
 * Deletes an arena from "/BRP Admin DeleteArena <name>". It removes the arena's section from
 * Arenas.yml and saves. If a world of that name is loaded, it then unloads that world without
 * saving and deletes its folder from disk. A world that is not loaded keeps its files, and only
 * the config entry goes.
 */
package Me.ObnoTix.Commands.SubCommands.ArenaCommands;

import Me.ObnoTix.Files.FileSetup;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

import static Me.ObnoTix.Files.Names.ErrorInCommandMessage;
import static Me.ObnoTix.Files.Names.PluginName;

public class DeleteArena {
    public static boolean Command(CommandSender sender,String[] args) {
        if (args[1].equalsIgnoreCase("DeleteArena")) {
            if (args.length == 3) {
                String worldname = args[2];
                FileSetup arenas = new FileSetup("Arenas.yml");
                ConfigurationSection section = arenas.getFile().getConfigurationSection("");
                if(!(section.getKeys(false).isEmpty())) {
                    // The name must be an arena key; otherwise nothing is changed.
                    if (section.contains(worldname)) {
                        sender.sendMessage("" + PluginName() + " " + ChatColor.GREEN + "Deleting " + worldname + " arena.");
                        // Setting a path to null removes it and everything under it.
                        section.set(worldname, null);
                        arenas.save();
                        boolean worldOn = false;
                        // getWorlds lists only loaded worlds, and the name match here is
                        // case-sensitive.
                        for (World w : Bukkit.getWorlds()) {
                            if (w.getName().equals(worldname)) {
                                worldOn = true;
                                break;
                            }
                        }
                        if(worldOn) {
                            World w = Bukkit.getWorld(worldname);
                            File wFile = w.getWorldFolder();
                            // Passing false unloads without saving. The folder is deleted only
                            // when unloadWorld reports success, but the success message below is
                            // sent either way.
                            if (Bukkit.unloadWorld(worldname, false)) {
                                deleteDirectory(wFile);
                            }
                        } else {
                            sender.sendMessage("" + PluginName() + " " + ChatColor.RED+ "World not found, config only");

                        }
                        sender.sendMessage("" + PluginName() + " " + ChatColor.GREEN + "You have deleted " + worldname + " arena.");

                        return true;

                    } else {
                        sender.sendMessage(PluginName() + " " + ChatColor.RED + "Could not Find World");
                        return true;

                    }
                } else {
                sender.sendMessage("" + ErrorInCommandMessage());
                return true;
                }
            } else {
                sender.sendMessage("" + ErrorInCommandMessage());
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes depth first: the files in each folder, then the emptied subfolders, then the folder
     * itself. It returns whether the top folder was removed.
     */
    private static boolean deleteDirectory(File file)
    {
        if (file.exists()) {
            File[] allContents = file.listFiles();
            for (int i = 0; i < allContents.length; i++) {
                if (allContents[i].isDirectory()) {
                    deleteDirectory(allContents[i]);
                } else {
                    allContents[i].delete();
                }

            }
        }
        return (file.delete());
    }

}
