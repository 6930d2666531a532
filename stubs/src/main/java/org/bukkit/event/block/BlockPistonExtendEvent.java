package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

/** Stand-in for Bukkit's BlockPistonExtendEvent. */
public class BlockPistonExtendEvent extends BlockPistonEvent {
    /**
     * Bukkit's constructor also takes the piston's BlockFace direction.
     */
    public BlockPistonExtendEvent(Block piston, List<Block> blocks) {
        super(piston, blocks);
    }
}
