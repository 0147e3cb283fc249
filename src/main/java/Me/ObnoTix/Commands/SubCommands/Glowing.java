/*
 * Adds a named online player to ProtocolLib.glowList, a shared list kept in another class, or
 * removes them from it. It then makes clients re-receive the affected players. Usage is "/BRP
 * Admin glowing on|off <player>", and only a player may run it.
 */
package Me.ObnoTix.Commands.SubCommands;

import Me.ObnoTix.OtherPlugins.Dependents.ProtocolLib;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static Me.ObnoTix.Files.Names.ErrorInCommandMessage;
import static Me.ObnoTix.Files.Names.PluginName;

public class Glowing {
    public static boolean Command(CommandSender sender,String[] args) {
        if (args[1].equalsIgnoreCase("glowing")) {
            if (sender instanceof  Player) {
                // Four words are needed: Admin, glowing, on or off, and the target's name. The
                // target must be online, since Bukkit.getPlayer returns null otherwise.
                if (args.length == 4) {
                    if (Bukkit.getPlayer(args[3]) != null) {
                        if (args[2].equalsIgnoreCase("on")) {
                            // Control falls through to the final return false if the target is
                            // already in the list or the third word is neither on nor off. Admin
                            // then sends its error message.
                            if (!ProtocolLib.glowList.contains(Bukkit.getPlayer(args[3]))) {
                                ProtocolLib.glowList.add(Bukkit.getPlayer(args[3]));
                                sender.sendMessage("glow on");
                                // hide and show every player so the glow state is resent
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    for (Player p2 : Bukkit.getOnlinePlayers()) {
                                        p.hidePlayer(p2);
                                        p.showPlayer(p2);
                                    }
                                }
                                return true;
                            }
                        } else if (args[2].equalsIgnoreCase("off")) {
                            if (ProtocolLib.glowList.contains(Bukkit.getPlayer(args[3]))) {
                                ProtocolLib.glowList.remove(Bukkit.getPlayer(args[3]));
                                sender.sendMessage("glow off");
                                // hide and show the player to everyone so his glow state is resent
                                Player target = Bukkit.getPlayer(args[3]);
                                // Turning glow off only refreshes the target for each viewer,
                                // which is one pair per online player.
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    p.hidePlayer(target);
                                    p.showPlayer(target);
                                }
                                return true;
                            }
                            return true;
                        }
                    } else {
                        sender.sendMessage(ErrorInCommandMessage() + "");
                        return true;
                    }
                } else {
                    sender.sendMessage(ErrorInCommandMessage() + "");
                    return true;
                }
            } else {
                sender.sendMessage(PluginName() + " " + ChatColor.RED + "You must be a Player to do this!");
                return true;
            }
        }
        return false;
    }


}
