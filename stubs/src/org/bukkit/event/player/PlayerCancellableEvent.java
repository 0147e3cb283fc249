// Part of the stand-in (not a Bukkit class): the cancel flag shared by the cancellable player events.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public abstract class PlayerCancellableEvent extends PlayerEvent implements Cancellable {
    private boolean cancel;

    public PlayerCancellableEvent(Player who) {
        super(who);
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
