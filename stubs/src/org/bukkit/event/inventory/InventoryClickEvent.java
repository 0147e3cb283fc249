// Stand-in for Bukkit 1.13.2's org.bukkit.event.inventory.InventoryClickEvent: a click on a slot of the
// top or bottom inventory of the view.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final Inventory clicked;
    private final int slot;

    public InventoryClickEvent(InventoryView view, Inventory clicked, int slot) {
        super(view);
        this.clicked = clicked;
        this.slot = slot;
    }

    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }
}
