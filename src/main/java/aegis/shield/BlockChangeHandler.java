package aegis.shield;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Pushes a changed protected block to the players of its world: each gets a resync queued. */
public final class BlockChangeHandler {
    private final Viewers viewers;

    public BlockChangeHandler(Viewers viewers) {
        this.viewers = viewers;
    }

    /** A protected block was placed in a protected world. */
    public void handleChange(World world, Block block) {
        // The position is packed once for the whole loop, so every player is queued with the same
        // key.
        long position = BlockKeys.pack(block.getX(), block.getY(), block.getZ());
        // A world with no players queues nothing; each player gets one resync request keyed by its
        // unique id.
        for (Player player : world.getPlayers()) {
            viewers.requestResync(player.getUniqueId(), position);
        }
    }

    /** A block was broken; only a protected world's players are told. */
    public void handleChange(World world, Block block, WorldSettings settings) {
        // A disabled world sends nothing, so its players are never queued for the broken block.
        if (settings.isEnabled()) {
            handleChange(world, block);
        }
    }
}
