package Me.ObnoTix.Game.GameModes.Solo;

import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Game.Enums.GameMode;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.LobbyCatch;
import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object.Queue;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class SoloManager {

    public static void findGame(Player p) {

        boolean noSpace = false, playerInQueue = false;

        //Checks if there is any exisiting Queue
        if (!LobbyCatch.SoloQueue.isEmpty()) {

//            Checks if the player is in the Queue or not
            for (Queue queue : LobbyCatch.SoloQueue) {
                if (queue.getQueueList().contains(p)) {
                    playerInQueue = true;
                }
            }


//            if not in the queue he will continue
            if (!playerInQueue) {

//                will loop through the queue list to search for a queue with space
                for (Queue queue : LobbyCatch.SoloQueue) {

//                    if queue has space the player will be put in this queue list

                    if (queue.getQueueList().size() < queue.getMaxPlayerSize()) {


                        ArrayList<Player> players = queue.getQueueList();
                        players.add(p);

                        for (int i = 0; i < LobbyCatch.SoloQueue.size(); i++) {
                            if (LobbyCatch.SoloQueue.get(i).equals(queue)) {
                                LobbyCatch.SoloQueue.get(i).setQueueList(players);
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
                    Queue queue = new Queue(GameMode.Solo);
                    ArrayList<Player> players = queue.getQueueList();
                    players.add(p);
                    p.sendMessage(Names.AddToQueueMessage() + "");

                    // Queue Timer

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

            Queue queue = new Queue(GameMode.Solo);
            ArrayList<Player> players = queue.getQueueList();
            players.add(p);

            for (int i = 0; i < LobbyCatch.SoloQueue.size(); i++) {
                if (LobbyCatch.SoloQueue.get(i).equals(queue)) {
                    LobbyCatch.SoloQueue.get(i).setQueueList(players);
                }
            }


            p.sendMessage(Names.AddToQueueMessage() + "");

            queue.startQueue();
        }
    }


}
