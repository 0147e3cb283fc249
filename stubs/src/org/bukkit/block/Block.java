// Stand-in for Bukkit 1.13.2's org.bukkit.block.Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    Material getType();

    void setType(Material type);

    Location getLocation();

    World getWorld();

    BlockState getState();

    Biome getBiome();

    void setBiome(Biome biome);
}
