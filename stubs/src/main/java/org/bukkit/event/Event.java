package org.bukkit.event;

/**
 * Stand-in for Bukkit's Event. The cancelled flag lives here; only the events that implement
 * Cancellable, as the real ones do, expose it to the server's dispatch.
 */
public abstract class Event {
    /**
     * Unlike Bukkit, every event here carries this flag, even non-cancellable ones.
     */
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
