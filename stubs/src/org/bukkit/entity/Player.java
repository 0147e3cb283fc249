// Stand-in for Bukkit 1.13.2's org.bukkit.entity.Player, with the members the plugin calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.projectiles.ProjectileSource;

public interface Player extends HumanEntity, ProjectileSource {
    UUID getUniqueId();

    Player getPlayer();

    void sendTitle(String title, String subtitle);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean canSee(Player player);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    void setFlying(boolean value);

    void kickPlayer(String message);
}
