/*
 * Creates an arena from "/BRP Admin CreateArena <name>". It generates or loads a world with that
 * name, writes its default settings and two starting random spawns to Arenas.yml, then centres the
 * world border on the spawn and sizes it from the stored Map Max Size. It returns true whenever
 * args[1] matches, whatever the outcome, and false otherwise so Admin can try the other handlers.
 */
package Me.ObnoTix.Commands.SubCommands.ArenaCommands;

import Me.ObnoTix.Files.FileSetup;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

import static Me.ObnoTix.Files.Names.ErrorInCommandMessage;
import static Me.ObnoTix.Files.Names.PluginName;

public class CreateArena {

    public static boolean Command(CommandSender sender, String[] args) {
        if (args[1].equalsIgnoreCase("CreateArena")) {
            // Exactly three words are required: Admin, CreateArena and the world name.
            if (args.length == 3) {
                String worldname = args[2];
                FileSetup arenas = new FileSetup("Arenas.yml");
                // The empty path gives the root section, so its keys are the arena names at the
                // top level of the file.
                ConfigurationSection section = arenas.getFile().getConfigurationSection("");
                if (!(section.getKeys(false).isEmpty())) {
                    // the name is compared with every arena in the file; every branch returns
                    for (String worlds : section.getKeys(false)) {
                        // The name is refused if it is already a key in the file. It is also
                        // refused if a world of that name is already loaded, even when that world
                        // is not an arena.
                        if (!section.contains(worldname)) {
                            if (Bukkit.getWorld(worldname) == null) {
                                sender.sendMessage("" + PluginName() + " " + ChatColor.GREEN + "Creating " + worldname + " arena.");
                                WorldCreator w = new WorldCreator(worldname);
                                // createWorld loads the world folder if it exists on disk or
                                // generates a new one; the world is then fetched again by name.
                                Bukkit.createWorld(w);
                                World world1 = Bukkit.getWorld(worldname);
                                WorldBorder b = world1.getWorldBorder();
                                defaultConfig(arenas, worldname, world1);
                                b.setCenter(world1.getSpawnLocation());
                                setRandomSpawns(arenas, world1, worldname);
                                // The size comes from Map Max Size, which defaultConfig has just
                                // set to 400, so this call must stay after it. A border of 400
                                // reaches 200 blocks each way from the centre.
                                b.setSize(arenas.getFile().getInt(worldname + ".Map Max Size"));

                                sender.sendMessage("" + PluginName() + " " + ChatColor.GREEN + "You have created " + worldname + " arena.");

                                return true;
                            } else {
                                sender.sendMessage(PluginName() + " " + ChatColor.RED + "World all ready loaded");
                                return true;
                            }
                        } else {
                            sender.sendMessage(PluginName() + " " + ChatColor.RED + "World all ready in file");
                            return true;
                        }
                    }
                    sender.sendMessage("" + ErrorInCommandMessage());
                    return true;
                } else {
                    // With no arenas in the file the name cannot clash, so the world is created
                    // without the loaded-world check.
                    arenas.getFile().createSection(worldname);
                    sender.sendMessage("" + PluginName() + " " + ChatColor.GREEN + "Creating " + worldname + " arena.");
                    WorldCreator w = new WorldCreator("" + worldname);
                    Bukkit.createWorld(w);
                    World world1 = Bukkit.getWorld(worldname);
                    WorldBorder b = world1.getWorldBorder();
                    defaultConfig(arenas, worldname, world1);
                    b.setCenter(world1.getSpawnLocation());
                    setRandomSpawns(arenas, world1, worldname);
                    b.setSize(arenas.getFile().getInt(worldname + ".Map Max Size"));
                    sender.sendMessage("" + PluginName() + " " + ChatColor.GREEN + "You have created " + worldname + " arena.");

                    return true;
                }
            } else {
                sender.sendMessage("" + ErrorInCommandMessage());
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the default rules for one arena under its name key and saves the file. The Mid Point
     * starts at the world spawn, which is also where the border is centred.
     */
    public static void defaultConfig(FileSetup arenas, String worldname, World world) {
        arenas.getFile().createSection(worldname);
        arenas.getFile().set(worldname + ".Weather", false);
        arenas.getFile().set(worldname + ".Always Day", true);
        arenas.getFile().set(worldname + ".Mob Spawning", false);
        arenas.getFile().set(worldname + ".Build", true);
        arenas.getFile().set(worldname + ".Hunger", false);
        arenas.getFile().set(worldname + ".Health Regen", false);
        arenas.getFile().set(worldname + ".Time Before Wall Change", 1);
        arenas.getFile().set(worldname + ".Amount of Wall Changes", 9);
        arenas.getFile().set(worldname + ".Map Max Size", 400);
        arenas.getFile().set(worldname + ".Arena Rule", "Build");
        arenas.getFile().set(worldname + ".Game Mode", "Solo");
        arenas.getFile().set(worldname + ".Game Style", "Drop");
        arenas.getFile().set(worldname + ".Wall Type", "Barriers");
        arenas.getFile().set(worldname + ".Mid Point.X",world.getSpawnLocation().getX());
        arenas.getFile().set(worldname + ".Mid Point.Z",world.getSpawnLocation().getZ());
        arenas.getFile().set(worldname + ".Mid Point.Y",world.getSpawnLocation().getY());

        arenas.save();
    }

    /**
     * Stores spawns 1 and 2, 199 blocks either side of the world spawn along Z and 100 blocks
     * above it, each facing the centre. For example, spawn (0, 64, 0) gives spawn 1 at (0, 164,
     * -199) with yaw 1 and spawn 2 at (0, 164, 199) with yaw -180. Both are just inside the
     * default 400 border, and RandomSpawn's first free index afterwards is 3.
     */
    public static void setRandomSpawns(FileSetup arenas, World world, String worldname){
        arenas.getFile().set(worldname + ".Random Spawns." + 1 + ".X",world.getSpawnLocation().getX());
        arenas.getFile().set(worldname + ".Random Spawns." + 1 + ".Z",world.getSpawnLocation().getZ() - 199);
        arenas.getFile().set(worldname + ".Random Spawns." + 1 + ".Y",world.getSpawnLocation().getY() + 100);
        arenas.getFile().set(worldname + ".Random Spawns." + 1 + ".Yaw",1F);
        arenas.getFile().set(worldname + ".Random Spawns." + 1 + ".Pitch",-3.5F);

        arenas.getFile().set(worldname + ".Random Spawns." + 2 + ".X",world.getSpawnLocation().getX());
        arenas.getFile().set(worldname + ".Random Spawns." + 2 + ".Z",world.getSpawnLocation().getZ() + 199);
        arenas.getFile().set(worldname + ".Random Spawns." + 2 + ".Y",world.getSpawnLocation().getY() + 100);
        arenas.getFile().set(worldname + ".Random Spawns." + 2 + ".Yaw",-180F);
        arenas.getFile().set(worldname + ".Random Spawns." + 2 + ".Pitch",-3.5F);
        arenas.save();
    }


}
