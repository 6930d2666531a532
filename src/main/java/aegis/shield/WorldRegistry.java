package aegis.shield;

import java.util.function.Supplier;

/** The settings of each world, by name, from the current settings snapshot. */
public final class WorldRegistry {
    private final Supplier<Settings> settings;

    public WorldRegistry(Supplier<Settings> settings) {
        this.settings = settings;
    }

    public WorldSettings getWorldSettings(String worldName) {
        // The snapshot is fetched once per call, so the flag and all four protection values come
        // from the same Settings.
        Settings current = settings.get();
        return new WorldSettings(current.isEnabled(worldName), new WorldSettings.BlockProtection(current.protectedBlocks,
                current.recordReplacements, current.ignoredBlocks, current.replacement));
    }
}
