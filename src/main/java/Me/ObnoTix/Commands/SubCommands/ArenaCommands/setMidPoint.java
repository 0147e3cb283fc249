/*
 * Moves an arena's centre to the player's position. It stores the position as the Mid Point in
 * Arenas.yml, makes it the world spawn and recentres the world border there, keeping the three in
 * step as CreateArena set them up. Random spawns that are already stored are not moved.
 */
package Me.ObnoTix.Commands.SubCommands.ArenaCommands;

import Me.ObnoTix.Files.FileSetup;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.WorldBorder;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import static Me.ObnoTix.Files.Names.PluginName;

public class setMidPoint {
    public static boolean Command(CommandSender sender,String[] args) {
        if (args[1].equalsIgnoreCase("setArenaMidpoint")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                FileSetup arenas = new FileSetup("Arenas.yml");
                ConfigurationSection section = arenas.getFile().getConfigurationSection("");
                for (String name : section.getKeys(false)) {
                    if(p.getWorld().getName().equals(name)) {
                        arenas.getFile().set(name + ".Mid Point.X",p.getLocation().getX());
                        arenas.getFile().set(name + ".Mid Point.Z",p.getLocation().getZ());
                        arenas.getFile().set(name + ".Mid Point.Y",p.getLocation().getY());
                        arenas.save();
                        p.getWorld().setSpawnLocation(p.getLocation());
                        // Bukkit.getWorld(name) is the player's own world, since the names
                        // matched. The border size is read back from Map Max Size, so a changed
                        // value in the file takes effect here.
                        WorldBorder b = Bukkit.getWorld(name).getWorldBorder();
                        b.setCenter(p.getLocation());
                        b.setSize(arenas.getFile().getInt(name + ".Map Max Size"));
                        sender.sendMessage(PluginName() + " " + ChatColor.GREEN + "You have created the " + name + " Mid Point");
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
