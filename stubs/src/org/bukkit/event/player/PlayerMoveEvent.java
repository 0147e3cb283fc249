// Stand-in for Bukkit 1.13.2's org.bukkit.event.player.PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerCancellableEvent {
    /**
     * Bukkit's also takes from and to.
     */
    public PlayerMoveEvent(Player player) {
        super(player);
    }
}
