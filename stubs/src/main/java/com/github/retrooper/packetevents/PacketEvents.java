package com.github.retrooper.packetevents;

/** Stand-in for PacketEvents' entry point: the one API instance of the server. */
public final class PacketEvents {
    /**
     * Always set here; PacketEvents returns null until setAPI is called.
     */
    private static final PacketEventsAPI API = new PacketEventsAPI();

    private PacketEvents() {
    }

    public static PacketEventsAPI getAPI() {
        return API;
    }
}
