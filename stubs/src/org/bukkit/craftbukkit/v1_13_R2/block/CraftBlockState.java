// Stand-in for CraftBukkit 1.13.2's block state: the type and data of a block when it was taken;
// update() writes them back.
package org.bukkit.craftbukkit.v1_13_R2.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.material.MaterialData;

public class CraftBlockState implements BlockState {
    private final CraftBlock block;
    private final Material type;
    private byte data;

    public CraftBlockState(CraftBlock block, MaterialData taken) {
        this.block = block;
        this.type = taken.getItemType();
        this.data = taken.getData();
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }

    @Override
    public MaterialData getData() {
        return new MaterialData(type, data);
    }

    @Override
    public void setData(MaterialData data) {
        this.data = data.getData();
    }

    @Override
    public boolean update(boolean force) {
        block.setData(type, data);
        return true;
    }
}
