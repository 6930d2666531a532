package aegis.shield;

import org.bukkit.World;

/** Records each changed block position in the per-world store. */
public final class BlockHistory {
    private final ChangedPositions store;

    public BlockHistory(ChangedPositions store) {
        this.store = store;
    }

    public void record(World world, int x, int y, int z) {
        // Positions are stored under the world id and the packed x, y and z.
        store.add(WorldKeys.idOf(world), BlockKeys.pack(x, y, z));
    }
}
