/*
 * Counts outgoing packets and reports a two-state status. The constructor registers a
 * PacketSendListener at normal priority, which feeds onPacketSend, and then marks the gateway
 * active. stop unregisters the listener and marks it unavailable. reset only sets the state back,
 * without registering again. The count is kept in a LongAdder, so sends on many threads can
 * increment it cheaply, and detail, m120 and packetCount read its sum.
 */
package aegis.shield;

import com.github.retrooper.packetevents.PacketEvents;
import com.github.retrooper.packetevents.event.PacketListenerPriority;
import com.github.retrooper.packetevents.event.PacketSendEvent;
import dev.audismp.aegishider.AegishiderPlugin;

import java.util.concurrent.atomic.LongAdder;

import org.bukkit.entity.Player;

/**
 * The packet gateway: it registers a PacketSendListener with PacketEvents, which hands it every
 * outgoing packet. It rewrites none; it counts them and answers for its state.
 */
public final class PacketGateway implements Gateway {
    public final AegishiderPlugin plugin;
    public final Metrics metrics;
    public final BlockIdMapper mapper;
    public final BlockIndex index;
    public final Viewers viewers;
    public final EntityTracker entities;
    public final PacketSendListener listener;
    public final LongAdder packets = new LongAdder();
    /**
     * Volatile, so a state set by stop or reset is seen by packet threads and by status callers.
     */
    public volatile Gateway.State state;

    public PacketGateway(AegishiderPlugin plugin, Metrics metrics, BlockIdMapper mapper, BlockIndex index, Viewers viewers, EntityTracker entities) {
        this.plugin = plugin;
        this.metrics = metrics;
        this.mapper = mapper;
        this.index = index;
        this.viewers = viewers;
        this.entities = entities;
        this.listener = new PacketSendListener(this, PacketListenerPriority.NORMAL);
        // From here PacketEvents may call onPacketSend, possibly before state reads ACTIVE.
        PacketEvents.getAPI().getEventManager().registerListener(listener);
        this.state = Gateway.State.ACTIVE;
    }

    /** Takes one outgoing packet from the listener. */
    public void onPacketSend(PacketSendEvent event) {
        packets.increment();
    }

    public boolean isActive() { return state == Gateway.State.ACTIVE; }
    public boolean isUnavailable() { return state == Gateway.State.UNAVAILABLE; }
    public Gateway.State state() { return state; }
    public String status() { return String.valueOf(state); }
    /** Entities tracked. */
    public int entityCount() { return entities.locations.size(); }
    public String detail() { return state + " " + packets.sum(); }
    public void m145() { }
    /** Packet listeners registered. */
    public int listenerCount() { return state == Gateway.State.ACTIVE ? 1 : 0; }
    public String textFor(Player player) { return String.valueOf(state); }
    /**
     * Caps the long sum at Integer.MAX_VALUE instead of letting the cast wrap to a negative
     * number.
     */
    public int m120() { return (int) Math.min(Integer.MAX_VALUE, packets.sum()); }
    /** Packets seen. */
    public long packetCount() { return packets.sum(); }
    public void reset() { state = Gateway.State.ACTIVE; }

    public void stop() {
        PacketEvents.getAPI().getEventManager().unregisterListener(listener);
        state = Gateway.State.UNAVAILABLE;
    }
}
