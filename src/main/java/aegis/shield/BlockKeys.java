package aegis.shield;

/**
 * Packs block positions and world-qualified chunk keys into longs. A chunk key holds 20 bits of
 * world id (WorldKeys' ids are at most 0xFFFFF), then 22 bits each of chunk x and z; a block
 * position holds 26 bits of x, 26 of z and 12 of y.
 */
public final class BlockKeys {
    private BlockKeys() {
    }

    /**
     * Chunk x and z keep only their low 22 bits, so they round-trip for -2097152 to 2097151. World
     * id bits above 0xFFFFF are masked off.
     */
    public static long chunkKey(long worldId, int chunkX, int chunkZ) {
        return (worldId & 0xFFFFFL) << 44 | (chunkX & 0x3FFFFFL) << 22 | chunkZ & 0x3FFFFFL;
    }

    /** The key of the chunk that holds a packed block position. */
    public static long chunkKey(long worldId, long position) {
        // Example: x -17 sits in bits 38 to 63, so >> 38 restores -17 with its sign and >> 4
        // floors it to chunk -2. The << 26 first drops x so that z lands at the top.
        return chunkKey(worldId, (int) (position >> 38) >> 4, (int) (position << 26 >> 38) >> 4);
    }

    /** Chunk x of a chunk key. */
    public static int chunkX(long chunkKey) {
        // << 20 drops the world id, then the arithmetic >> 42 sign-extends the 22 bits, so a
        // stored -1 reads back as -1.
        return (int) (chunkKey << 20 >> 42);
    }

    /** Chunk z of a chunk key. */
    public static int chunkZ(long chunkKey) {
        return (int) (chunkKey << 42 >> 42);
    }

    public static long pack(int x, int y, int z) {
        // Masking wraps values that are out of range instead of failing. x and z keep 26 bits
        // (-33554432 to 33554431) and y keeps 12 bits (-2048 to 2047).
        return (x & 0x3FFFFFFL) << 38 | (z & 0x3FFFFFFL) << 12 | y & 0xFFFL;
    }
}
