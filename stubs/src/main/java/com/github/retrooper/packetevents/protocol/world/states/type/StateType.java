package com.github.retrooper.packetevents.protocol.world.states.type;

/** Stand-in for PacketEvents' StateType: a block type, by its plain lower-case name. */
public class StateType {
    private final String name;

    public StateType(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
