package aegis.shield;

import org.bukkit.entity.Player;

/** The packet gateway as the plug-in sees it: its state, status texts and counters. */
public interface Gateway {
    /** Whether the gateway is active. */
    boolean m704();

    /** Whether the gateway is unavailable. */
    boolean m256();

    State m707();

    /** Status: the state and the reason. */
    String m716();

    int m623();

    /** Detail: the state and the reason. */
    String m129();

    void m145();

    int m805();

    /** The text for one player. */
    String m86(Player player);

    int m120();

    long m117();

    /** Resets the state. */
    void m686();

    /** Stops the gateway. */
    void m540();

    enum State { UNAVAILABLE, ACTIVE }
}
