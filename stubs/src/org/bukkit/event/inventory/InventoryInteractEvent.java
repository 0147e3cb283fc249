// Stand-in for Bukkit 1.13.2's org.bukkit.event.inventory.InventoryInteractEvent: a player acting on an open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Cancelling sets a flag here; Bukkit stores it as a Result.
 */
public abstract class InventoryInteractEvent extends CancellableEvent {
    private final InventoryView view;

    public InventoryInteractEvent(InventoryView view) {
        this.view = view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }
}
