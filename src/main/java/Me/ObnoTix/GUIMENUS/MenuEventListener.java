package Me.ObnoTix.GUIMENUS;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

public class MenuEventListener implements Listener {
	
	
	@EventHandler
	public void openMenuOnLeftClick(PlayerInteractEvent e) {
		
	}
	
	@EventHandler
	public void setTheInventoryAndGiveMenuOnPlayerJoin(PlayerJoinEvent e) {
		
	}
	
	@EventHandler
	public void giveMenuOnWorldChange(PlayerChangedWorldEvent e) {
		
	}
	
	@EventHandler
	public void stopItemDrop(PlayerDropItemEvent e) {
		
	}
	
	@EventHandler
	public void stopItemSwap(PlayerSwapHandItemsEvent e) {
		
	}
	
	@EventHandler
	public void stopInventoryMove(InventoryMoveItemEvent e) {
		
	}
	
	@EventHandler
	public void stopInventoryDrag(InventoryDragEvent e) {
		
	}
	
	@EventHandler
	public void joinGameOnClickItem(InventoryClickEvent e) {
		
	}
	
}
