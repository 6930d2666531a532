package aegis.shield;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * A snapshot of the plug-in's settings, read from config.yml. A new snapshot replaces the old one
 * on load; readers take the current one through a supplier.
 */
public final class Settings {
    /** Worlds the plug-in protects; empty protects every world. */
    public final Set<String> worlds;
    public final Set<Material> protectedBlocks;
    public final boolean recordReplacements;
    public final Set<Material> ignoredBlocks;
    public final Material replacement;
    public final Set<Material> seeThroughBlocks;
    public final int maxBlockCollisions;

    private Settings(FileConfiguration config, List<String> warnings) {
        // Set.copyOf collapses duplicate world names and gives an unmodifiable set.
        this.worlds = Set.copyOf(config.getStringList("worlds"));
        this.protectedBlocks = Materials.parseBlocks(config.getStringList("protected-blocks"), warnings, "protected-blocks");
        // A missing key reads as true.
        this.recordReplacements = config.getBoolean("record-replacements", true);
        this.ignoredBlocks = Materials.parseBlocks(config.getStringList("ignored-blocks"), warnings, "ignored-blocks");
        Material replacement;
        try {
            // Surrounding spaces and letter case are ignored, so " stone " gives STONE. A missing
            // key also gives STONE.
            replacement = Material.valueOf(config.getString("replacement", "STONE").trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException unknown) {
            // The warning quotes the raw configured value, not the trimmed and upper-cased one.
            warnings.add("replacement: unknown block " + config.getString("replacement", "") + ", STONE is used");
            replacement = Material.STONE;
        }
        this.replacement = replacement;
        this.seeThroughBlocks = Materials.parseBlocks(config.getStringList("see-through-blocks"), warnings, "see-through-blocks");
        // A missing key gives 4.
        this.maxBlockCollisions = config.getInt("max-block-collisions", 4);
    }

    /** Reads the settings; what could not be read is described in warnings. */
    public static Settings load(FileConfiguration config, List<String> warnings) {
        return new Settings(config, warnings);
    }

    /** Whether the plug-in protects the world of that name. */
    public boolean isEnabled(String world) {
        // Names are matched exactly and case-sensitively against the configured list.
        return worlds.isEmpty() || worlds.contains(world);
    }

    /** The blocks a line of sight passes through. */
    public Set<Material> blockers() {
        // Returns the stored set itself on every call.
        return seeThroughBlocks;
    }

    /** How many of those blocks a line of sight may pass. */
    public int maxBlockCollisions() {
        return maxBlockCollisions;
    }
}
