package org.bukkit.event.world;

import org.bukkit.Chunk;

/** Stand-in for Bukkit's ChunkUnloadEvent. */
public class ChunkUnloadEvent extends ChunkEvent {
    public ChunkUnloadEvent(Chunk chunk) {
        super(chunk);
    }
}
