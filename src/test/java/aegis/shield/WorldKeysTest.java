package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.bukkit.World;
import org.junit.jupiter.api.Test;

class WorldKeysTest {
    @Test
    void eachWorldKeepsOneCompactIdThatLeadsBackToIt() {
        World world = new World("keys-a");
        long id = WorldKeys.m245(world);
        assertEquals(id, WorldKeys.m245(world));
        assertNotEquals(id, WorldKeys.m245(new World("keys-b")));
        assertEquals(world.getUID(), WorldKeys.m785(id));
    }

    @Test
    void indexSorterPutsZeroFlagsFirstThenOrdersByValue() {
        assertArrayEquals(new int[]{1, 2, 0}, IndexSorter.sortedIndices(new boolean[]{false, true, false}, new double[]{3, 2, 1}));
    }
}
