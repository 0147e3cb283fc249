/*
 * Cancels block breaking and block placing for any player who is a key in the player map of a
 * listed game whose rule is NoBuild. Both handlers share one lookup over the shared game list, so
 * players outside such a game break and place blocks normally.
 */
package Me.ObnoTix.Game.ArenaRules.NoBuildRule;

import Me.ObnoTix.Game.Enums.Rules;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class noBuildRuleListeners implements Listener {

    @EventHandler
    public void noBrake(BlockBreakEvent e) {
        if (e.getPlayer() instanceof Player) {
            if (findGame(e.getPlayer()) != null) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void noBuild(BlockPlaceEvent e) {
        if (e.getPlayer() instanceof Player) {
            if (findGame(e.getPlayer()) != null) {
                e.setCancelled(true);
            }
        }
    }

    /**
     * Returns the first game in GameCatch.Games that has the NoBuild rule and holds this player,
     * or null when the list is empty or no game matches.
     */
    public Game findGame(Player player) {
        if (!GameCatch.Games.isEmpty()) {
            for (Game game : GameCatch.Games) {
                if (game.getRules().equals(Rules.NoBuild)) {
                    if (game.getPlayersInGame().containsKey(player)) {
                        return game;
                    }
                }
            }
        }
        return null;
    }
}
