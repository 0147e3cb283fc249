// Stand-in for Bukkit 1.13.2's org.bukkit.WorldBorder.
package org.bukkit;

public interface WorldBorder {
    void setCenter(Location location);

    Location getCenter();

    void setSize(double newSize);

    double getSize();

    void setDamageAmount(double damage);

    boolean isInside(Location location);
}
