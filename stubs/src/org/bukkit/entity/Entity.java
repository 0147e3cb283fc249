// Stand-in for Bukkit 1.13.2's org.bukkit.entity.Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    int getEntityId();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    void setFireTicks(int ticks);

    boolean isDead();

    void remove();
}
