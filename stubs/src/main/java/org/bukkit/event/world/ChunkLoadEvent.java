package org.bukkit.event.world;

import org.bukkit.Chunk;

/** Stand-in for Bukkit's ChunkLoadEvent. */
public class ChunkLoadEvent extends ChunkEvent {
    /**
     * Bukkit's constructor also takes whether the chunk is new.
     */
    public ChunkLoadEvent(Chunk chunk) {
        super(chunk);
    }
}
