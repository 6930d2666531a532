package com.github.retrooper.packetevents.event;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for PacketEvents' EventManager: the registered packet listeners, by priority. */
public class EventManager {
    private final List<PacketListenerAbstract> listeners = new CopyOnWriteArrayList<>();

    public PacketListenerAbstract registerListener(PacketListenerAbstract listener) {
        listeners.add(listener);
        return listener;
    }

    public void unregisterListener(PacketListenerAbstract listener) {
        listeners.remove(listener);
    }

    /** Hands an outgoing packet to every listener, lowest priority first. */
    public void callEvent(PacketSendEvent event) {
        listeners.stream().sorted(Comparator.comparing(PacketListenerAbstract::getPriority))
                .forEach(listener -> listener.onPacketSend(event));
    }
}
