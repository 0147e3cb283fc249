// Stand-in for CraftBukkit 1.13.2's living entity (on its own, a mob): location, health and the NMS handle
// with its metadata. damage() fires EntityDamageEvent and takes the health when it isn't cancelled.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import net.minecraft.server.v1_13_R2.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private final EntityLiving handle = new EntityLiving();
    private double health = 20;

    public CraftLivingEntity(Location location) {
        super(location);
    }

    public EntityLiving getHandle() {
        return handle;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
        }
        this.health = health;
    }

    @Override
    public void damage(double amount) {
        EntityDamageEvent event = new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            health = Math.max(0, health - event.getFinalDamage());
        }
    }

    @Override
    public boolean isDead() {
        return health <= 0;
    }

    @Override
    public void remove() {
        health = 0;
    }
}
