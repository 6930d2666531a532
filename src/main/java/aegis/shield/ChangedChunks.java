package aegis.shield;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The chunks in which blocks changed, by chunk key; emptied whenever a world unloads. */
public final class ChangedChunks {
    public final Set<Long> chunks = ConcurrentHashMap.newKeySet();

    public void add(long chunkKey) {
        chunks.add(chunkKey);
    }

    public void clear() {
        // Removes the keys of every world at once. No method removes a single world's keys.
        chunks.clear();
    }
}
