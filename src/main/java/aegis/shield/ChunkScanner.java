/*
 * Rebuilds the block index one chunk at a time. Every column of the 16×16 chunk is read from the
 * world's minimum height up to its maximum. Protected materials are gathered as packed positions,
 * and that set replaces the chunk's index entries. When the world records replacements, each found
 * block also gets the material resolved to show in its place. A whole world is covered by scanning
 * each loaded chunk in turn.
 */
package aegis.shield;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;

/** Scans chunks for protected blocks and puts what it finds in the block index. */
public final class ChunkScanner {
    private final BlockIndex index;
    private final WorldRegistry registry;

    public ChunkScanner(BlockIndex index, WorldRegistry registry) {
        this.index = index;
        this.registry = registry;
    }

    /** Replaces the chunk's index entries with the protected blocks it holds; returns how many. */
    public int scan(World world, int chunkX, int chunkZ) {
        WorldSettings.BlockProtection protection = registry.getWorldSettings(world.getName()).getProtection();
        long worldId = WorldKeys.idOf(world);
        LongOpenHashSet positions = new LongOpenHashSet();
        // chunkX << 4 is the chunk's first block x, so chunk -1 covers x from -16 to -1.
        for (int x = chunkX << 4; x < (chunkX << 4) + 16; x++) {
            for (int z = chunkZ << 4; z < (chunkZ << 4) + 16; z++) {
                for (int y = world.getMinHeight(); y < world.getMaxHeight(); y++) {
                    if (protection.isProtected(world.getBlockAt(x, y, z).getType())) {
                        positions.add(BlockKeys.pack(x, y, z));
                    }
                }
            }
        }
        index.replaceChunk(worldId, chunkX, chunkZ, positions);
        if (protection.recordsReplacement()) {
            for (long position : positions) {
                // Reverses the BlockKeys.pack layout; arithmetic shifts restore the sign, so
                // negative x, y and z come back unchanged.
                int x = (int) (position >> 38);
                int y = (int) (position << 52 >> 52);
                int z = (int) (position << 26 >> 38);
                Material shown = MaterialResolver.resolve(world, x, y, z, protection.getIgnoredMaterials(), protection.getTargetMaterial());
                index.recordMaterial(worldId, position, shown);
            }
        }
        return positions.size();
    }

    /** Scans every loaded chunk of a world. */
    public void scanWorld(World world) {
        for (Chunk chunk : world.getLoadedChunks()) {
            scan(world, chunk.getX(), chunk.getZ());
        }
    }
}
