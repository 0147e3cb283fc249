// Stand-in for CraftBukkit 1.13.2's CraftEntity: what every entity here has, an id and a location.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public abstract class CraftEntity implements Entity {
    private static int lastEntityId;

    private final int id = ++lastEntityId;
    protected Location location;

    protected CraftEntity(Location location) {
        this.location = location.clone();
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    // Nothing burns here
    @Override
    public void setFireTicks(int ticks) {
    }
}
