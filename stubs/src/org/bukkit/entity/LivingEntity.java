// Stand-in for Bukkit 1.13.2's org.bukkit.entity.LivingEntity (with Damageable's members).
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    double getHealth();

    void setHealth(double health);

    void damage(double amount);
}
