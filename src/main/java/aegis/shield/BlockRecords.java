package aegis.shield;

import org.bukkit.World;

/** Records the chunk of each changed block. */
public final class BlockRecords {
    private final j chunks;

    public BlockRecords(j chunks) {
        this.chunks = chunks;
    }

    public void record(World world, int x, int y, int z) {
        chunks.add(cz.chunkKey(aj.m245(world), x >> 4, z >> 4));
    }
}
