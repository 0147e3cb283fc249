package Me.ObnoTix;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

// Test helper: the stand-in server in a fresh folder, with Battle Royal Plus loaded from the classpath
// by its plugin.yml and enabled as the server enables it. One server per test class (one JVM each).
public final class StandIn {
    public static CraftServer server;
    public static JavaPlugin plugin;
    public static File dataFolder;

    private StandIn() {
    }

    // settings: triples of file name, path and value, set over the bundled defaults before enabling
    public static CraftServer start(Object... settings) throws Exception {
        File folder = Files.createTempDirectory("brp").toFile();
        dataFolder = new File(folder, "plugins/BattleRoyalPlus");
        for (int i = 0; i < settings.length; i += 3) {
            String name = (String) settings[i];
            YamlConfiguration file = new File(dataFolder, name).exists() ? file(name) : new YamlConfiguration();
            try (InputStream bundled = StandIn.class.getClassLoader().getResourceAsStream(name)) {
                Scanner scanner = bundled == null ? null : new Scanner(bundled, "UTF-8").useDelimiter("\\A");
                if (scanner != null && scanner.hasNext() && !new File(dataFolder, name).exists()) {
                    file.loadFromString(scanner.next());
                }
            }
            file.set((String) settings[i + 1], settings[i + 2]);
            file.save(new File(dataFolder, name));
        }
        server = CraftServer.start(folder);
        ClassLoader loader = StandIn.class.getClassLoader();
        plugin = server.loadPlugin(loader.getResourceAsStream("plugin.yml"), loader);
        server.enable(plugin);
        return server;
    }

    public static YamlConfiguration file(String name) {
        return YamlConfiguration.loadConfiguration(new File(dataFolder, name));
    }

    // Changes a setting in the data folder while the server runs
    public static void set(String name, String path, Object value) throws Exception {
        YamlConfiguration file = file(name);
        file.set(path, value);
        file.save(new File(dataFolder, name));
    }

    public static CraftPlayer join(String name, boolean op) {
        CraftPlayer player = server.join(name);
        player.setOp(op);
        return player;
    }

    // The player opens the game menu with /brp joingame and clicks a slot (Solo 0, Duos 2, Squads 4, AVSA 6)
    public static InventoryClickEvent clickMenu(CraftPlayer player, int slot) {
        server.dispatchCommand(player, "brp joingame");
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), player.getOpenInventory().getTopInventory(), slot);
        server.getPluginManager().callEvent(event);
        return event;
    }

    public static String last(CraftPlayer player) {
        return player.getMessages().isEmpty() ? null : player.getMessages().get(player.getMessages().size() - 1);
    }

    public static String text(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
