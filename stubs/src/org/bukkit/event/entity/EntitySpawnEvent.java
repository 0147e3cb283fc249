// Stand-in for Bukkit 1.13.2's org.bukkit.event.entity.EntitySpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntitySpawnEvent extends EntityEvent {
    public EntitySpawnEvent(Entity spawnee) {
        super(spawnee);
    }
}
