// Stand-in for Bukkit 1.13.2's org.bukkit.block.BlockState: a captured block that update() puts back.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public interface BlockState {
    Material getType();

    Location getLocation();

    MaterialData getData();

    void setData(MaterialData data);

    boolean update(boolean force);
}
