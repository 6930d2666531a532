/*
 * Checks that BlockKeys gives back chunk x and z from a chunk key for each sample pair, keeps
 * worlds apart, and maps a packed block position to the key of the chunk that holds it.
 */
package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class CodecTest {
    @Test
    void chunkKeysKeepNegativeAndExtremeChunkCoordinatesAndTheWorld() {
        for (int[] chunk : new int[][]{{0, 0}, {-1, 1}, {1875000, -1875000}, {-2097152, 2097151}}) {
            long key = BlockKeys.chunkKey(0xFFFFFL, chunk[0], chunk[1]);
            assertEquals(chunk[0], BlockKeys.chunkX(key));
            assertEquals(chunk[1], BlockKeys.chunkZ(key));
        }
        assertNotEquals(BlockKeys.chunkKey(1, 3, 4), BlockKeys.chunkKey(2, 3, 4));
    }

    @Test
    void aPackedPositionFallsInTheChunkThatHoldsIt() {
        // Each chunk spans 16 blocks, so x -1 lies in chunk -1 and z 16 in chunk 1, while on the
        // next line x -17 lies in chunk -2 and z 15 in chunk 0.
        assertEquals(BlockKeys.chunkKey(7, -1, 1), BlockKeys.chunkKey(7, BlockKeys.pack(-1, -64, 16)));
        assertEquals(BlockKeys.chunkKey(7, -2, 0), BlockKeys.chunkKey(7, BlockKeys.pack(-17, 319, 15)));
        assertNotEquals(BlockKeys.pack(1, 2, 3), BlockKeys.pack(1, 3, 2));
    }
}
