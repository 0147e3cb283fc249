// Stand-in for Bukkit 1.13.2's org.bukkit.inventory.PlayerInventory.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();

    void setHeldItemSlot(int slot);

    ItemStack getChestplate();

    void setChestplate(ItemStack chestplate);
}
