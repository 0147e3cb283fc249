// Stand-in for Bukkit 1.13.2's org.bukkit.inventory.ItemStack: type, amount, data and meta;
// enchantments live in the meta, as in Bukkit.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftItemMeta;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private MaterialData data;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
        this.data = new MaterialData(type, (byte) damage);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public MaterialData getData() {
        return data;
    }

    public boolean hasItemMeta() {
        return meta != null && !((CraftItemMeta) meta).isEmpty();
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new CraftItemMeta() : meta.clone();
    }

    /**
     * Always returns true, unlike Bukkit, which returns false when the meta does not suit the item
     * type.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    /**
     * Checks only for null, while Bukkit also throws on a level outside the enchantment's range or
     * an item it cannot enchant.
     */
    public void addEnchantment(Enchantment enchantment, int level) {
        if (enchantment == null) {
            throw new IllegalArgumentException("Enchantment cannot be null");
        }
        CraftItemMeta itemMeta = (CraftItemMeta) getItemMeta();
        itemMeta.getEnchants().put(enchantment, level);
        setItemMeta(itemMeta);
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && durability == stack.durability
                && hasItemMeta() == stack.hasItemMeta() && (!hasItemMeta() || meta.equals(stack.meta));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemStack && isSimilar((ItemStack) obj) && amount == ((ItemStack) obj).amount;
    }

    @Override
    public int hashCode() {
        // Leaves out the meta, which Bukkit's hash includes.
        return Objects.hash(type, amount, durability);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.data.setData(data.getData());
        copy.setItemMeta(meta);
        return copy;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}";
    }
}
