package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** The queue of block resyncs that the block change handler fills for the players. */
class ResyncQueueTest {
    @Test
    void aDrainTakesAtMostItsMaximumAndNothingForANegativeOne() {
        Viewers viewers = new Viewers();
        UUID player = UUID.randomUUID();
        viewers.requestResync(player, BlockKeys.pack(1, 64, 1));
        viewers.requestResync(player, BlockKeys.pack(2, 64, 1));
        // A negative maximum takes nothing and leaves both requests queued.
        assertEquals(List.of(), viewers.drain(-1));
        assertEquals(1, viewers.drain(1).size());
        // Only one request is left, so a maximum of 5 still returns 1.
        assertEquals(1, viewers.drain(5).size());
    }
}
