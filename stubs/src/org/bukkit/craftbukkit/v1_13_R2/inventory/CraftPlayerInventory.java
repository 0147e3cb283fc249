// Stand-in for CraftBukkit 1.13.2's player inventory: 36 storage slots, then boots, leggings,
// chestplate, helmet and the off hand.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayerInventory extends CraftInventory implements PlayerInventory {
    private static final int CHESTPLATE = 38;
    private int heldItemSlot;

    public CraftPlayerInventory() {
        super(41, "Inventory");
    }

    @Override
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(heldItemSlot);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        // No range check; Bukkit throws IllegalArgumentException outside 0 to 8.
        heldItemSlot = slot;
    }

    @Override
    public ItemStack getChestplate() {
        return getItem(CHESTPLATE);
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        setItem(CHESTPLATE, chestplate);
    }
}
