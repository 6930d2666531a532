package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/** Stand-in for Bukkit's BlockBreakEvent. */
public class BlockBreakEvent extends BlockEvent implements Cancellable {
    /**
     * Bukkit's constructor also takes the breaking Player.
     */
    public BlockBreakEvent(Block block) {
        super(block);
    }
}
