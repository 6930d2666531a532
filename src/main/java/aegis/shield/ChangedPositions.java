package aegis.shield;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The block positions that changed in each world, by WorldKeys world id, until the world unloads. */
public final class ChangedPositions {
    public final Map<Long, Set<Long>> positions = new ConcurrentHashMap<>();

    public void add(long worldId, long position) {
        // computeIfAbsent creates each world's set once, even when threads race, and a repeated
        // position is stored only once.
        positions.computeIfAbsent(worldId, id -> ConcurrentHashMap.newKeySet()).add(position);
    }

    /** Forgets a world's changes. */
    public void drop(long worldId) {
        // A later add for the same world starts a new empty set.
        positions.remove(worldId);
    }
}
