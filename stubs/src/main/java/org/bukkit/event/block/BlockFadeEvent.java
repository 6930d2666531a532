package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/** Stand-in for Bukkit's BlockFadeEvent. */
public class BlockFadeEvent extends BlockEvent implements Cancellable {
    /**
     * Bukkit's constructor also takes the BlockState the block fades into.
     */
    public BlockFadeEvent(Block block) {
        super(block);
    }
}
