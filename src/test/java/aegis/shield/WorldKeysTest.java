/*
 * Checks that WorldKeys ids are stable, distinct per world and lead back to the world's UUID, and
 * pins one IndexSorter order.
 */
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
        long id = WorldKeys.idOf(world);
        assertEquals(id, WorldKeys.idOf(world));
        assertNotEquals(id, WorldKeys.idOf(new World("keys-b")));
        assertEquals(world.getUID(), WorldKeys.uuidOf(id));
    }

    @Test
    void indexSorterPutsZeroFlagsFirstThenOrdersByValue() {
        // Index 1, the only true flag, comes first, then the false ones by ascending value: index
        // 2 with 1 before index 0 with 3.
        assertArrayEquals(new int[]{1, 2, 0}, IndexSorter.sortedIndices(new boolean[]{false, true, false}, new double[]{3, 2, 1}));
    }
}
