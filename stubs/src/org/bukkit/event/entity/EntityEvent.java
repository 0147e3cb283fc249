// Stand-in for Bukkit 1.13.2's org.bukkit.event.entity.EntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.CancellableEvent;

/**
 * Cancellable here; Bukkit's EntityEvent is not.
 */
public abstract class EntityEvent extends CancellableEvent {
    protected final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
