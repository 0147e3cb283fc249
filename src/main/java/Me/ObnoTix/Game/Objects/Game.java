/*
 * Represents one match: startGame claims a free world whose Arenas.yml entry has the same Game
 * Mode, reads its style, rules and wall type, equips and places the players, sets up walls, the
 * build manager and teams, then registers itself in GameCatch.Games. stopGame rewards and
 * announces the winners, delists the game at once and, after a delay, returns everyone to the
 * lobby, rebuilds blocks and frees the world. Shared state lives in GameCatch collections keyed by
 * this Game or its world.
 */
package Me.ObnoTix.Game.Objects;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Files.PlayerData;
import Me.ObnoTix.Game.ArenaRules.BuildRule.BuildListeners;
import Me.ObnoTix.Game.ArenaRules.BuildRule.BuildRuleManager;
import Me.ObnoTix.Game.ArenaRules.NoBuildRule.noBuildRuleManager;
import Me.ObnoTix.Game.Enums.GameMode;
import Me.ObnoTix.Game.Enums.GameStile;
import Me.ObnoTix.Game.Enums.Rules;
import Me.ObnoTix.Game.Enums.WallType;
import Me.ObnoTix.Game.Enums.configEnums;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.GameModes.AmountVSAmmount.AVSAManager;
import Me.ObnoTix.Game.GameModes.Duos.DuoManager;
import Me.ObnoTix.Game.GameModes.Squads.SquadManager;
import Me.ObnoTix.Game.GameStiles.DStile.DropStile;
import Me.ObnoTix.Game.GameStiles.SStile.SpawnStile;
import Me.ObnoTix.Game.WallTypes.Barriers;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyListeners;
import Me.ObnoTix.MainCode.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class Game {
    /**
     * Per-player state that Spectating reads alive from; startGame equips and places these keys
     * but hands playerList to team setup and SpawnStile, so a player missing from one of the two
     * is skipped by the steps that use it.
     */
    private HashMap<Player, GamePlayer> playersInGame = new HashMap<>();
    private ArrayList<Player> playerList = new ArrayList<>();
    private World Arena;
    private GameMode gameMode;

    private GameStile gameStile;
    private Rules rules;
    private WallType wallType;

    //General Time Var
    private int Time = 0;
    private FileSetup ArenasFile = new FileSetup("Arenas.yml");
    private HashMap<Location, BlockState> brokenBlocks = new HashMap<>();

    public HashMap<Player, GamePlayer> getPlayersInGame() {
        return playersInGame;
    }

    public void setPlayersInGame(HashMap<Player, GamePlayer> playersInGame) {
        this.playersInGame = playersInGame;
    }

    public World getArena() {
        return Arena;
    }

    public void setArena(World arena) {
        Arena = arena;
    }

    public int getTime() {
        return Time;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public GameStile getGameStile() {
        return gameStile;
    }

    public Rules getRules() {
        return rules;
    }

    public WallType getWallType() {
        return wallType;
    }

    public ArrayList<Player> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(ArrayList<Player> playerList) {
        this.playerList = playerList;
    }

    public Game(GameMode gameMode) {
        this.gameMode = gameMode;
    }


    /**
     * Takes the first loaded world, in Bukkit.getWorlds order, that has a matching top-level key,
     * is not in GameCatch.WorldsInUse and has a Game Mode equal to this mode ignoring case; if
     * none matches, nothing is set and the game never joins GameCatch.Games.
     */
    public void startGame() {
        for (World w : Bukkit.getWorlds()) {
            //Find World
            ConfigurationSection section = ArenasFile.getFile().getConfigurationSection("");
            for (String s : section.getKeys(false)) {


                if (w.getName().equals(s) && !GameCatch.WorldsInUse.contains(w)
                        && ArenasFile.getFile().getString(s + ".Game Mode").equalsIgnoreCase(gameMode.name())) {
                    // Style, rules, wall type and Arena must all be set before
                    // teleportPlayersToGame, which switches on rules and gameStile and passes
                    // Arena to SpawnStile.
                    configEnums enums = new configEnums(w.getName());
                    this.gameStile = enums.getGameStile();
                    this.rules = enums.getRules();
                    this.wallType = enums.getWallType();

                    this.Arena = w;
                    // Marking the world in use keeps another Game from claiming it until
                    // stopGame's delayed cleanup releases it.
                    GameCatch.WorldsInUse.add(w);
                    teleportPlayersToGame();

                    if (wallType == WallType.Berriers) {
                        Barriers walls = new Barriers(this);
                        walls.startWalls();
                        GameCatch.gameWalls.put(this, walls);
                    }

                    GameCatch.gameBlockmanager.put(this, new BuildRuleManager(this));

                    // Only these three modes get teams, built from playerList rather than the
                    // playersInGame keys.
                    if (gameMode.equals(GameMode.Duos)) {
                        DuoManager.SetTeam(this, playerList);
                    }
                    if (gameMode.equals(GameMode.Squads)) {
                        SquadManager.SetTeam(this, playerList);
                    }
                    if (gameMode.equals(GameMode.AVSA)) {
                        AVSAManager.SetTeam(this, playerList);
                    }
                    // Joining Games is what lets Spectating act on this game's players; the return
                    // ends both loops so only one world is claimed.
                    GameCatch.Games.add(this);
                    return;
                }


            }


        }
    }

    //TODO unify these player show hide stuff
    private void showPlayers(Player p1, Player p) {
        if (p1 != p) {
            if (!p1.canSee(p)) {
                p1.showPlayer(p);
            }
            if (!p.canSee(p1)) {
                p.showPlayer(p1);
            }
        }
    }


    /**
     * Each winner is flagged through its playersInGame entry, so every player in winner has to be
     * a key there.
     */
    public void stopGame(ArrayList<Player> winner) {
        Game game = this;

        if (wallType == WallType.Berriers && GameCatch.gameWalls.containsKey(this)) {

            Barriers walls = GameCatch.gameWalls.get(this);
            walls.stopWalls();
            GameCatch.gameWalls.remove(this);
        }

        //TODO need to check what kind of game mode is played
        for (Player p : winner) {
            p.setAllowFlight(true);
            p.setFlying(true);
            playersInGame.get(p).setWonGame(true);
            PlayerData playerData = new PlayerData(p);
            playerData.addWin();
        }
        if (gameStile == GameStile.Drop) {
            if (GameCatch.gamePlayerBussList.containsKey(this)) {
                if (!GameCatch.gamePlayerBussList.get(this).isEmpty()) {
                    // Stops every bus of this game, walking from the last index down to zero,
                    // before the list is removed from the map.
                    for (int i = GameCatch.gamePlayerBussList.get(this).size() - 1; i >= 0; i--) {
                        GameCatch.gamePlayerBussList.get(this).get(i).stopBuss();
                    }
                    GameCatch.gamePlayerBussList.remove(this);
                }
            }
        }

        //Show the winner title to every player
        for (Player p : playersInGame.keySet()) {
            // One winner shows a single name, two are joined by and, more by commas (winners A, B,
            // C give A, B, C); an empty list shows no title.
            if (winner.size() == 1) {
                p.sendTitle(winner.get(0).getName() + "", " " + Names.WinMessage());
            }
            if (winner.size() == 2) {
                p.sendTitle(winner.get(0).getName() + " and " + winner.get(1).getName(), " " + Names.WinMessage());
            }
            if (winner.size() > 2) {
                p.sendTitle(winner.stream().map(Player::getName).collect(Collectors.joining(", ")), " " + Names.WinMessage());
            }
        }
        // Cleanup waits 70 ticks so the win title is seen before players move; it uses the
        // captured game because this inside the Runnable is the anonymous class.
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
            @Override
            public void run() {

                //first setp_ show players for everyone hide player for no one
                for (Player p : playersInGame.keySet()) {
                    for (Player p2 : playersInGame.keySet()) {
                        showPlayers(p, p2);
                    }
                    if (p.getAllowFlight()) {
                        p.setFlying(false);
                        p.setAllowFlight(false);
                    }
                    p.setHealth(20);
                    p.getInventory().clear();
                    //To the LOBIYYY G
                    LobbyListeners.spawnPlayersToLobby(p);
                }
                //Clean teams
                if (GameCatch.Teammates.containsKey(game)) {
                    GameCatch.Teammates.remove(game);
                }


                if (GameCatch.gameBlockmanager.containsKey(game)) {
                    BuildRuleManager blockManager = GameCatch.gameBlockmanager.get(game);
                    // Calls rebuild on the manager created in startGame before the world is
                    // released below.
                    blockManager.rebuild();
                    GameCatch.gameBlockmanager.remove(game);

                }

                if (GameCatch.WorldsInUse.contains(Arena)) {
                    GameCatch.WorldsInUse.remove(Arena);
                }
            }
        }, 70L);


        // The game leaves Games now, before the delayed task runs, so from here Spectating no
        // longer cancels events for its dead players or blocks their chat.
        if (GameCatch.Games.contains(game)) {

            GameCatch.Games.remove(game);
        }
    }





    /**
     * Equips each player for the arena rules, any rule other than Build getting the NoBuild
     * inventory, then applies the style: drop style gives each player a bus and hides them, spawn
     * style spawns playerList together and makes everyone visible.
     */
    private void teleportPlayersToGame() {
        for (Player player : playersInGame.keySet()) {
            switch (rules) {
                case Build:
                    BuildListeners.setPlayerInventory(player);
                    break;
                case NoBuild:
                    noBuildRuleManager.setInventory(player);
                    break;
                default:
                    noBuildRuleManager.setInventory(player);
            }


            // The start title and growl play at once; the drop hint follows 80 ticks later.
            if (gameStile == GameStile.Drop) {
                DropStile buss = new DropStile(this, player);
                buss.startBuss();
                player.sendTitle(Names.GameStartTitle() + "", Names.GameStartSubTitle() + "");
                player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 10, 1);
                //Info for Drop Stile
                Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        player.sendTitle("", "Left Click to Drop!");

                    }
                }, 80L);

                // Each player is hidden from every other, so after the loop nobody sees anyone
                // until stopGame's cleanup shows them again.
                for (Player other : playersInGame.keySet()) {
                    if (player != other) {
                        other.hidePlayer(player);
                    }
                }
            }


        }
        if (gameStile == GameStile.Spawn) {
            SpawnStile spawnStile = new SpawnStile(Arena, playerList, this);
            spawnStile.spawnPlayer();
            spawnStile.StartCounter();
            GameCatch.SpawnStileHashMap.put(this, spawnStile);
            for (Player viewer : playersInGame.keySet()) {
                for (Player target : playersInGame.keySet()) {
                    showPlayers(viewer, target);
                }
            }
        }
    }


}
