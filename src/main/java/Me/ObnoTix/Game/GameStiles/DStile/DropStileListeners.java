package Me.ObnoTix.Game.GameStiles.DStile;

import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class DropStileListeners implements Listener {

//    stops the player from moveing in the buss befor they fall out
    @EventHandler
    public void busmovementstop(PlayerMoveEvent e){
        Player p = e.getPlayer();
        if (!GameCatch.Games.isEmpty()) {
            for (Game game : GameCatch.Games) {
                if (GameCatch.gamePlayerBussList.containsKey(game)) {
                    for (DropStile dropStile : GameCatch.gamePlayerBussList.get(game)) {
                        if (dropStile.getPlayer().equals(p)) {
                            e.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
    //    removes the player from the buss list and sets him out of the buss
    @EventHandler
    public void bussJump(PlayerInteractEvent e)
    {
        Player p = e. getPlayer();
        if (!GameCatch.Games.isEmpty()) {

            //        loops through the games
            for (Game game : GameCatch.Games) {

                //        makes sure there is a entry witch the game as key in the hashmap    gamePlayerBussList
                if (GameCatch.gamePlayerBussList.containsKey(game)) {


                    for (int i = 0; i < GameCatch.gamePlayerBussList.get(game).size(); i++) {
                        if (GameCatch.gamePlayerBussList.get(game).get(i).getPlayer().equals(p)) {
                            GameCatch.gamePlayerBussList.get(game).get(i).jump();
                        }
                    }
                }
            }
        }
    }

}
