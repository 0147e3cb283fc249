package Me.ObnoTix.Game.WallTypes;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.MainCode.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

public class Rain {

    private Game game;
    private FileSetup arenas = new FileSetup("Arenas.yml");

    /*
     * ints that will be used to count and run the scheduler (Minecraft world border code)
     * a double to represent time
     */
    private Integer seconds = 0, minutes = 0;
    private double timeBeforeWallChages = 0;
    private Integer wallsSeconds = 0, wallsID = 0;

    /*
     * Some field that will be used for tracking wall movements and damages to players outside of the wall
     */
    private Integer wallsSize = 0, wallsOldSize = 0, sizeOfWallChange = 0,
            changes = 0, damageTime = 2;
    private boolean wallChanging = false,
        wallsMessage = false;

    public Rain(Game game) {
        this.game = game;
        timeBeforeWallChages = arenas.getFile().getDouble(game.getArena().getName() + ".Time Before Wall Change");
    }

    public void run(){
       if (game.getArena().getWeatherDuration() < Integer.MAX_VALUE)
       game.getArena().setWeatherDuration(Integer.MAX_VALUE);
    }

    //Start the walls
    public void startWalls() {
        wallsOldSize =(int) game.getArena().getWorldBorder().getSize();
        wallsID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {
            @Override
            public void run() {
                Counters();
                Movement();
                messages();
            }
        }, 0, 20);
    }

    //Stop the walls
    public void stopWalls() {
        //Stops the scheduler and resets world border
        Bukkit.getScheduler().cancelTask(wallsID);
        Integer mapSize = arenas.getFile().getInt(game.getArena().getName() + ".Map Max Size");
        game.getArena().getWorldBorder().setSize(mapSize);
    }

    /*
     * Counter for when walls move, seconds and minutes
     */
    private void Counters(){
            seconds++;
            damageTime--;
            if (seconds == 60) {
                minutes++;
                seconds = 0;
            }
        if (wallsSeconds == 0) {
            wallsSeconds = (int) (timeBeforeWallChages * 60);
        }

        if (!wallChanging) {
            wallsSeconds--;
            if (wallsSeconds == 0) {
                Changes();
            }
        }
    }

    //gets the amount of times the walls will change and divides the map size by By how many times it should change
    private void Changes() {
        Integer maxNumberOfChanges = arenas.getFile().getInt(game.getArena().getName() + ".Amount of Wall Changes");
        Integer mapSize = arenas.getFile().getInt(game.getArena().getName() + ".Map Max Size");

        if (changes < maxNumberOfChanges) {
            if (wallsSize == 0) {
                wallsSize = mapSize;
            }

            sizeOfWallChange = mapSize / maxNumberOfChanges;
            wallsSize = wallsSize - sizeOfWallChange;

            changes++;
            wallChanging = true;
        }
    }

    private void Movement() {
        if (wallChanging) {
            if (wallsOldSize > wallsSize) {
                wallsOldSize = wallsOldSize - 2;
            }
            if (wallsOldSize <= wallsSize) {
                wallsMessage = false;
                wallsSeconds = 0;
                wallChanging = false;
                wallsSize = wallsOldSize;
            }

        }
    }

    public void test(){
        for (int x = 0; x <= wallsOldSize; x++){
        }

    }

    /*
     * sends the messages to the players telling them a wall as changed or is changing
     */
    private void messages() {
        Integer maxNumberOfChanges = arenas.getFile().getInt(game.getArena().getName() + ".Amount of Wall Changes");

        if (changes < maxNumberOfChanges) {
            if (wallsSeconds == 30) { //If the seconds of walls equals 30 send a subtitle to the players
                for (Player p : game.getPlayersInGame().keySet()){
                    p.sendTitle(wallsSeconds + " Seconds", "before walls move!");
                }
            }
            if (wallsSeconds <= 10 && wallsSeconds >= 1) { //If the seconds of walls is less then or equal to ten send a subtitle to the players
                for (Player p : game.getPlayersInGame().keySet()){
                p.sendTitle(wallsSeconds + " Seconds", "before walls move!");
                }
            }
            if (!wallsMessage){
                if (wallsSeconds == 0 && wallChanging) { //If the wall seconds equals 0 and the walls move, send message to the players that the walls are moving
                    for (Player p : game.getPlayersInGame().keySet()){
                    p.sendTitle("", "The walls are Moving!");
                    }
                    //Finally change wallsMessage to true to make sure the message doesn't run more than once
                    wallsMessage = true;
                }
            }
        }
    }

    public void findAndReplace(Location location){
        if (location.getBlock().getBiome() != Biome.OCEAN)
            location.getBlock().setBiome(Biome.OCEAN);
    }

    public void dealDamage(Player player){
        if (player.getLocation().getBlock().getBiome().equals(Biome.OCEAN))
            player.damage(2);
    }
}
