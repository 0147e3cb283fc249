// Stand-in for CraftBukkit 1.13.2's inventory view: the inventory a player has open.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftInventoryView extends InventoryView {
    private final HumanEntity player;
    private final Inventory top;

    /**
     * Takes no container, unlike CraftBukkit's constructor, and has no bottom inventory.
     */
    public CraftInventoryView(HumanEntity player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    @Override
    public Inventory getTopInventory() {
        return top;
    }

    @Override
    public HumanEntity getPlayer() {
        return player;
    }
}
