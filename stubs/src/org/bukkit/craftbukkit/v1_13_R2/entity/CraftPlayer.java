// Stand-in for CraftBukkit 1.13.2's player: inventory and open inventory, flight, visibility, op and
// permissions (an op has every permission, as in Bukkit), and what the player was sent: messages, titles
// and packets. A teleport into another world fires PlayerChangedWorldEvent; kickPlayer makes the player quit.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftPlayerInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftLivingEntity implements Player {
    private final CraftServer server;
    private final String name;
    private final UUID uuid;
    private final CraftPlayerInventory inventory = new CraftPlayerInventory();
    private final Inventory crafting = new CraftInventory(5, "Crafting");
    private Inventory openInventory;
    private final Set<Player> hidden = new HashSet<>();
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private boolean allowFlight;
    private boolean flying;
    private final List<String> messages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<PacketContainer> packets = new ArrayList<>();

    public CraftPlayer(CraftServer server, String name, Location location) {
        super(location);
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public boolean teleport(Location to) {
        World from = getWorld();
        // Moves with no PlayerTeleportEvent and always returns true; Bukkit fires that event first
        // and returns false when it is cancelled.
        super.teleport(to);
        if (from != to.getWorld()) {
            Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
        }
        return true;
    }

    // The client moves: the server fires PlayerMoveEvent and keeps the player in place when it is cancelled
    public boolean move(Location to) {
        PlayerMoveEvent event = new PlayerMoveEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            location = to.clone();
        }
        return !event.isCancelled();
    }

    // The client breaks a block: BlockBreakEvent, then AIR unless it was cancelled
    public boolean breakBlock(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            block.setType(Material.AIR);
        }
        return !event.isCancelled();
    }

    // The client places a block: it is set, then BlockPlaceEvent; a cancelled place is taken back
    public boolean placeBlock(Block block, Material type) {
        BlockState replaced = block.getState();
        block.setType(type);
        BlockPlaceEvent event = new BlockPlaceEvent(block, this);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            replaced.update(true);
        }
        return !event.isCancelled();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.print("[" + name + "] " + message);
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        titles.add(title + " | " + subtitle);
        server.print("[" + name + "] title: " + title + " | " + subtitle);
    }

    public List<String> getMessages() {
        return messages;
    }

    public List<String> getTitles() {
        return titles;
    }

    public List<PacketContainer> getPackets() {
        return packets;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // The packet carries no fields, so location, sound, volume and pitch are ignored, where
        // Bukkit sends them to the client.
        ProtocolLibrary.getProtocolManager().sendServerPacket(this, new PacketContainer(PacketType.Play.Server.NAMED_SOUND_EFFECT));
    }

    @Override
    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    // Showing a player sends its spawn packet with its metadata (index 0: the entity flags)
    @Override
    public void showPlayer(Player player) {
        // Sends the spawn even if the player was never hidden; Bukkit returns early then.
        hidden.remove(player);
        PacketContainer spawn = new PacketContainer(PacketType.Play.Server.NAMED_ENTITY_SPAWN);
        WrappedDataWatcher watcher = new WrappedDataWatcher();
        watcher.setObject(0, (byte) 0);
        spawn.getIntegers().write(0, player.getEntityId());
        spawn.getDataWatcherModifier().write(0, watcher);
        ProtocolLibrary.getProtocolManager().sendServerPacket(this, spawn);
    }

    @Override
    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        if (!flight) {
            flying = false;
        }
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    @Override
    public void kickPlayer(String message) {
        // Quits at once with no PlayerKickEvent, which Bukkit fires and lets a plugin cancel.
        server.print("[" + name + "] kicked: " + message);
        server.quit(this);
    }

    @Override
    public void remove() {
        server.quit(this);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public boolean hasPermission(String permission) {
        // An op passes every check here; in Bukkit an op still lacks permissions whose default is
        // false or that are set false.
        return op || permissions.contains(permission.toLowerCase());
    }

    public void addPermission(String permission) {
        permissions.add(permission.toLowerCase());
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return new CraftInventoryView(this, openInventory == null ? crafting : openInventory);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is fired, unlike Bukkit, where cancelling it leaves the view
        // unopened.
        openInventory = inventory;
        server.print("[" + name + "] opened " + inventory.getTitle());
        return getOpenInventory();
    }

    @Override
    public void closeInventory() {
        // Fires no InventoryCloseEvent, which Bukkit fires.
        openInventory = null;
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + ChatColor.stripColor(name) + "}";
    }
}
