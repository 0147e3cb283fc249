/*
 * Treats players whose GamePlayer entry in a listed game is no longer alive as spectators,
 * cancelling their interaction, item pickup and damage, and blocks chat for everyone in any game.
 * Each handler finds the player by scanning GameCatch.Games, so a player counts only while their
 * game is still listed there.
 */
package Me.ObnoTix.Game.Listeners;

import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class Spectating implements Listener {

	/**
	 * Returns true when any listed game maps the player to a GamePlayer with alive false; a player
	 * in no game, or alive in every game, gets false.
	 */
	private boolean playerInGameAndSpectating(Player player) {
        if (!GameCatch.Games.isEmpty()) {
            for (Game game : GameCatch.Games) {
                if (game.getPlayersInGame().containsKey(player)) {
                    if (!game.getPlayersInGame().get(player).isAlive()) {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    /**
     * Makes two distinct players visible to each other, calling showPlayer only where one cannot
     * already see the other; hidePlayers below is the mirror image.
     */
    private static void showPlayers(Player p1, Player p) {
        if (p1 != p) {
            if (!p1.canSee(p)) {
                p1.showPlayer(p);
            }
            if (!p.canSee(p1)) {
                p.showPlayer(p1);
            }
        }
    }

    private static void hidePlayers(Player p1, Player p) {
        if (p1 != p) {

            if (p1.canSee(p)) {
                p1.hidePlayer(p);
            }
            if (p.canSee(p1)) {
                p.hidePlayer(p1);
            }

        }

    }

	@EventHandler()
	public void nointeract (PlayerInteractEvent e) {
		Player p = e.getPlayer();	
		if (playerInGameAndSpectating(p)) {
			e.setCancelled(true);
		}
		
	}
	@EventHandler()
	public void nopickup(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();		
		if (playerInGameAndSpectating(p)) {
			e.setCancelled(true);
		}
	}
	@EventHandler()
	public void noDamageByEntity(EntityDamageByEntityEvent e) {
        // Only player victims are checked: the hit is cancelled if the victim spectates or if the
        // attacker is a player who spectates, while hits on other entities pass.
        if (e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            if (playerInGameAndSpectating(p)) {
                e.setCancelled(true);
            }
            if (e.getDamager() instanceof Player) {
                Player damagerPlayer = (Player) e.getDamager();
                if (playerInGameAndSpectating(damagerPlayer)) {
                    e.setCancelled(true);
                }
            }
        }
	}
	@EventHandler()
	public void noDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            if (playerInGameAndSpectating(p)) {
                // Fire ticks are cleared as well, so a burning spectator stops burning instead of
                // only having each burn hit cancelled.
                p.setFireTicks(0);
                e.setCancelled(true);
            }
        }
	}
	@EventHandler()
	public void noChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
        // Unlike the other handlers this ignores alive, so living players are muted along with
        // spectators.
        if (!GameCatch.Games.isEmpty()) {
            for (Game game : GameCatch.Games) {
                if (game.getPlayersInGame().containsKey(p)) {
                    p.sendMessage("BRP You Can't Chat On a Game!");
                    e.setCancelled(true);
                }
            }
        }
	}
	
	
	
}
