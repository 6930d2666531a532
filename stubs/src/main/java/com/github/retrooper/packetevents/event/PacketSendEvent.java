package com.github.retrooper.packetevents.event;

/** Stand-in for PacketEvents' PacketSendEvent: one packet on its way to a client. */
public class PacketSendEvent {
    private final Object packet;

    public PacketSendEvent(Object packet) {
        this.packet = packet;
    }

    public Object getPacket() { return packet; }
}
