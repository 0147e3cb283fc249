// Stand-in for CraftBukkit 1.13.2's world: a folder under the server folder, a spawn point, a world border,
// blocks kept in memory (AIR where nothing was set) and the dropped items of the world.
package org.bukkit.craftbukkit.v1_13_R2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_13_R2.block.CraftBlock;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftItem;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final File folder;
    private Location spawn;
    private final Border border = new Border();
    private final Map<String, MaterialData> blocks = new HashMap<>();
    private final Map<String, Biome> biomes = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long time;
    private int weatherDuration;

    public CraftWorld(CraftServer server, String name, File folder) {
        this.server = server;
        this.name = name;
        this.folder = folder;
        this.spawn = new Location(this, 0, 64, 0);
        folder.mkdirs();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> all = new ArrayList<>(entities);
        all.addAll(getPlayers());
        return all;
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    @Override
    public Location getSpawnLocation() {
        return spawn.clone();
    }

    @Override
    public boolean setSpawnLocation(Location location) {
        spawn = new Location(this, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        return true;
    }

    @Override
    public WorldBorder getWorldBorder() {
        return border;
    }

    @Override
    public Block getBlockAt(Location location) {
        return new CraftBlock(this, location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    public MaterialData getBlockData(int x, int y, int z) {
        MaterialData data = blocks.get(key(x, y, z));
        return data == null ? new MaterialData(Material.AIR, (byte) 0) : data;
    }

    public void setBlockData(int x, int y, int z, Material type, byte data) {
        if (type == Material.AIR) {
            blocks.remove(key(x, y, z));
        } else {
            blocks.put(key(x, y, z), new MaterialData(type, data));
        }
    }

    /**
     * Biomes are kept per block here, so a biome set at one y is not seen at another, while in
     * 1.13 a biome covers the whole x,z column.
     */
    public Biome getBiome(int x, int y, int z) {
        Biome biome = biomes.get(key(x, y, z));
        return biome == null ? Biome.PLAINS : biome;
    }

    public void setBiome(int x, int y, int z, Biome biome) {
        biomes.put(key(x, y, z), biome);
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // The item is placed exactly at the location, while Bukkit adds a small random offset.
        CraftItem drop = new CraftItem(location, item.clone());
        entities.add(drop);
        return drop;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Every player in this world gets the sound whatever the distance, while Bukkit sends it
        // only to players within range.
        for (Player player : getPlayers()) {
            player.playSound(location, sound, volume, pitch);
        }
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        // The value is kept as given, so getTime can return 30000 after setTime(30000), while
        // Bukkit's getTime gives the time of day, from 0 to 23999.
        this.time = time;
    }

    public void tick() {
        time = (time + 1) % 24000;
    }

    @Override
    public int getWeatherDuration() {
        return weatherDuration;
    }

    @Override
    public void setWeatherDuration(int duration) {
        // The duration does not count down on ticks here, unlike the server's weather counter.
        weatherDuration = duration;
    }

    @Override
    public File getWorldFolder() {
        return folder;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }

    private class Border implements WorldBorder {
        private Location center = new Location(CraftWorld.this, 0, 0, 0);
        private double size = 6.0E7;
        private double damageAmount = 0.2;

        @Override
        public void setCenter(Location location) {
            center = new Location(CraftWorld.this, location.getX(), 0, location.getZ());
        }

        @Override
        public Location getCenter() {
            return center.clone();
        }

        @Override
        public void setSize(double newSize) {
            // Any size is stored here, while Bukkit clamps it to between 1 and 6.0E7.
            size = newSize;
        }

        @Override
        public double getSize() {
            return size;
        }

        @Override
        public void setDamageAmount(double damage) {
            damageAmount = damage;
        }

        @Override
        public boolean isInside(Location location) {
            return Math.abs(location.getX() - center.getX()) <= size / 2 && Math.abs(location.getZ() - center.getZ()) <= size / 2;
        }
    }
}
