package aegis.shield;

import org.bukkit.entity.Player;

/** The packet gateway as the plug-in sees it: its state, status texts and counters. */
public interface Gateway {
    /** Whether the gateway is active. */
    boolean isActive();

    /** Whether the gateway is unavailable. */
    boolean isUnavailable();

    State state();

    /** Status: the state and the reason. */
    String status();

    int entityCount();

    /** Detail: the state and the reason. */
    String detail();

    void m145();

    int listenerCount();

    /** The text for one player. */
    String textFor(Player player);

    int m120();

    long packetCount();

    /** Resets the state. */
    void reset();

    /** Stops the gateway. */
    void stop();

    /**
     * UNAVAILABLE is declared first, so it has ordinal 0 and sorts before ACTIVE. Reordering the
     * constants changes both.
     */
    enum State { UNAVAILABLE, ACTIVE }
}
