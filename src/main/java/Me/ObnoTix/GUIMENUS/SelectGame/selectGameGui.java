/*
 * Builds a new 9-slot "Game Modes" inventory on each call, with a diamond sword for each of the
 * four modes in slots 0, 2, 4 and 6. Each item's lore shows two numbers: the current size of that
 * mode's LobbyCatch queue and how many entries in GameCatch.Games have the matching GameMode. The
 * four builders differ only in the queue, the enum value and the display name. selectGameListeners
 * matches clicks by these display names, so renaming one changes which mode a click selects.
 */
package Me.ObnoTix.GUIMENUS.SelectGame;

import Me.ObnoTix.Game.Enums.GameMode;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyCatch;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class selectGameGui {

	private String menuName;
	
	
	public static Inventory selectGameInventory() {
		// The inventory has no holder. Its title "Game Modes" is what selectGameListeners looks
		// for with contains.
		Inventory inventory = Bukkit.createInventory(null, 9, "Game Modes");
		inventory.setItem(0, solo());
		inventory.setItem(2, duos());
		inventory.setItem(4, squads());
		inventory.setItem(6, avsa());
		
		return inventory;
	}
	
	private static ItemStack solo() {
		// Both counters start at 0, so an empty queue or an empty game list shows 0. The isEmpty
		// checks only skip work.
		int playersInQueue = 0;
		int gamesInProgress = 0;
		ItemStack Solo = new ItemStack(Material.DIAMOND_SWORD, 1);
		if(!LobbyCatch.SoloQueue.isEmpty()) {
			playersInQueue = LobbyCatch.SoloQueue.size();
		}
		if(!GameCatch.Games.isEmpty()) {
			// A linear count over all running games. For example, with games Solo, Duos, Solo this
			// shows 2, and the Duos item shows 1.
			for(Game game:GameCatch.Games) {
				if(game.getGameMode()==GameMode.Solo) {
					gamesInProgress++;
				}
			}
		}
		ItemMeta meta = Solo.getItemMeta();
		// The WHITE colour prefix is removed by the listener before it compares mode names.
		meta.setDisplayName(ChatColor.WHITE+"Solo");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE+"Player in Queue : "+playersInQueue);
		lore.add(ChatColor.WHITE+"Games in Progres : "+gamesInProgress);
		meta.setLore(lore);
		Solo.setItemMeta(meta);
		return Solo;
	}
	
	private static ItemStack duos() {
		int playersInQueue = 0;
		int gamesInProgress = 0;
		ItemStack duos = new ItemStack(Material.DIAMOND_SWORD, 1);
		if(!LobbyCatch.DuoQueue.isEmpty()) {
			playersInQueue = LobbyCatch.DuoQueue.size();
		}
		if(!GameCatch.Games.isEmpty()) {
			for(Game game:GameCatch.Games) {
				if(game.getGameMode()==GameMode.Duos) {
					gamesInProgress++;
				}
			}
		}
		ItemMeta meta = duos.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE+"Duos");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE+"Player in Queue : "+playersInQueue);
		lore.add(ChatColor.WHITE+"Games in Progres : "+gamesInProgress);
		meta.setLore(lore);
		duos.setItemMeta(meta);
		return duos;
	}
	
	private static ItemStack squads() {
		int playersInQueue = 0;
		int gamesInProgress = 0;
		ItemStack squads = new ItemStack(Material.DIAMOND_SWORD, 1);
		if(!LobbyCatch.SquadQueue.isEmpty()) {
			playersInQueue = LobbyCatch.SquadQueue.size();
		}
		if(!GameCatch.Games.isEmpty()) {
			for(Game game:GameCatch.Games) {
				if(game.getGameMode()==GameMode.Squads) {
					gamesInProgress++;
				}
			}
		}
		ItemMeta meta = squads.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE+"Squads");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE+"Player in Queue : "+playersInQueue);
		lore.add(ChatColor.WHITE+"Games in Progres : "+gamesInProgress);
		meta.setLore(lore);
		squads.setItemMeta(meta);
		return squads;
	}
	
	private static ItemStack avsa() {
		int playersInQueue = 0;
		int gamesInProgress = 0;
		ItemStack AVSA = new ItemStack(Material.DIAMOND_SWORD, 1);
		// The AVSA item reads LobbyCatch.SetNumQueue for its queue count.
		if(!LobbyCatch.SetNumQueue.isEmpty()) {
			playersInQueue = LobbyCatch.SetNumQueue.size();
		}
		if(!GameCatch.Games.isEmpty()) {
			for(Game game:GameCatch.Games) {
				if(game.getGameMode()==GameMode.AVSA) {
					gamesInProgress++;
				}
			}
		}
		ItemMeta meta = AVSA.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE+"AVSA");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE+"Player in Queue : "+playersInQueue);
		lore.add(ChatColor.WHITE+"Games in Progres : "+gamesInProgress);
		meta.setLore(lore);
		AVSA.setItemMeta(meta);
		return AVSA;
	}
	
	
}
