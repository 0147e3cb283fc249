// Stand-in for Bukkit 1.13.2's org.bukkit.Material: the materials the plugin and its default files name.
package org.bukkit;

public enum Material {
    AIR,
    ARROW,
    BEDROCK,
    BOW,
    BRICKS,
    CHEST,
    CLOCK,
    COOKED_BEEF,
    DIAMOND_AXE,
    DIAMOND_PICKAXE,
    DIAMOND_SWORD,
    ELYTRA,
    GOLDEN_APPLE,
    IRON_BLOCK,
    IRON_CHESTPLATE,
    IRON_SWORD,
    LEGACY_RED_ROSE,
    OAK_PLANKS,
    STONE,
    STONE_SWORD;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
