/*
 * Groups AVSA players into teams of four and places players into the shared LobbyCatch.SetNumQueue
 * list. SetTeam splits an ordered player list into numbered teams and stores them in
 * GameCatch.Teammates under the game, where the damage listener reads them. findGame turns away a
 * player who is already in any of these queues. Otherwise it adds them to the first queue below
 * its size limit, or creates and starts a new AVSA queue when none has room or the list is empty.
 */
package Me.ObnoTix.Game.GameModes.AmountVSAmmount;

import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Game.Enums.GameMode;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyCatch;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object.Queue;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class AVSAManager {

    public static void SetTeam(Game game, ArrayList<Player> players) {
        HashMap<Integer, ArrayList<Player>> teams = new HashMap<>();


        Integer teamNumber = 0;
        // Walks the list four at a time with team numbers starting at 1, and only complete groups
        // are stored: with 10 players, team 1 gets indexes 0 to 3 and team 2 gets 4 to 7, while
        // the group starting at index 8 has no index 11, so number 3 is used up and players 8 and
        // 9 get no team.
        for (int i = 0; i < players.size(); i = i + 4) {
            teamNumber++;
            ArrayList<Player> team = new ArrayList<>();
            team.add(players.get(i));

            if (i + 3 <= players.size() - 1) {
                team.add(players.get(i + 1));
                team.add(players.get(i + 2));
                team.add(players.get(i + 3));
                teams.put(teamNumber, team);
            }
        }

        // Replaces any team map stored earlier for this game.
        GameCatch.Teammates.put(game, teams);
    }

    //To Add players to the queue
    public static void findGame(Player p) {
        boolean noSpace = false;
        boolean playerInQueue = false;
        if (!LobbyCatch.SetNumQueue.isEmpty()) {
            // This first pass only checks membership across every queue, so a player cannot be
            // placed into a second queue.
            for (Queue queue : LobbyCatch.SetNumQueue) {
                if (queue.getQueueList().contains(p)) {
                    playerInQueue = true;
                }
            }
            if (!playerInQueue) {
                for (Queue queue : LobbyCatch.SetNumQueue) {
                    // Takes the first queue with room; a size equal to or above the maximum counts
                    // as full.
                    if (!(queue.getQueueList().size() >= queue.getMaxPlayerSize())) {
                        ArrayList<Player> players = queue.getQueueList();
                        players.add(p);

                        // Writes the extended list back to the entry of the shared list that
                        // equals this queue.
                        for (int i = 0; i < LobbyCatch.SetNumQueue.size(); i++) {
                            if (LobbyCatch.SetNumQueue.get(i).equals(queue)) {
                                LobbyCatch.SetNumQueue.get(i).setQueueList(players);
                            }
                        }

                        p.sendMessage("" + Names.AddToQueueMessage());
                        // Returning here ends the search, so the player joins exactly one queue.
                        return;
                    } else {
                        noSpace = true;
                    }
                }
                // Reaching this point means every queue was full, and since the list was not empty
                // at least one was checked, so noSpace is true.
                if (noSpace) {
                    Queue queue = new Queue(GameMode.AVSA);
                    ArrayList<Player> players = queue.getQueueList();
                    players.add(p);
                    p.sendMessage("" + (Names.AddToQueueMessage()));
                    queue.startQueue();
                }
            } else {
                p.sendMessage(Names.AllReadyInQueueMessage());
            }
        } else {
            // With no queues at all, the player is added to a fresh AVSA queue's own list before
            // startQueue runs.
            Queue queue = new Queue(GameMode.AVSA);
            ArrayList<Player> players = queue.getQueueList();
            players.add(p);

            for (int i = 0; i < LobbyCatch.SetNumQueue.size(); i++) {
                if (LobbyCatch.SetNumQueue.get(i).equals(queue)) {
                    LobbyCatch.SetNumQueue.get(i).setQueueList(players);
                }
            }

            p.sendMessage("" + (Names.AddToQueueMessage()));
            queue.startQueue();
        }
    }
}
