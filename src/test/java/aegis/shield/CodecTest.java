package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class CodecTest {
    @Test
    void chunkKeysKeepNegativeAndExtremeChunkCoordinatesAndTheWorld() {
        for (int[] chunk : new int[][]{{0, 0}, {-1, 1}, {1875000, -1875000}, {-2097152, 2097151}}) {
            long key = cz.chunkKey(0xFFFFFL, chunk[0], chunk[1]);
            assertEquals(chunk[0], cz.m70(key));
            assertEquals(chunk[1], cz.m73(key));
        }
        assertNotEquals(cz.chunkKey(1, 3, 4), cz.chunkKey(2, 3, 4));
    }

    @Test
    void aPackedPositionFallsInTheChunkThatHoldsIt() {
        assertEquals(cz.chunkKey(7, -1, 1), cz.chunkKey(7, cz.pack(-1, -64, 16)));
        assertEquals(cz.chunkKey(7, -2, 0), cz.chunkKey(7, cz.pack(-17, 319, 15)));
        assertNotEquals(cz.pack(1, 2, 3), cz.pack(1, 3, 2));
    }
}
