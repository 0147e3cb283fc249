/*
 * Places every player of a starting game on the arena's configured spawns and runs the countdown
 * before play. spawnPlayer hands out spawns in order. StartCounter sends a title and a sound once
 * per second from 10 down to 1, then a start title. At zero the task cancels itself and removes
 * the game from GameCatch.SpawnStileHashMap, which ends the movement freeze applied by
 * SpawnStileListeners.
 */
package Me.ObnoTix.Game.GameStiles.SStile;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.MainCode.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class SpawnStile implements Listener {

//    Fields

    private World arena;
    private FileSetup arenas = new FileSetup("Arenas.yml");
    private ArrayList<Integer> playerslots = new ArrayList<>();
    private int TaskID;
    /**
     * Seconds left, lowered once per run after every player is served, so all players see the same
     * number.
     */
    private Integer Counter = 10;
    private ArrayList<Player> players;
    private Game game;

    public SpawnStile(World world, ArrayList<Player> players, Game game) {
        this.arena = world;
        this.players = players;
        this.game = game;
    }

//    Gets


    public ArrayList<Player> getPlayers() {
        return players;
    }

    //    Methods

    public void spawnPlayer() {
        try {
            int spawns = 0, slot = 1;
            // Players take slots 1, 2, 3 in list order; with 3 spawns and 5 players the slots are
            // 1, 2, 3, 1, 2.
            for (Player player : players) {
                ConfigurationSection section = arenas.getFile().getConfigurationSection(arena.getName() + ".Random Spawns");
                spawns = section.getKeys(false).size();
                //More players than spawns: the next player takes the first spawn again
                if (slot > spawns) {
                    slot = 1;
                }

                double x = arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + slot + ".X");
                double y = arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + slot + ".Y");
                double z = arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + slot + ".Z");
                float yaw = (float) arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + slot + ".Yaw");
                float pitch = (float) arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + slot + ".Pitch");
                Location l = new Location(arena, x, y, z, yaw, pitch);
                player.teleport(l);
                // Dead players in the arena world are kicked, checked again as each player is
                // placed.
                if (!Bukkit.getWorld(l.getWorld().getName()).getPlayers().isEmpty()) {
                    for (Player dead : Bukkit.getWorld(l.getWorld().getName()).getPlayers()) {
                        if (dead.isDead()) {
                            dead.kickPlayer("You cant be in the arena when a new game starts!");
                        }
                    }
                }

                slot++;
            }
        } catch (NullPointerException e) {
            // A missing Random Spawns section stops the loop, and players placed before it keep
            // their spawn.
            e.printStackTrace();
        }
    }

    public void StartCounter() {
        // Starts at once and repeats every 20 ticks, one second, so the titles count 10 down to 1
        // over ten seconds before the start title.
        TaskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

            public void run() {

                for (Player player : players) {

                    if (Counter > 0) {
                        player.sendTitle(ChatColor.WHITE + "Game Starting in", ChatColor.GREEN + "" + Counter);
                        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, 10, 1);
                        player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, 10, 1);
                    }

                    // At 0 each player gets the start title, and cancelling the task and removing
                    // the game from the map end both the countdown and the freeze.
                    if(Counter == 0) {
                        player.sendTitle(ChatColor.WHITE + "Game Has Started", "");
                        player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 10, 1);
                        Bukkit.getScheduler().cancelTask(TaskID);
                        if (GameCatch.SpawnStileHashMap.containsKey(game)){
                            GameCatch.SpawnStileHashMap.remove(game);
                        }
                    }
                }
                Counter--;
            }

        }, 0L, 20L);
    }
}
