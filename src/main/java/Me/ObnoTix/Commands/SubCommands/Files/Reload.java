/*
 * Handles the reload subcommand: it saves seven YAML files through FileSetup handles, then calls
 * Chest.itemGetter once for each of the four rarity names Normal, Rare, Epic and Legendary, and
 * confirms to the sender.
 */
package Me.ObnoTix.Commands.SubCommands.Files;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Game.Loot.Chest;

import org.bukkit.command.CommandSender;

public class Reload {
	public static boolean Command (CommandSender sender, String[] args){

		// Returns false only when args[1] is not reload; extra arguments are not checked.
		if (args[1].equalsIgnoreCase("reload")){

			FileSetup blocks = new FileSetup("Blocks.yml");
			FileSetup chestItems = new FileSetup("Chest Items.yml");
			FileSetup config = new FileSetup("Config.yml");
			FileSetup arenas = new FileSetup("Arenas.yml");
			FileSetup lobbies = new FileSetup("Lobbies.yml");
			FileSetup names = new FileSetup("Names.yml");
			FileSetup data = new FileSetup("Player Data.yml");
			Chest itemsInChest = new Chest();


			blocks.save();
			chestItems.save();
			config.save();
			names.save();
			data.save();

			arenas.save();
			lobbies.save();

			itemsInChest.itemGetter("Normal");
			itemsInChest.itemGetter("Rare");
			itemsInChest.itemGetter("Epic");
			itemsInChest.itemGetter("Legendary");
			sender.sendMessage(Names.PluginName() + " All files Where Saved and loaded");
			return true;
		}
		return false;
	}
}
