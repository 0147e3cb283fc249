package Me.ObnoTix.Game.GameModes.Squads;

import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Game.Enums.GameMode;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyCatch;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object.Queue;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class SquadManager {

    //Split teams

    public static void SetTeam(Game game, ArrayList<Player> players) {
        HashMap<Integer, ArrayList<Player>> teams = new HashMap<>();
        Integer teamNumber = 0;
        for (int i = 0; i < players.size(); i =i +4) {
            teamNumber++;
            ArrayList<Player> squad = new ArrayList<>();
            squad.add(players.get(i));
            if (i + 1 <= (players.size() - 1)) {
                squad.add(players.get(i + 1));
                if (i + 2 <= (players.size() - 1)) squad.add(players.get(i + 2));
                if (i + 3 <= (players.size() - 1)) squad.add(players.get(i +3));


                teams.put(teamNumber, squad);
            }
        }
        GameCatch.Teammates.put(game, teams);
    }

    public static void findGame(Player p) {

        boolean noSpace = false, playerInQueue = false;

        //Checks if there is any exisiting Queue
        if (!LobbyCatch.SquadQueue.isEmpty()) {

//            Checks if the player is in the Queue or not
            for (Queue queue : LobbyCatch.SquadQueue) {
                if (queue.getQueueList().contains(p)) {
                    playerInQueue = true;
                }
            }


//            if not in the queue he will continue
            if (!playerInQueue) {

//                will loop through the queue list to search for a queue with space
                for (Queue queue : LobbyCatch.SquadQueue) {

//                    if queue has space the player will be put in this queue list

                    if (queue.getQueueList().size() < queue.getMaxPlayerSize()) {


                        ArrayList<Player> players = queue.getQueueList();
                        players.add(p);

                        for (int i = 0; i < LobbyCatch.SquadQueue.size(); i++) {
                            if (LobbyCatch.SquadQueue.get(i).equals(queue)) {
                                LobbyCatch.SquadQueue.get(i).setQueueList(players);
                            }
                        }

//                        breaks the for each loop so it doesnt create a new queue


                        p.sendMessage(Names.AddToQueueMessage() + "");
                        return;


                    } else {
//                        shows so there is a player who has been detected to have no space in the queue
                        noSpace = true;
                    }
                }

//                creating new Queue
                if (noSpace) {
                    Queue queue = new Queue(GameMode.Squads);
                    ArrayList<Player> players = queue.getQueueList();
                    players.add(p);
                    p.sendMessage(Names.AddToQueueMessage() + "");

                    queue.startQueue();
                    return;
                }


            } else {
                //                if the player is in the queue it messages the player saying he is
                p.sendMessage(Names.AllReadyInQueueMessage());
                return;
            }
        } else {

//            creating new Queue

            Queue queue = new Queue(GameMode.Squads);
            ArrayList<Player> players = queue.getQueueList();
            players.add(p);

            for (int i = 0; i < LobbyCatch.SquadQueue.size(); i++) {
                if (LobbyCatch.SquadQueue.get(i).equals(queue)) {
                    LobbyCatch.SquadQueue.get(i).setQueueList(players);
                }
            }


            p.sendMessage(Names.AddToQueueMessage() + "");

            queue.startQueue();
        }

    }
}
