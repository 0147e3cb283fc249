// Stand-in for Bukkit 1.13.2's org.bukkit.World, with the members the plugin calls.
package org.bukkit;

import java.io.File;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    List<Player> getPlayers();

    List<Entity> getEntities();

    Location getSpawnLocation();

    boolean setSpawnLocation(Location location);

    WorldBorder getWorldBorder();

    Block getBlockAt(Location location);

    Item dropItemNaturally(Location location, ItemStack item);

    void playSound(Location location, Sound sound, float volume, float pitch);

    long getTime();

    void setTime(long time);

    int getWeatherDuration();

    void setWeatherDuration(int duration);

    File getWorldFolder();
}
