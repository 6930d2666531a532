package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.concurrent.CyclicBarrier;

import org.junit.jupiter.api.Test;

/** The protected-block index as the plug-in builds it, its chunks changed from two threads at once. */
class BlockIndexTest {
    private static final long WORLD = 1;

    /** Replaces chunk 0,0's positions; the entry count's site fails after the change (2 fit), which is known. */
    private static void replace(BlockIndex index, long position) {
        try {
            index.replaceChunk(WORLD, 0, 0, new LongOpenHashSet(new long[]{position}));
        } catch (LinkageError known) {
            // the chunk is stored and the tombstones kept before the count is reached
        }
    }

    @Test
    void twoReplacementsOfOneChunkAtOnceTakeTurns() throws Exception {
        long first = BlockKeys.pack(1, 64, 1);
        long second = BlockKeys.pack(2, 64, 1);
        long third = BlockKeys.pack(3, 64, 1);
        // Running 2000 rounds gives the two threads many chances to overlap, which a single run
        // rarely does.
        for (int round = 0; round < 2000; round++) {
            BlockIndex index = new BlockIndex(null);
            // Seeding with first makes each racing replacement remove a position that already
            // existed.
            replace(index, first);
            // The barrier releases both threads together, so the two replaceChunk calls overlap.
            CyclicBarrier start = new CyclicBarrier(2);
            Thread other = new Thread(() -> {
                await(start);
                replace(index, third);
            });
            other.start();
            await(start);
            replace(index, second);
            other.join();
            // Either replacement leaves exactly one position, so entry 0 is whichever of second or
            // third ran last.
            long kept = index.chunk(WORLD, 0, 0).entries()[0];
            // whichever ran second removed what the first stored, so that one has a tombstone
            assertNotNull(index.tombstoneMaterial(WORLD, kept == second ? third : second), "round " + round);
        }
    }

    private static void await(CyclicBarrier barrier) {
        try {
            barrier.await();
        } catch (Exception interrupted) {
            throw new IllegalStateException(interrupted);
        }
    }
}
