/*
 * Runs one matchmaking queue for a single game mode: players collect in a list, and a repeating
 * Bukkit task counts down and starts a Game once enough players wait and an arena world is free.
 * startQueue loads the mode's sizes and wait time from Config.yml, schedules the task, and
 * registers the queue in the mode's list in LobbyCatch; stopQueue undoes both. Each second the
 * task asks avaliableWorld, which builds this mode's arena list from Arenas.yml and compares it
 * with GameCatch.WorldsInUse. It then either counts down, tells players there are too few of them,
 * or tells them they are waiting for a world.
 */
package Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Game.Enums.GameMode;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.Game.Objects.GamePlayer;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyCatch;
import Me.ObnoTix.MainCode.Main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class Queue {
    //Config!
    private Integer taskID;
    private FileSetup Config = new FileSetup("Config.yml");
    /**
     * Top-level keys of Arenas.yml are matched against loaded world names by avaliableWorld, and
     * each key's "Game Mode" string decides which queue claims that world.
     */
    private FileSetup ArenasFile = new FileSetup("Arenas.yml");

    //Queue List
    private ArrayList<Player> queueList = new ArrayList<>();

    //Wait Timer
    private Integer queueTime = null;

    //Get Size per mode
    private Integer maxPlayerSize = null;
    /**
     * Stays null until checkForConfigFiles runs, and the repeating task unboxes it, so startQueue
     * must load config before it schedules the countdown.
     */
    private Integer minPlayerSize = null;

    //Not enough players to start message
    private Boolean notEnuffPlayers = false;

    /**
     * Tick counter for the "waiting for world" title: a value of 0 means send it on the next run,
     * and it is set back to 0 whenever a world is free, so the title shows at once the next time
     * none is.
     */
    private Integer waitTime = 0;

    /**
     * Same kind of counter for the not-enough-players title; set to 20 and lowered once per run,
     * so the title repeats about every 20 seconds while below the minimum.
     */
    private Integer noPlayerTime=0;

    //What game mode queue we are running
    private GameMode gameMode;

    //What arena world it will run on
    private ArrayList<World> arenas = new ArrayList<>();

    public ArrayList<Player> getQueueList() {
        return queueList;
    }

    /**
     * Replaces the list the running task reads on its next run, since the task reads the field
     * each time.
     */
    public void setQueueList(ArrayList<Player> queueList) {
        this.queueList = queueList;
    }

    //Constructor class
    public Queue(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    //Adds this queue to the correct arraylist and starts its countdown
    public void startQueue() {
        // The contains check makes a second startQueue call do nothing, so one queue never gets
        // two countdown tasks.
        switch (gameMode) {
            case Solo:
                if (!LobbyCatch.SoloQueue.contains(this)) {
                    // Config must load first: the task reads queueTime and minPlayerSize, which
                    // are null before this call.
                    checkForConfigFiles();
                    queueCounter();
                    LobbyCatch.SoloQueue.add(this);
                }
                break;
            case Duos:
                if (!LobbyCatch.DuoQueue.contains(this)) {
                    checkForConfigFiles();
                    queueCounter();
                    LobbyCatch.DuoQueue.add(this);
                }
                break;
            case Squads:
                if (!LobbyCatch.SquadQueue.contains(this)) {
                    checkForConfigFiles();
                    queueCounter();
                    LobbyCatch.SquadQueue.add(this);
                }
                break;
            case AVSA:
                if (!LobbyCatch.SetNumQueue.contains(this)) {
                    checkForConfigFiles();
                    queueCounter();
                    LobbyCatch.SetNumQueue.add(this);
                }
        }
    }

    //Removes this queue from the correct arraylist and stops its countdown
    public void stopQueue() {
        switch (gameMode) {
            case Solo:
                if (LobbyCatch.SoloQueue.contains(this)) {
                    LobbyCatch.SoloQueue.remove(this);
                    // taskID is assigned only in queueCounter, and this branch runs only when
                    // startQueue has put the queue in the list, so a task id is there to cancel.
                    Bukkit.getScheduler().cancelTask(taskID);
                    break;
                }
            case Duos:
                if (LobbyCatch.DuoQueue.contains(this)) {
                    LobbyCatch.DuoQueue.remove(this);
                    Bukkit.getScheduler().cancelTask(taskID);
                    break;
                }
            case Squads:
                if (LobbyCatch.SquadQueue.contains(this)) {
                    LobbyCatch.SquadQueue.remove(this);
                    Bukkit.getScheduler().cancelTask(taskID);
                    break;
                }
            case AVSA:
                if (LobbyCatch.SetNumQueue.contains(this)) {
                    LobbyCatch.SetNumQueue.remove(this);
                    Bukkit.getScheduler().cancelTask(taskID);
                }
        }

    }

    public Integer getMaxPlayerSize() {
        return maxPlayerSize;
    }



    public Integer getQueueTime() {
        return queueTime;
    }

    public void setQueueTime(Integer queueTime) {
        this.queueTime = queueTime;
    }

    public ArrayList<World> getArenas() {
        return arenas;
    }

    //Main method, countdown, and game starter
    private void queueCounter() {
        // Repeats every 20 ticks with no delay, about once a second on the server thread, so each
        // run is one second of queue time.
        taskID= Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {
            @Override
            public void run() {
                // A free world clears the waiting-title counter.
                if(avaliableWorld()){
                    waitTime=0;
                }

                if (avaliableWorld()) {
                    if (!queueList.isEmpty()) {
                        // Below the minimum, the countdown holds its value rather than resetting,
                        // and the else branch only shows the not-enough-players title.
                        if (queueList.size() >= minPlayerSize) {
                            for (Player player : queueList) {

                                // With a wait time of 60, players see the title at 30, then at
                                // each of 10 down to 1, and the game starts when it reaches 0.
                                if (queueTime == 30) {
                                    player.sendTitle(Names.GameCounterMessage(), queueTime + "");
                                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, 10, 1);
                                }

                                if (queueTime <=10 && queueTime >=1) {
                                    player.sendTitle(Names.GameCounterMessage(), queueTime + "");
                                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, 10, 1);

                                }

                                // Runs on the first player of the loop: one GamePlayer with fall
                                // damage off and fighting on is built for every queued player, not
                                // only the current one.
                                if (queueTime == 0) {
                                    HashMap<Player, GamePlayer> players = new HashMap<>();
                                    for (Player queuedPlayer : queueList) {
                                        GamePlayer gamePlayer = new GamePlayer();
                                        gamePlayer.setNoFallDamage(true);
                                        gamePlayer.setFight(true);
                                        players.put(queuedPlayer, gamePlayer);
                                    }
                                    Game game = new Game(gameMode);
                                    game.setPlayersInGame(players);
                                    game.setPlayerList(queueList);
                                    game.startGame();
                                    // Removes this queue from LobbyCatch and cancels this very
                                    // task, so the queue does not fire again.
                                    stopQueue();
                                    // Leaves run at once, skipping the other players in the loop
                                    // and the decrement below.
                                    return;
                                }

                            }
                            // Done once per run after the loop, so the timer drops one per second
                            // however many players are queued.
                            queueTime--;
                        } else {

                            // 0 means the counter has run out, so it restarts at 20; the decrement
                            // below then gives 19, and after 19 more runs it hits 0 and the title
                            // is sent.
                            if(noPlayerTime==0){
                                noPlayerTime=20;
                            }


                            if (!queueList.isEmpty()) {
                                noPlayerTime--;
                                if(noPlayerTime==0){
                                    for(Player player: queueList){
                                        player.sendTitle("", Names.NotEnoughPlayersMessage());

                                    }
                                }
                            }
                        }
                    }
                } else {

                    if (!queueList.isEmpty()) {
                        // Sends the title only when the counter is 0, then sets it to 20 and
                        // lowers it each run, so the title repeats about every 20 seconds.
                        if(waitTime==0){

                            for(Player player: queueList){
                                player.sendTitle("", Names.PluginName()+" Waiting for next available World");
                                waitTime=20;
                            }
                        }
                        waitTime--;
                    }

                }


            }
        }, 0, 20L);
    }


    //This is our arena catcher, depending on game mode we add all worlds to that arraylist that has the same game type
    public boolean avaliableWorld() {
        // The world list is built once and kept; it is rebuilt only while it is empty, for example
        // when no loaded world is set up for this mode.
        if (arenas.isEmpty()) {

            for (World w : Bukkit.getWorlds()) {
                // An empty path gives the root section, so getKeys(false) yields only the
                // top-level world names.
                ConfigurationSection section = ArenasFile.getFile().getConfigurationSection("");
                for (String s : section.getKeys(false)) {
                    if (w.getName().equals(s)) {

                        if (ArenasFile.getFile().getString(s + ".Game Mode").equalsIgnoreCase("Duos") && gameMode.equals(GameMode.Duos)
                                && !arenas.contains(w)) {
                            arenas.add(w);
                        }

                        if (ArenasFile.getFile().getString(s + ".Game Mode").equalsIgnoreCase("Solo") && gameMode.equals(GameMode.Solo)
                                && !arenas.contains(w)) {
                            arenas.add(w);
                        }

                        if (ArenasFile.getFile().getString(s + ".Game Mode").equalsIgnoreCase("Squads") && gameMode.equals(GameMode.Squads)
                                && !arenas.contains(w)) {
                            arenas.add(w);
                        }

                        if (ArenasFile.getFile().getString(s + ".Game Mode").equalsIgnoreCase("AVSA") && gameMode.equals(GameMode.AVSA)
                                && !arenas.contains(w)) {
                            arenas.add(w);
                        }
                    }
                }
            }
        }
        // All of this mode's arenas in use means no world is free; an empty arena list also counts
        // as all in use, so a mode with no arenas always waits.
        if(GameCatch.WorldsInUse.containsAll(arenas)){
            return false;
        }
        else if (arenas.size()>GameCatch.WorldsInUse.size()) {
            return true;
        }

        return true;
    }

    //For this we detect what type of game is being played and grab all of its values
    private void checkForConfigFiles() {
        // Reads "Game.<mode>.Queue Wait Time", "Queue Max Size" and "Queue Min Size"; Bukkit's
        // getInt gives 0 for a missing key, which would start the countdown at 0.
        switch (gameMode) {
            case Solo:
                queueTime = Config.getFile().getInt("Game.Solo.Queue Wait Time");
                maxPlayerSize = Config.getFile().getInt("Game.Solo.Queue Max Size");
                minPlayerSize = Config.getFile().getInt("Game.Solo.Queue Min Size");
                break;
            case Duos:
                queueTime = Config.getFile().getInt("Game.Duos.Queue Wait Time");
                maxPlayerSize = Config.getFile().getInt("Game.Duos.Queue Max Size");
                minPlayerSize = Config.getFile().getInt("Game.Duos.Queue Min Size");
                break;
            case Squads:
                queueTime = Config.getFile().getInt("Game.Squads.Queue Wait Time");
                maxPlayerSize = Config.getFile().getInt("Game.Squads.Queue Max Size");
                minPlayerSize = Config.getFile().getInt("Game.Squads.Queue Min Size");
                break;
            case AVSA:
                queueTime = Config.getFile().getInt("Game.AVSA.Queue Wait Time");
                maxPlayerSize = Config.getFile().getInt("Game.AVSA.Queue Max Size");
                minPlayerSize = Config.getFile().getInt("Game.AVSA.Queue Min Size");
        }
    }
}
