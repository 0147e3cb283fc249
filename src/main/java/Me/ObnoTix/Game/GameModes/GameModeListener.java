/*
 * Cancels damage between two players who share a team in the victim's game. The attacker is the
 * shooter when the damage cause is a projectile fired by a player, and otherwise the damaging
 * entity if it is a player. The victim's game is found by player key, and the team map stored for
 * it in GameCatch.Teammates is searched for a team that holds both players.
 */
package Me.ObnoTix.Game.GameModes;

import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class GameModeListener implements Listener {

    @EventHandler
    public void noDamageToTeamMates(EntityDamageByEntityEvent e) {
        Player p1 = null;
        Player p2 = null;
        boolean noArrowHit = true;

        // The projectile check runs first, and noArrowHit then keeps the direct-damager check from
        // replacing a shooter who was already found.
        if (e.getCause().equals(EntityDamageEvent.DamageCause.PROJECTILE)) {
            Projectile pj = (Projectile) e.getDamager();

            if (pj.getShooter() instanceof Player) {
                p1 = ((Player) pj.getShooter());
                noArrowHit = false;
            }
        }

        if (noArrowHit) {
            if (e.getDamager() instanceof Player) {
                p1 = ((Player) e.getDamager());
            }
        }

        if (e.getEntity() instanceof Player) {
            // With no player as attacker, such as a mob or a projectile from a non-player, the
            // damage goes through.
            if (p1 != null) {

                p2 = ((Player) e.getEntity()).getPlayer();

                if (findGame(p2) != null) {
                    Game game = findGame(p2);

                    // Without a stored team map for this game, the damage goes through unchanged.
                    if (GameCatch.Teammates.get(game) != null) {
                        for (ArrayList<Player> players : GameCatch.Teammates.get(game).values()) {
                            if (players.contains(p1)) {
                                if (players.contains(p2)) {
                                    e.setCancelled(true);
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Unlike the NoBuild lookup, this matches a game of any rule and returns the first listed game
     * that has the player as a key.
     */
    public Game findGame(Player player) {
        if (!GameCatch.Games.isEmpty()) {
            for (Game game : GameCatch.Games) {
                if (game.getPlayersInGame().containsKey(player)) {
                    return game;
                }
            }
        }
        return null;
    }
}
