/*
 * Handles clicks in the game-mode menu. It recognises the menu by title and matches the clicked
 * item to a freshly built menu item by display name. If the player has that mode's BRP.JoinGame
 * permission, they are passed to the mode manager's findGame and the menu closes. Without the
 * permission, the click is cancelled and a red message is sent. A second handler cancels dropping
 * an item that equals one of the menu items.
 */
package Me.ObnoTix.GUIMENUS.SelectGame;

import Me.ObnoTix.Game.GameModes.AmountVSAmmount.AVSAManager;
import Me.ObnoTix.Game.GameModes.Duos.DuoManager;
import Me.ObnoTix.Game.GameModes.Solo.SoloManager;
import Me.ObnoTix.Game.GameModes.Squads.SquadManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class selectGameListeners implements Listener {

	
	@EventHandler
	public void joinGame(InventoryClickEvent e) {
		// The test uses contains, so any inventory whose title includes "Game Modes" is handled.
		// The menu is rebuilt only to read its title and items.
		if(e.getInventory().getTitle().contains(selectGameGui.selectGameInventory().getTitle())) {
			// Only display names are compared, so lore counts that changed since the menu opened
			// do not stop a match.
			for(ItemStack itemStack:selectGameGui.selectGameInventory().getContents()) {
				// nullItem is checked on both sides before getItemMeta is used. Empty slots and
				// items without a display name are skipped.
				if(!nullItem(e.getCurrentItem()) && !nullItem(itemStack) && itemStack.getItemMeta().getDisplayName().equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					// Colour codes are stripped, so the WHITE prefix does not take part in the
					// name comparison.
					String mode = ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());
					if(mode.equalsIgnoreCase("Solo")) {
						if(e.getWhoClicked().hasPermission("BRP.JoinGame.Solo")) {
							SoloManager.findGame((Player)e.getWhoClicked());
							// Cancelling keeps the sword from moving to the cursor. The return
							// ends the loop at the first match.
							e.setCancelled(true);
							e.getWhoClicked().closeInventory();
							return;
						}else {e.setCancelled(true);e.getWhoClicked().sendMessage(ChatColor.RED+" You Don't have permissions for this game mode");return;}
					}else if(mode.equalsIgnoreCase("Duos")) {
						if(e.getWhoClicked().hasPermission("BRP.JoinGame.Duos")) {
							DuoManager.findGame((Player)e.getWhoClicked());
							e.setCancelled(true);
							e.getWhoClicked().closeInventory();
							return;
						}else {e.setCancelled(true);e.getWhoClicked().sendMessage(ChatColor.RED+" You Don't have permissions for this game mode");return;}
					}else if(mode.equalsIgnoreCase("Squads")) {
						if(e.getWhoClicked().hasPermission("BRP.JoinGame.Squads")) {
							SquadManager.findGame((Player)e.getWhoClicked());
							e.setCancelled(true);
							e.getWhoClicked().closeInventory();
							return;
						}else {e.setCancelled(true);e.getWhoClicked().sendMessage(ChatColor.RED+" You Don't have permissions for this game mode");return;}
					}else if(mode.equalsIgnoreCase("AVSA")) {
						if(e.getWhoClicked().hasPermission("BRP.JoinGame.AVSA")) {
							AVSAManager.findGame((Player)e.getWhoClicked());
							e.setCancelled(true);
							e.getWhoClicked().closeInventory();
							return;
						}else {e.setCancelled(true);e.getWhoClicked().sendMessage(ChatColor.RED+" You Don't have permissions for this game mode");return;}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void stopDrop(PlayerDropItemEvent e) {
		if(e.getPlayer().getOpenInventory()!=null) {
			// The menu is rebuilt for every drop and its items are compared one by one.
			for(ItemStack itemStack:selectGameGui.selectGameInventory()) {
				if(!nullItem(e.getItemDrop().getItemStack())) {
					// empty menu slots come back as null
					if(itemStack!=null && itemStack.equals(e.getItemDrop().getItemStack())) {
						e.setCancelled(true);
						return;
					}
				}
			}
			
		}
	}
	
	/**
	 * Returns true when there is nothing with a display name to compare: a null stack, no type, no
	 * meta, or meta with no display name.
	 */
	private boolean nullItem(ItemStack itemStack) {
		if(itemStack==null || itemStack.getType()==null || !itemStack.hasItemMeta() || !itemStack.getItemMeta().hasDisplayName()) {
			return true;
		}
		return false;
	}
}
