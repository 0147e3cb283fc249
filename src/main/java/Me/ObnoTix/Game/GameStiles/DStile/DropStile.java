/*
 * Carries one player in a straight line across an arena, then drops them. startBuss teleports the
 * player to a random configured spawn, registers this object in the game's GameCatch list and
 * starts a task that moves the player one block along Z toward the configured mid point every two
 * ticks. After Map Max Size runs, jump shows the player to the others and stopBuss cancels the
 * task, clears the block at the last position and lowers the player one block.
 */
package Me.ObnoTix.Game.GameStiles.DStile;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.MainCode.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class DropStile {

//    Fields
    private Player player;
    /**
     * Set by startBuss before the task starts, then changed in place by each step and by stopBuss.
     */
    private Location playerLocation;
    /**
     * Chosen on the first step where the player's Z differs from the mid point's, then fixed, so
     * the player keeps going past the mid point.
     */
    private String playerDirrection;
    private Integer taskID;
    private Game game;
    private World arena;
    private FileSetup arenas = new FileSetup("Arenas.yml");

//    Constructor

    public DropStile(Game game, Player player) {
        this.game = game;
        this.arena = game.getArena();
        this.player = player;
    }

//    Gets

    public Player getPlayer() {
        return player;
    }

    //    Methode
    private void blockloop()
    {
        // count rises before the check, so with Map Max Size 5 runs 1 to 4 move the player and run
        // 5, 8 ticks after start, jumps instead of moving.
        taskID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {
            int count = 0;
            public void run()
            {
                count++;
                if (count == arenas.getFile().getInt(arena.getName()+".Map Max Size")) {
                    jump();
                    return;
                }
                midPointFinder();
            }
        },0L,2L);
    }
    private void midPointFinder() {
        double x = arenas.getFile().getDouble(arena.getName()+".Mid Point.X");
        double y = arenas.getFile().getDouble(arena.getName() + ".Mid Point.Y");
        double z = arenas.getFile().getDouble(arena.getName() + ".Mid Point.Z");
        Location midPoint = new Location(arena, x, y, z);
        Location next = tryToMove(midPoint);
        player.teleport(next);
    }
    private Location tryToMove(Location l){
        // newL is playerLocation itself, so the new Z is stored and the next step starts one block
        // further on.
        Location newL = playerLocation;
        double z1 = l.getZ();
        double z2 = playerLocation.getZ();

        double z3 = z2;
        // Example: a player at Z 10 heading for a mid point at Z 30 gets South and Z 11, then 12,
        // 13 and so on; equal Z leaves the direction null and the position unchanged until a later
        // step.
        if (playerDirrection == null) {
            if (z1 > z2) {
                z3 = z3 + 1;
                playerDirrection = "South";
            }
            if (z1 < z2) {
                z3 = z3 - 1;
                playerDirrection = "North";
            }
        }else{
            if(playerDirrection.equalsIgnoreCase("South")) z3+=1;
            if(playerDirrection.equalsIgnoreCase("North")) z3-=1;
        }
        newL.setZ(z3);
        return newL;
    }

    public void startBuss() {
        int r;
        try {
            int spawns = 0;
            ConfigurationSection section = arenas.getFile().getConfigurationSection(arena.getName() + ".Random Spawns");
            spawns = section.getKeys(false).size();


            // Yields 1 to spawns, for example 4 spawns and Math.random() 0.6 give (int) 3.4 = 3.
            r = (int) (spawns * Math.random() + 1);

            if (r >= 1) {
                double x = arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + r + ".X");
                double y = arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + r + ".Y");
                double z = arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + r + ".Z");
                float yaw = (float) arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + r + ".Yaw");
                float pitch = (float) arenas.getFile().getDouble(arena.getName() + ".Random Spawns." + r + ".Pitch");
                Location l = new Location(arena, x, y, z, yaw, pitch);
                player.teleport(l);

                playerLocation = l;
                blockloop();
                // The game's list is created along with its first player, and stopBuss removes
                // this object from it again.
                if(GameCatch.gamePlayerBussList.containsKey(game)){
                    GameCatch.gamePlayerBussList.get(game).add(this);
                }else{
                    GameCatch.gamePlayerBussList.put(game, new ArrayList<>());
                    GameCatch.gamePlayerBussList.get(game).add(this);
                }

                if (!Bukkit.getWorld(l.getWorld().getName()).getPlayers().isEmpty()){
                    for (Player dead : Bukkit.getWorld(l.getWorld().getName()).getPlayers()){
                        if (dead.isDead()){
                            dead.kickPlayer("You cant be in the arena when a new game starts!");
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            // A missing Random Spawns section leaves section null, and then the player is neither
            // moved, registered nor stepped.
            e.printStackTrace();
        }
    }
    // Shows the jumping player to the other players in the game and sets him out of the buss
    public void jump() {
        for (Player other : game.getPlayersInGame().keySet()) {
            if (other != player) {
                other.showPlayer(player);
            }
        }
        stopBuss();
    }
    public void stopBuss(){
        // Cancelled first so the task cannot move the player again after the drop.
        Bukkit.getScheduler().cancelTask(taskID);
        arena.getBlockAt(playerLocation).setType(Material.AIR);
        Location l = playerLocation;
        l.setY(l.getY()-1);
        player.teleport(l);
        if(GameCatch.gamePlayerBussList.get(game).contains(this))
        GameCatch.gamePlayerBussList.get(game).remove(this);
    }
}
