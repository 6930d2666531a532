package com.github.retrooper.packetevents;

import com.github.retrooper.packetevents.event.EventManager;

/** Stand-in for PacketEvents' API: its event manager. */
public class PacketEventsAPI {
    private final EventManager eventManager = new EventManager();

    public EventManager getEventManager() {
        return eventManager;
    }
}
