// Stand-in for CraftBukkit 1.13.2's block: a position in a world, its type read from and written to the world.
package org.bukkit.craftbukkit.v1_13_R2.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return world.getBlockData(x, y, z).getItemType();
    }

    @Override
    public void setType(Material type) {
        // The type is written with data 0 and no block physics, which Bukkit's setType applies by
        // default.
        world.setBlockData(x, y, z, type, (byte) 0);
    }

    public void setData(Material type, byte data) {
        world.setBlockData(x, y, z, type, data);
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public BlockState getState() {
        return new CraftBlockState(this, world.getBlockData(x, y, z));
    }

    @Override
    public Biome getBiome() {
        return world.getBiome(x, y, z);
    }

    @Override
    public void setBiome(Biome biome) {
        world.setBiome(x, y, z, biome);
    }
}
