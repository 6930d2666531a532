package aegis.shield;

import org.bukkit.World;

/** Records each changed block position in the per-world store. */
public final class BlockHistory {
    private final cx store;

    public BlockHistory(cx store) {
        this.store = store;
    }

    public void record(World world, int x, int y, int z) {
        store.add(aj.m245(world), cz.pack(x, y, z));
    }
}
