/*
 * Pairs Duos players into teams of two and places players into the shared LobbyCatch.DuoQueue
 * list. SetTeam splits an ordered player list into numbered pairs and stores them in
 * GameCatch.Teammates under the game for the damage listener. findGame turns away a player who is
 * already in any duo queue. Otherwise it adds them to the first queue with room, or creates and
 * starts a new Duos queue when every queue is full or none exists.
 */
package Me.ObnoTix.Game.GameModes.Duos;

import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Game.Enums.GameMode;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyCatch;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object.Queue;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class DuoManager {

        public static void SetTeam(Game game, ArrayList<Player> players) {
            HashMap<Integer, ArrayList<Player>> teams  = new HashMap<>();


            Integer teamNumber = 0;
            // Walks the list two at a time with team numbers from 1; a leftover last player forms
            // no stored pair, so with 5 players teams 1 and 2 hold indexes 0 and 1 and 2 and 3,
            // and index 4 uses number 3 but gets no entry.
            for (int i = 0; i < players.size(); i = i + 2) {
                teamNumber++;
                ArrayList<Player> duo = new ArrayList<>();
                duo.add(players.get(i));

                if(i+1 <= players.size()-1) {
                    duo.add(players.get(i + 1));
                    teams.put(teamNumber, duo);
                }
            }

            // Replaces any team map stored earlier for this game.
            GameCatch.Teammates.put(game, teams);
        }


    //To Add players to the queue
    public static void findGame(Player p){
        boolean noSpace = false;
        boolean playerInQueue = false;
        if(!LobbyCatch.DuoQueue.isEmpty()){
            // Checks membership across every duo queue first, so a player is never added to two of
            // them.
            for ( Queue queue : LobbyCatch.DuoQueue) {
                if(queue.getQueueList().contains(p)){
                    playerInQueue = true;
                }
            }
            if(!playerInQueue) {
                for (Queue queue : LobbyCatch.DuoQueue) {
                    // Takes the first queue whose size is below its maximum.
                    if (!(queue.getQueueList().size() >= queue.getMaxPlayerSize())) {
                        ArrayList<Player> players = queue.getQueueList();
                        players.add(p);

                        // Writes the extended list back to the entry of DuoQueue that equals this
                        // queue.
                        for (int i = 0; i < LobbyCatch.DuoQueue.size(); i++) {
                            if (LobbyCatch.DuoQueue.get(i).equals(queue)) {
                                LobbyCatch.DuoQueue.get(i).setQueueList(players);
                            }
                        }

                        p.sendMessage("" + (Names.AddToQueueMessage()));
                        return;
                    }else{
                        noSpace = true;
                    }
                }
                // Reached only when every existing queue was full, because a queue with room
                // returns early.
                if (noSpace) {
                    Queue queue = new Queue(GameMode.Duos);
                    ArrayList<Player> players = queue.getQueueList();
                    players.add(p);
                    p.sendMessage("" + (Names.AddToQueueMessage()));
                    queue.startQueue();
                }
            }else{
                p.sendMessage(Names.AllReadyInQueueMessage());
            }
        }else{
            // With no duo queues at all, the player goes into a fresh Duos queue's list before it
            // is started.
            Queue queue = new Queue(GameMode.Duos);
            ArrayList<Player> players = queue.getQueueList();
            players.add(p);

            for (int i = 0; i < LobbyCatch.DuoQueue.size(); i++) {
                if (LobbyCatch.DuoQueue.get(i).equals(queue)) {
                    LobbyCatch.DuoQueue.get(i).setQueueList(players);
                }
            }

            p.sendMessage("" + (Names.AddToQueueMessage()));
            queue.startQueue();
        }
    }
}
