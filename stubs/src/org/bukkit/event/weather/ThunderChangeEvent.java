// Stand-in for Bukkit 1.13.2's org.bukkit.event.weather.ThunderChangeEvent.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.CancellableEvent;

public class ThunderChangeEvent extends CancellableEvent {
    private final World world;

    /**
     * Bukkit's also takes the new thunder state.
     */
    public ThunderChangeEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
