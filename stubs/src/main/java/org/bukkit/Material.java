package org.bukkit;

/**
 * Stand-in for Bukkit's Material: the block types the plug-in names, each with the flags the
 * plug-in reads. Flags: b = block, s = solid, a = air, o = occluding, l = legacy.
 */
public enum Material {
    /**
     * Only these constants exist here, so valueOf throws for any other Bukkit name, items
     * included.
     */
    AIR("ba"), CAVE_AIR("ba"), VOID_AIR("ba"), STONE("bso"), WATER("b"), LAVA("b"), BUBBLE_COLUMN("b"),
    CHEST("bs"), TRAPPED_CHEST("bs"), ENDER_CHEST("bs"), BARREL("bso"), HOPPER("bs"), DROPPER("bso"),
    DISPENSER("bso"), FURNACE("bso"), BLAST_FURNACE("bso"), SMOKER("bso"), BREWING_STAND("bs"), SPAWNER("bs"),
    TRIAL_SPAWNER("bs"), VAULT("bs"), BEACON("bs"), CONDUIT("bs"), LECTERN("bs"), JUKEBOX("bso"), CAMPFIRE("bs"),
    SOUL_CAMPFIRE("bs"), DECORATED_POT("bs"), CHISELED_BOOKSHELF("bso"), CRAFTER("bso"), ENCHANTING_TABLE("bs"),
    NOTE_BLOCK("bso"), MOVING_PISTON("bs"), DAYLIGHT_DETECTOR("bs"), BEEHIVE("bso"), BEE_NEST("bso"),
    SCULK_SENSOR("bs"), CALIBRATED_SCULK_SENSOR("bs"), SCULK_SHRIEKER("bs"), SCULK_CATALYST("bso"),
    SUSPICIOUS_SAND("bso"), SUSPICIOUS_GRAVEL("bso"), END_GATEWAY("bs"), END_PORTAL("b"), COMMAND_BLOCK("bso"),
    CHAIN_COMMAND_BLOCK("bso"), REPEATING_COMMAND_BLOCK("bso"), STRUCTURE_BLOCK("bso"), JIGSAW("bso"),
    BOOKSHELF("bso"), CRAFTING_TABLE("bso"), CARTOGRAPHY_TABLE("bso"), FLETCHING_TABLE("bso"),
    SMITHING_TABLE("bso"), LOOM("bso"), STONECUTTER("bs"), GRINDSTONE("bs"), COMPOSTER("bs"), CAULDRON("bs"),
    WATER_CAULDRON("bs"), LAVA_CAULDRON("bs"), POWDER_SNOW_CAULDRON("bs"), ANVIL("bs"), CHIPPED_ANVIL("bs"),
    DAMAGED_ANVIL("bs"), RESPAWN_ANCHOR("bso"), LODESTONE("bso"), BELL("bs"), TARGET("bso"), OBSERVER("bso"),
    PISTON("bs"), STICKY_PISTON("bs");

    private final String flags;

    Material(String flags) {
        this.flags = flags;
    }

    public boolean isBlock() { return flags.indexOf('b') >= 0; }
    public boolean isSolid() { return flags.indexOf('s') >= 0; }
    public boolean isAir() { return flags.indexOf('a') >= 0; }
    public boolean isOccluding() { return flags.indexOf('o') >= 0; }
    /**
     * No constant here carries l, so this is always false, whereas Bukkit's LEGACY_ constants
     * return true.
     */
    public boolean isLegacy() { return flags.indexOf('l') >= 0; }
}
