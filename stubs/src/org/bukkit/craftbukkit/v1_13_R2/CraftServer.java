// Stand-in for the Spigot 1.13.2 server (CraftBukkit's CraftServer): worlds, online players, plugins loaded
// by their plugin.yml, commands, console lines and ticks. It is not Minecraft: no terrain, physics or network.
package org.bukkit.craftbukkit.v1_13_R2;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import com.comphenix.protocol.ProtocolLib;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
    private final File folder;
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<String> consoleMessages = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            consoleMessages.add(message);
            print(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            // Every permission is granted here, while in Bukkit the console, as an operator, still
            // lacks a permission whose default is false.
            return true;
        }

        @Override
        public boolean isOp() {
            return true;
        }
    };

    private CraftServer(File folder) {
        this.folder = folder;
    }

    // Starts a server in the folder: the main world "world" and the stand-in ProtocolLib and MVdWPlaceholderAPI
    public static CraftServer start(File folder) {
        CraftServer server = new CraftServer(folder);
        Bukkit.setServer(server);
        server.createWorld(new WorldCreator("world"));
        server.enable(server.add(new ProtocolLib(), "ProtocolLib"));
        server.enable(server.add(new PlaceholderAPI(), "MVdWPlaceholderAPI"));
        return server;
    }

    private JavaPlugin add(JavaPlugin plugin, String name) {
        plugin.init(name, new File(folder, "plugins/" + name));
        pluginManager.addPlugin(plugin);
        return plugin;
    }

    public void enable(JavaPlugin plugin) {
        // Only the plugin's own flag is set, while Bukkit enables through the plugin manager,
        // which also calls a PluginEnableEvent.
        plugin.setEnabled(true);
    }

    // Loads a plugin by its plugin.yml: its main class, data folder and commands with their aliases
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(InputStream pluginYml, ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(pluginYml);
        String name = description.get("name").toString();
        Class<?> main = Class.forName(description.get("main").toString(), true, loader);
        JavaPlugin plugin = add((JavaPlugin) main.getDeclaredConstructor().newInstance(), name);
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared == null
                ? Collections.<String, Map<String, Object>>emptyMap().entrySet() : declared.entrySet()) {
            Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
            List<String> aliasList = new ArrayList<>();
            if (aliases instanceof List) {
                for (Object alias : (List<?>) aliases) {
                    aliasList.add(alias.toString());
                }
            } else if (aliases != null) {
                aliasList.add(aliases.toString());
            }
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            plugin.getCommands().put(entry.getKey().toLowerCase(), command);
            // Only the name and aliases are registered, with none of the plugin:name fallback
            // labels Bukkit adds, and a later name or alias replaces an earlier one in this map.
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : aliasList) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        return plugin;
    }

    // Loads every plugins/*.jar, each through its own class loader
    public List<JavaPlugin> loadPlugins() throws Exception {
        List<JavaPlugin> loaded = new ArrayList<>();
        File[] jars = new File(folder, "plugins").listFiles((dir, file) -> file.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try (JarFile jarFile = new JarFile(jar)) {
                // Each jar's loader has only the server's loader as parent, so one plugin cannot
                // load another plugin's classes, which Bukkit's plugin class loaders allow.
                ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
                // A jar without a plugin.yml, or whose main class fails, throws out of the whole
                // loop, while Bukkit logs such a jar and goes on loading the others.
                loaded.add(loadPlugin(jarFile.getInputStream(jarFile.getEntry("plugin.yml")), loader));
            }
        }
        return loaded;
    }

    public void disablePlugins() {
        List<Plugin> plugins = pluginManager.getPlugins();
        Collections.reverse(plugins);
        // Only the enabled flag changes here, while Bukkit's disable also cancels the plugin's
        // tasks and unregisters its listeners.
        for (Plugin plugin : plugins) {
            ((JavaPlugin) plugin).setEnabled(false);
        }
    }

    public CraftPlayer join(String name) {
        CraftPlayer player = new CraftPlayer(this, name, getWorld("world").getSpawnLocation());
        players.put(name.toLowerCase(), player);
        // The join line goes only to the console output, not to players as Bukkit's join message
        // does, and a second join under the same name replaces the first player without a quit
        // event.
        print(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        if (players.get(player.getName().toLowerCase()) == player) {
            pluginManager.callEvent(new PlayerQuitEvent(player));
            players.remove(player.getName().toLowerCase());
            print(player.getName() + " left the game");
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        String[] args = new String[parts.length - 1];
        System.arraycopy(parts, 1, args, 0, args.length);
        return command.execute(sender, parts[0], args);
    }

    public void chat(CraftPlayer player, String message) {
        PlayerChatEvent event = new PlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            // The broadcast uses the message as passed in, not what the event holds after its
            // listeners ran, unlike Bukkit, which formats the event's message.
            broadcastMessage("<" + player.getName() + "> " + message);
        }
    }

    // One console line: a command, or join/op/quit NAME, or "NAME: /command" and "NAME: text" for a player
    public void handleLine(String line) {
        String[] words = line.trim().split(" +", 2);
        CraftPlayer named = words.length == 2 ? players.get(words[1].toLowerCase()) : null;
        int colon = line.indexOf(": ");
        CraftPlayer speaker = colon > 0 ? players.get(line.substring(0, colon).trim().toLowerCase()) : null;
        if (words[0].equals("join") && words.length == 2) {
            join(words[1]);
        } else if ((words[0].equals("op") || words[0].equals("quit")) && named != null) {
            if (words[0].equals("op")) {
                named.setOp(true);
            } else {
                quit(named);
            }
        } else if (speaker != null) {
            String said = line.substring(colon + 2);
            if (said.startsWith("/")) {
                dispatchCommand(speaker, said.substring(1));
            } else {
                chat(speaker, said);
            }
        } else if (!line.trim().isEmpty()) {
            dispatchCommand(console, line.trim().startsWith("/") ? line.trim().substring(1) : line);
        }
    }

    public void tick() {
        scheduler.tick();
        for (CraftWorld world : new ArrayList<>(worlds.values())) {
            world.tick();
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    public void print(String message) {
        System.out.println(ChatColor.stripColor(message));
    }

    public List<String> getConsoleMessages() {
        return consoleMessages;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name.toLowerCase());
    }

    @Override
    public World createWorld(WorldCreator creator) {
        CraftWorld world = worlds.get(creator.name().toLowerCase());
        if (world == null) {
            // No WorldInitEvent or WorldLoadEvent is called here, unlike Bukkit for a newly
            // created world.
            world = new CraftWorld(this, creator.name(), new File(folder, creator.name()));
            worlds.put(creator.name().toLowerCase(), world);
        }
        return world;
    }

    // As in Bukkit, the main world and a world with players in it stay loaded
    @Override
    public boolean unloadWorld(String name, boolean save) {
        World world = getWorld(name);
        if (world == null || world == getWorld("world") || !world.getPlayers().isEmpty()) {
            return false;
        }
        // The save flag is ignored and no WorldUnloadEvent is called, unlike Bukkit.
        return worlds.remove(name.toLowerCase()) != null;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public int broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        // The owner is dropped by both overloads, while Bukkit's inventory returns it from
        // getHolder.
        return new CraftInventory(size, "Chest");
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(size, title);
    }
}
