// Stand-in for Bukkit 1.13.2's org.bukkit.WorldCreator: names the world to load or make.
package org.bukkit;

public class WorldCreator {
    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
