package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/** Stand-in for Bukkit's BlockPlaceEvent. */
public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    /**
     * Bukkit's constructor also takes the player, item and replaced state.
     */
    public BlockPlaceEvent(Block block) {
        super(block);
    }
}
