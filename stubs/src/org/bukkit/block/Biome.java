// Stand-in for Bukkit 1.13.2's org.bukkit.block.Biome.
package org.bukkit.block;

public enum Biome {
    OCEAN,
    PLAINS
}
