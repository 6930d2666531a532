package com.github.retrooper.packetevents.protocol.world.states;

import java.util.Locale;

import com.github.retrooper.packetevents.protocol.player.ClientVersion;
import com.github.retrooper.packetevents.protocol.world.states.type.StateType;
import org.bukkit.Material;

/**
 * Stand-in for PacketEvents' WrappedBlockState: one default state per block type, its global id
 * the type's place in the block list (air is 0), alike for every client version.
 */
public class WrappedBlockState {
    private static final Material[] BLOCKS = Material.values();

    private final int globalId;
    private final StateType type;

    private WrappedBlockState(int globalId) {
        this.globalId = globalId;
        this.type = new StateType(BLOCKS[globalId].name().toLowerCase(Locale.ROOT));
    }

    /** The state with that id, or null when no block has it. */
    public static WrappedBlockState getByGlobalId(ClientVersion version, int globalId) {
        return globalId >= 0 && globalId < BLOCKS.length ? new WrappedBlockState(globalId) : null;
    }

    /**
     * The state a block string names: "minecraft:stone", "stone" or "stone[facing=north]"; an
     * unknown block throws IllegalArgumentException.
     */
    public static WrappedBlockState getByString(ClientVersion version, String string) {
        String name = string.trim();
        int properties = name.indexOf('[');
        if (properties >= 0) {
            // Properties are dropped; PacketEvents keeps them in the state.
            name = name.substring(0, properties);
        }
        if (name.startsWith("minecraft:")) {
            name = name.substring("minecraft:".length());
        }
        return new WrappedBlockState(Material.valueOf(name.toUpperCase(Locale.ROOT)).ordinal());
    }

    public StateType getType() { return type; }
    public int getGlobalId() { return globalId; }
}
