package com.github.retrooper.packetevents.protocol.world.blockentity;

import java.util.List;

import com.github.retrooper.packetevents.protocol.player.ClientVersion;

/** Stand-in for PacketEvents' BlockEntityTypes: block entity kinds by protocol id. */
public final class BlockEntityTypes {
    private static final List<String> NAMES = List.of("furnace", "chest", "trapped_chest", "ender_chest",
            "jukebox", "dispenser", "dropper", "sign", "mob_spawner", "piston", "brewing_stand", "enchanting_table",
            "end_portal", "beacon", "skull", "daylight_detector", "hopper", "comparator", "banner",
            "structure_block", "end_gateway", "command_block", "shulker_box", "bed", "conduit", "barrel", "smoker",
            "blast_furnace", "lectern", "bell", "jigsaw", "campfire", "beehive", "sculk_sensor",
            "calibrated_sculk_sensor", "sculk_catalyst", "sculk_shrieker", "chiseled_bookshelf", "brushable_block",
            "decorated_pot", "crafter", "trial_spawner", "vault");

    private BlockEntityTypes() {
    }

    /** The kind with that id, or null when there is none. */
    public static BlockEntityType getById(ClientVersion version, int id) {
        // The version is ignored, so every client sees this one id order; PacketEvents resolves
        // ids through mappings per client version.
        return id >= 0 && id < NAMES.size() ? new BlockEntityType("minecraft:" + NAMES.get(id)) : null;
    }
}
