/*
 * Gives players a game-selector item in lobby worlds and guards it. The item is built from
 * GUIConfig.yml and handed out on join and on world change. Left-clicking it, or clicking it in
 * any inventory, opens the game-mode menu. Dropping it, swapping hands, block-to-block moves and
 * drags are cancelled. An item counts as the selector when isSimilar matches it against a freshly
 * built selector, which compares material and display name but not stack size.
 */
package Me.ObnoTix.GUIMENUS;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.GUIMENUS.SelectGame.selectGameGui;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuEventListener implements Listener {
	
	//The game selector as GUIConfig.yml describes it
	private ItemStack selector(FileSetup guiFiles) {
		// The material is looked up by its enum name, which is the form GUIFileCheckup stores
		// through Material.CLOCK.name().
		ItemStack selector = new ItemStack(Material.getMaterial(guiFiles.getFile().getString("Game Types Menu.Selector.Material")), 1);
		ItemMeta meta = selector.getItemMeta();
		meta.setDisplayName(guiFiles.getFile().getString("Game Types Menu.Selector.Name"));
		selector.setItemMeta(meta);
		return selector;
	}
	
	private boolean isSelector(ItemStack itemStack) {
		// The null check runs first because empty slots and empty hands give null. Each call
		// rebuilds the reference selector from GUIConfig.yml.
		return itemStack != null && itemStack.isSimilar(selector(new FileSetup("GUIConfig.yml")));
	}
	
	//Gives the selector to a player in a lobby world
	private void giveMenu(Player p) {
		FileSetup guiFiles = new FileSetup("GUIConfig.yml");
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		// Both conditions must hold. "Give In Lobby" must be true, and the player's current world
		// name must be a top-level key in Lobbies.yml.
		if(guiFiles.getFile().getBoolean("Game Types Menu.Give In Lobby")
				&& lobbies.getFile().getConfigurationSection("").getKeys(false).contains(p.getWorld().getName())) {
			// The configured slot is overwritten, whatever item it held.
			p.getInventory().setItem(guiFiles.getFile().getInt("Game Types Menu.Selector.Slot"), selector(guiFiles));
		}
	}
	
	@EventHandler
	public void openMenuOnLeftClick(PlayerInteractEvent e) {
		// Only left clicks, at air or at a block, open the menu. Right clicks pass through
		// untouched.
		if((e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) && isSelector(e.getItem())) {
			e.getPlayer().openInventory(selectGameGui.selectGameInventory());
		}
	}
	
	@EventHandler
	public void setTheInventoryAndGiveMenuOnPlayerJoin(PlayerJoinEvent e) {
		giveMenu(e.getPlayer());
	}
	
	@EventHandler
	public void giveMenuOnWorldChange(PlayerChangedWorldEvent e) {
		giveMenu(e.getPlayer());
	}
	
	@EventHandler
	public void stopItemDrop(PlayerDropItemEvent e) {
		if(isSelector(e.getItemDrop().getItemStack())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void stopItemSwap(PlayerSwapHandItemsEvent e) {
		if(isSelector(e.getMainHandItem()) || isSelector(e.getOffHandItem())) {
			e.setCancelled(true);
		}
	}
	
	/**
	 * InventoryMoveItemEvent covers transfers between block inventories such as hoppers, not
	 * player clicks.
	 */
	@EventHandler
	public void stopInventoryMove(InventoryMoveItemEvent e) {
		if(isSelector(e.getItem())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void stopInventoryDrag(InventoryDragEvent e) {
		// getOldCursor is the item being dragged, so dragging the selector across slots is
		// blocked.
		if(isSelector(e.getOldCursor())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void joinGameOnClickItem(InventoryClickEvent e) {
		// The click is cancelled so the selector stays in place, and the menu opens instead.
		if(isSelector(e.getCurrentItem())) {
			e.setCancelled(true);
			e.getWhoClicked().openInventory(selectGameGui.selectGameInventory());
		}
	}
	
}
