/*
 * Plugin entry point that Bukkit calls on enable and disable. Enable sets the shared static
 * instance first, prepares and verifies the YAML files, and loads GUI and chest data. It then
 * registers listeners and the BRP command, loads build block lists, runs MySQL setup, and hooks
 * optional plugins. Last, it loads the worlds named in Arenas.yml and Lobbies.yml. Disable saves
 * the seven YAML files.
 */
package Me.ObnoTix.MainCode;

import Me.ObnoTix.Commands.MainCommands;
import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.MySQL.SQLConnection;
import Me.ObnoTix.Files.VerificationOfFiles.ArenaFile;
import Me.ObnoTix.Files.VerificationOfFiles.BlocksFile;
import Me.ObnoTix.Files.VerificationOfFiles.ConfigFile;
import Me.ObnoTix.GUIMENUS.GUIFileCheckup;
import Me.ObnoTix.GUIMENUS.MenuEventListener;
import Me.ObnoTix.GUIMENUS.SelectGame.selectGameListeners;
import Me.ObnoTix.Game.ArenaRules.BuildRule.BuildListeners;
import Me.ObnoTix.Game.ArenaRules.BuildRule.PickAxeCharacters;
import Me.ObnoTix.Game.ArenaRules.NoBuildRule.noBuildRuleListeners;
import Me.ObnoTix.Game.GameModes.GameModeListener;
import Me.ObnoTix.Game.GameStiles.DStile.DropStileListeners;
import Me.ObnoTix.Game.GameStiles.SStile.SpawnStileListeners;
import Me.ObnoTix.Game.Listeners.InGame;
import Me.ObnoTix.Game.Listeners.Spectating;
import Me.ObnoTix.Game.Loot.Chest;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyListeners;
import Me.ObnoTix.OtherPlugins.Dependents.ProtocolLib;
import Me.ObnoTix.OtherPlugins.SoftDependets.MVdWPlaceHolders;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    /**
     * Static handle to the running plugin, used as the owner when listeners are registered.
     */
    public static Main plugin;
    @Override
    public void onEnable() {
        Bukkit.getServer().getConsoleSender().sendMessage("[Battle Royal Plus]" + ChatColor.GREEN + "Enabling Plugin....");

        // Set before anything else so the code run below can reach the plugin through this field.
        plugin = this;

        //Creates all Files
        FileSetup blocks = new FileSetup("Blocks.yml");
        FileSetup chestItems = new FileSetup("Chest Items.yml");
        FileSetup config = new FileSetup("Config.yml");
        FileSetup names = new FileSetup("Names.yml");
        FileSetup data = new FileSetup("Player Data.yml");
        FileSetup arenas = new FileSetup("Arenas.yml");
        FileSetup lobbies = new FileSetup("Lobbies.yml");

        //Copies Contents of the files
        arenas.create();
        lobbies.copy();
        data.copy();
        names.copy();
        blocks.copy();
        chestItems.copy();
        config.copy();

        //Fill up the files so there is no errors and setup the arraylist
        ArenaFile.FileVerify();
        ConfigFile.verify();
        BlocksFile.Verify();


        GUIFileCheckup guiFileCheckup = new GUIFileCheckup();
        guiFileCheckup.CheckData();

        // Built here and filled with items later, once all setup has run.
        Chest itemsInChest = new Chest();


        //Listeners
        Bukkit.getPluginManager().registerEvents(new BuildListeners(), plugin);
        Bukkit.getPluginManager().registerEvents(new PickAxeCharacters(), plugin);
        Bukkit.getPluginManager().registerEvents(new DropStileListeners(), plugin);
        Bukkit.getPluginManager().registerEvents(new GameModeListener(), plugin);
        Bukkit.getPluginManager().registerEvents(new InGame(), plugin);
        Bukkit.getPluginManager().registerEvents(new Spectating(), plugin);
        Bukkit.getPluginManager().registerEvents(new LobbyListeners(), plugin);
        Bukkit.getPluginManager().registerEvents(new noBuildRuleListeners(), plugin);
        Bukkit.getPluginManager().registerEvents(new selectGameListeners(), plugin);
        Bukkit.getPluginManager().registerEvents(new SpawnStileListeners(), plugin);
        Bukkit.getPluginManager().registerEvents(new MenuEventListener(), plugin);
        new LobbyListeners().stopTime();

        //Commands
        getCommand("BRP").setExecutor(new MainCommands());

        BuildListeners.loadBuildMaterials();
        BuildListeners.loadUnbreakableBlocks();

        //Mysql
        SQLConnection.mysqlSetup();

        //For each rarity we pull all items from the chest and put them into an array
        itemsInChest.itemGetter("Normal");
        itemsInChest.itemGetter("Rare");
        itemsInChest.itemGetter("Epic");
        itemsInChest.itemGetter("Legendary");


        //This checks if mvdplace is enable and registers all our placeholders
        if(Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")){
            MVdWPlaceHolders mvd = new MVdWPlaceHolders();
            mvd.registerPlayerHolders();
        }

        //This checks to see if protocolLib is enable and will run the following protocol code
        if(Bukkit.getPluginManager().isPluginEnabled("ProtocolLib")){
            ProtocolLib ptb = new ProtocolLib();
            ptb.stopSounds();
            ptb.glowTeamMates();
            ptb.glowOn();
        }


        // Fresh handles for the two files whose top-level keys are world names to load.
        FileSetup arenasFile = new FileSetup("Arenas.yml");
        FileSetup lobbiesFile = new FileSetup("Lobbies.yml");
        ConfigurationSection aSection = arenasFile.getFile().getConfigurationSection("");
        ConfigurationSection lSection = lobbiesFile.getFile().getConfigurationSection("");
        // For each arena name, createWorld is called once for every loaded world with a different
        // name; Bukkit.createWorld loads or generates that world, and once it is loaded later
        // calls return the same world.
        for(String name : aSection.getKeys(false)){
            if(name != null){
                for(World w: Bukkit.getWorlds()){
                    if(!w.getName().equals(name)){
                        WorldCreator world = new WorldCreator(name);
                        Bukkit.createWorld(world);
                    }
                }
            }
        }
        // Lobby worlds are loaded the same way from Lobbies.yml's top-level keys.
        for(String name : lSection.getKeys(false)){
            if(name != null){
                for(World w: Bukkit.getWorlds()){
                    if(!w.getName().equals(name)){
                        WorldCreator world = new WorldCreator(name);
                        Bukkit.createWorld(world);
                    }
                }
            }
        }

        Bukkit.getServer().getConsoleSender().sendMessage("[Battle Royal Plus]" + ChatColor.GREEN + "Plugin Enabled");

    }

    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage("[Battle Royal Plus]" + ChatColor.GREEN + "Disabling Plugin....");


        //Saves All Files on shutdown
        FileSetup blocks = new FileSetup("Blocks.yml");
        FileSetup chestItems = new FileSetup("Chest Items.yml");
        FileSetup config = new FileSetup("Config.yml");
        FileSetup names = new FileSetup("Names.yml");
        FileSetup data = new FileSetup("Player Data.yml");
        FileSetup arenas = new FileSetup("Arenas.yml");
        FileSetup lobbies = new FileSetup("Lobbies.yml");


        blocks.save();
        chestItems.save();
        config.save();
        names.save();
        data.save();
        arenas.save();
        lobbies.save();


        Bukkit.getServer().getConsoleSender().sendMessage("[Battle Royal Plus]" + ChatColor.GREEN + "All Files Where Saved");
        Bukkit.getServer().getConsoleSender().sendMessage("[Battle Royal Plus]" + ChatColor.GREEN + "Plugin Disabled");
    }


}
