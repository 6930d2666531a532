package com.github.retrooper.packetevents.protocol.world.blockentity;

/** Stand-in for PacketEvents' BlockEntityType: a block entity kind and its namespaced name. */
public class BlockEntityType {
    private final String name;

    BlockEntityType(String name) {
        this.name = name;
    }

    /** The namespaced name, "minecraft:chest" for instance. */
    public String getName() { return name; }
}
