// Stand-in for Bukkit 1.13.2's org.bukkit.event.weather.WeatherChangeEvent.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.CancellableEvent;

/**
 * Lacks Bukkit's target weather state.
 */
public class WeatherChangeEvent extends CancellableEvent {
    private final World world;

    public WeatherChangeEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
