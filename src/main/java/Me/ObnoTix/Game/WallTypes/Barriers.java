package Me.ObnoTix.Game.WallTypes;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.PlayerData;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Listeners.InGame;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.MainCode.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.WorldBorder;
import org.bukkit.entity.Player;

public class Barriers {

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
    private Integer wallsSize = 0, sizeOfWallChange = 0,
            changes = 0, damageTime = 2;
    private boolean wallChanging = false,
            wallsMessage = false;

    public Barriers(Game game) {
        this.game = game;
        timeBeforeWallChages = arenas.getFile().getDouble(game.getArena().getName() + ".Time Before Wall Change");
    }

    //Start the barriers(minecraft world border)
    public void startWalls() {
        WorldBorder border = game.getArena().getWorldBorder();
            wallsID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {
            @Override
            public void run() {
                Damage(border);
                Counters(border);
                Movement(border);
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
    private void Counters(WorldBorder border){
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

    private void Movement(WorldBorder border) {
        if (wallChanging) {
            if (border.getSize() > wallsSize) {
                border.setSize(border.getSize() - 2);
            }
            if (border.getSize() <= wallsSize) {
                wallsMessage = false;
                wallsSeconds = 0;
                wallChanging = false;
                wallsSize = (int) border.getSize();
            }
        }
    }

    private void Damage(WorldBorder border) {
        if (damageTime <= 0) {
            for (Player player : game.getPlayersInGame().keySet()) {
                if (game.getPlayersInGame().get(player).isAlive()){
                    if (!border.isInside(player.getLocation())) {
                        border.setDamageAmount(0);
                        //If the wall damage would kill the player, handle the death instead of damaging
                        if (2 >= player.getHealth()) {

                            if (!GameCatch.Games.isEmpty()) {
                                for (int i = 0; i < GameCatch.Games.size(); i++) {
                                    if (GameCatch.Games.get(i).getPlayersInGame().containsKey(player)) {

                                        //Add a death to the players file
                                        PlayerData playerOneData = new PlayerData(player);
                                        playerOneData.addDeath();

                                        //Change player to not being alive
                                        GameCatch.Games.get(i).getPlayersInGame().get(player).setAlive(false);

                                        player.setAllowFlight(true);

                                        //Drop Player Items
                                        InGame.dropGameItems(player, game);

                                        //Teleports the dead player to the location of the first alive player in the game
                                        for (Player player1 : GameCatch.Games.get(i).getPlayersInGame().keySet()) {
                                            if (GameCatch.Games.get(i).getPlayersInGame().get(player1).isAlive()) {
                                                player.teleport(player1.getLocation());
                                                break;
                                            }
                                        }

                                        /*
                                        Send the messages to the players alerting them that a player died to the walls, and hide the dead player from the other players
                                         */
                                        for (Player player1 : GameCatch.Games.get(i).getPlayersInGame().keySet()) {
                                            player1.sendMessage(ChatColor.WHITE + "Player " + ChatColor.GREEN + player.getName() + ChatColor.WHITE + " was crushed by the walls!");
                                            if (player1 != player) {
                                                player1.hidePlayer(player);
                                            }
                                        }
                                        player.setHealth(20);

                                        //Check if the game is over
                                        InGame.gameCheck(GameCatch.Games.get(i));
                                        break;
                                    }
                                }
                            }
                        }
                        else {
                            player.damage(2);
                        }
                    }
                }
            }
            damageTime = 2;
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
}
