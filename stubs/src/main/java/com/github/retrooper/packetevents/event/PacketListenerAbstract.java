package com.github.retrooper.packetevents.event;

/** Stand-in for PacketEvents' PacketListenerAbstract: a listener for packets at one priority. */
public abstract class PacketListenerAbstract {
    private final PacketListenerPriority priority;

    protected PacketListenerAbstract(PacketListenerPriority priority) {
        this.priority = priority;
    }

    public PacketListenerPriority getPriority() { return priority; }

    public void onPacketSend(PacketSendEvent event) {
    }
}
