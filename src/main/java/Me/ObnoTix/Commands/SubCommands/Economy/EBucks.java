/*
 * Handles the ebucks subcommand, which reads or changes one online player's EBucks balance through
 * a PlayerData object built for that player. The target name in args[2] must match an online
 * player, args[3] picks add, remove, set or bal, and args[4] is the amount. Every reply is
 * prefixed with Names.PluginName().
 */
package Me.ObnoTix.Commands.SubCommands.Economy;

import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Files.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EBucks {

	/**
	 * Returns false only when args[1] is not "ebucks"; every other path messages the sender and
	 * returns true. Example: arguments ebucks Steve add 50 give args.length 5 and add 50 to Steve.
	 * bal also needs a fifth argument, which it ignores.
	 */
	public static boolean Command(CommandSender sender, String[] args){
		if (args[1].equalsIgnoreCase("ebucks")){

			if (args.length > 3){

				boolean playerOn = false;

				// Exact, case-sensitive name comparison, so steve does not find Steve.
				for (Player p: Bukkit.getOnlinePlayers()){ //is the player on
					if (p.getName().equals(args[2])){
						playerOn = true;
						break;
					}
				}
				if (playerOn){
					if (args.length > 3 && args.length <= 5){
						Player p = Bukkit.getPlayer(args[2]);
						PlayerData playerData = new PlayerData(p);

						// Four arguments pass the earlier checks but end here with the generic
						// error.
						if (args.length == 5) {
							if (args[3].equalsIgnoreCase("add")){
								// A non-integer or out-of-int-range amount such as 3000000000
								// makes parseInt throw, and the catch reports it as an invalid
								// number; the same catch also covers any exception from the
								// PlayerData call.
								try {
									int i = Integer.parseInt(args[4]);
									playerData.addEBucks(i);
									sender.sendMessage(Names.PluginName() + " You have added " +	i + " EBucks to " + p.getName());
									return true;
								}
								catch (Exception e){
									sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + args[4] + " is not a valid number!");
									return true;
								}

							}
							if (args[3].equalsIgnoreCase("remove")){
								try {
									int i = Integer.parseInt(args[4]);
									playerData.removeEBucks(i);
									sender.sendMessage(Names.PluginName() + " You have Removed " + i + " EBucks to " + p.getName());
									return true;
								}
								catch (Exception e){
									sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + args[4] + " is not a valid number!");
									return true;
								}
							}

							if (args[3].equalsIgnoreCase("set")){
								try {
									int i = Integer.parseInt(args[4]);
									playerData.setEBucks(i);
									sender.sendMessage(Names.PluginName() + " You have set " + p.getName() + " EBucks to " + i);
									return true;
								}
								catch (Exception e){
									sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + args[4] + " is not a valid number!");
									return true;
								}
							}

							if (args[3].equalsIgnoreCase("bal")){
								sender.sendMessage(Names.PluginName() + " " + ChatColor.GRAY + p.getName() + ChatColor.WHITE + ": " +
										ChatColor.GREEN + playerData.getEBucks());
								return true;
							}

							sender.sendMessage(Names.ErrorInCommandMessage());
							return true;
						}
						else {sender.sendMessage(Names.ErrorInCommandMessage()); return true;}
					}
				else {sender.sendMessage(Names.ErrorInCommandMessage()); return true;}
				}
				else if (!playerOn){
					sender.sendMessage(Names.PluginName() + " " + ChatColor.RED + "Player " + ChatColor.WHITE + args[2] + ChatColor.RED + " Not found!");
					return true;
				}
				else {sender.sendMessage(Names.ErrorInCommandMessage()); return true;}
			}
			else {sender.sendMessage(Names.ErrorInCommandMessage()); return true;}

		}
	return false;
	}
}
