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
        viewers.m158(player, BlockKeys.pack(1, 64, 1));
        viewers.m158(player, BlockKeys.pack(2, 64, 1));
        assertEquals(List.of(), viewers.m146(-1));
        assertEquals(1, viewers.m146(1).size());
        assertEquals(1, viewers.m146(5).size());
    }
}
