// Stand-in for Bukkit 1.13.2's org.bukkit.event.entity.EntityDamageEvent (no armour modifiers: final damage is the damage).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
    private final DamageCause cause;
    private double damage;

    public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
        super(damagee);
        this.cause = cause;
        this.damage = damage;
    }

    public DamageCause getCause() {
        return cause;
    }

    public double getFinalDamage() {
        return damage;
    }

    public enum DamageCause {
        CUSTOM,
        ENTITY_ATTACK,
        FALL,
        FIRE,
        FLY_INTO_WALL,
        LIGHTNING,
        MAGIC,
        PROJECTILE,
        SUFFOCATION
    }
}
