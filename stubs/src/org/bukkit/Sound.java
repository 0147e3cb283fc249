// Stand-in for Bukkit 1.13.2's org.bukkit.Sound: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_BELL,
    ENTITY_ENDER_DRAGON_GROWL,
    ENTITY_WITHER_DEATH
}
