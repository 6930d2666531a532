package aegis.shield;

import java.util.Set;

import org.bukkit.Material;

/** The protection settings of one world. */
public final class WorldSettings {
    private final boolean enabled;
    private final BlockProtection protection;

    public WorldSettings(boolean enabled, BlockProtection protection) {
        this.enabled = enabled;
        this.protection = protection;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public BlockProtection getProtection() {
        return protection;
    }

    /** Which blocks are protected, and what is shown in their place. */
    public static final class BlockProtection {
        private final Set<Material> blocks;
        private final boolean record;
        private final Set<Material> ignored;
        private final Material replacement;

        /**
         * The sets are stored as passed, with no copy, so later changes to them show through here.
         */
        public BlockProtection(Set<Material> blocks, boolean record, Set<Material> ignored, Material replacement) {
            this.blocks = blocks;
            this.record = record;
            this.ignored = ignored;
            this.replacement = replacement;
        }

        public boolean isProtected(Material material) {
            // This is a plain contains on the given set. A null set throws NullPointerException.
            return blocks.contains(material);
        }

        /** Whether the material shown in place of a protected block is recorded in the index. */
        public boolean recordsReplacement() {
            return record;
        }

        /** Blocks never used as the replacement. */
        public Set<Material> getIgnoredMaterials() {
            return ignored;
        }

        /** The replacement when no neighbour fits. */
        public Material getTargetMaterial() {
            return replacement;
        }
    }
}
