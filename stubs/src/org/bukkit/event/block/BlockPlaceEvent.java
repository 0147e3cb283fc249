// Stand-in for Bukkit 1.13.2's org.bukkit.event.block.BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class BlockPlaceEvent extends CancellableEvent {
    private final Block placedBlock;
    private final Player player;

    /**
     * Bukkit's constructor also needs the item in hand and more.
     */
    public BlockPlaceEvent(Block placedBlock, Player player) {
        this.placedBlock = placedBlock;
        this.player = player;
    }

    public Block getBlock() {
        return placedBlock;
    }

    public Player getPlayer() {
        return player;
    }
}
