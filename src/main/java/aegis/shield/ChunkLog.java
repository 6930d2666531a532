package aegis.shield;

import org.bukkit.World;

/**
 * Takes the chunks whose blocks moved without a place or break (pistons) and scans them again at
 * once, in worlds the plug-in protects.
 */
public final class ChunkLog {
    private final ChunkScanner scanner;
    private final WorldRegistry registry;

    public ChunkLog(ChunkScanner scanner, WorldRegistry registry) {
        this.scanner = scanner;
        this.registry = registry;
    }

    /**
     * Scans only in worlds whose settings are enabled; elsewhere the chunk's index entries stay as
     * they were.
     */
    public void update(World world, int chunkX, int chunkZ) {
        if (registry.getWorldSettings(world.getName()).isEnabled()) {
            scanner.scan(world, chunkX, chunkZ);
        }
    }
}
