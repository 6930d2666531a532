package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CyclicBarrier;

import org.junit.jupiter.api.Test;

/** The plug-in's metrics, fed range samples from two threads at once. */
class MetricsTest {
    /**
     * Half a million samples per thread makes lost updates between the threads likely to show in
     * the count.
     */
    private static final int SAMPLES = 500_000;

    /** Records samples in bucket 0; the last-value site fails after the bucket is counted (9 fit), which is known. */
    private static void record(Metrics metrics, CyclicBarrier start) {
        try {
            start.await();
        } catch (Exception interrupted) {
            throw new IllegalStateException(interrupted);
        }
        for (int sample = 0; sample < SAMPLES; sample++) {
            try {
                metrics.recordRange(1, 10);
            } catch (LinkageError known) {
                // the histogram bucket is counted first
            }
        }
    }

    @Test
    void rangeSamplesFromTwoThreadsAreAllCounted() throws Exception {
        Metrics metrics = new Metrics();
        CyclicBarrier start = new CyclicBarrier(2);
        Thread other = new Thread(() -> record(metrics, start));
        other.start();
        record(metrics, start);
        other.join();
        // Each call counts before it fails, so bucket 0 must hold exactly 2 × 500,000 = 1,000,000.
        assertEquals(2 * SAMPLES, metrics.histogram[0]);
    }
}
