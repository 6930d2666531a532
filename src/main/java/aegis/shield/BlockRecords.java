/*
 * Turns each changed block into its world-qualified chunk key and adds that key to the shared
 * changed-chunk set.
 */
package aegis.shield;

import org.bukkit.World;

/** Records the chunk of each changed block. */
public final class BlockRecords {
    private final ChangedChunks chunks;

    public BlockRecords(ChangedChunks chunks) {
        this.chunks = chunks;
    }

    public void record(World world, int x, int y, int z) {
        chunks.add(BlockKeys.chunkKey(WorldKeys.idOf(world), x >> 4, z >> 4));
    }
}
