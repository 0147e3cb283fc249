/*
 * Keeps players still during a game's countdown by cancelling any move of a player who is in a
 * game's arena world and among that game's SpawnStile players, until SpawnStile removes the game
 * from GameCatch.SpawnStileHashMap at zero.
 */
package Me.ObnoTix.Game.GameStiles.SStile;

import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SpawnStileListeners implements Listener {

//    stops player mofment
    @EventHandler
    public void stopMovement(PlayerMoveEvent e) {
        if (!GameCatch.SpawnStileHashMap.isEmpty()) {
            for (Game game : GameCatch.SpawnStileHashMap.keySet()) {
                if (e.getPlayer().getLocation().getWorld().getName().equals(game.getArena().getName()) && GameCatch.SpawnStileHashMap.get(game).getPlayers().contains(e.getPlayer())) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
