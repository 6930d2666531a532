package org.bukkit.event.world;

import org.bukkit.Chunk;

/** Stand-in for Bukkit's ChunkEvent: an event about one chunk of a world. */
public abstract class ChunkEvent extends WorldEvent {
    private final Chunk chunk;

    protected ChunkEvent(Chunk chunk) {
        super(chunk.getWorld());
        this.chunk = chunk;
    }

    public Chunk getChunk() { return chunk; }
}
