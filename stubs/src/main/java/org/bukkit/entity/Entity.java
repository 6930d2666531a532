package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/** Stand-in for Bukkit's Entity: an entity with an id and a place in a world. */
public class Entity {
    private final UUID uniqueId;
    private final Location location;
    private volatile boolean valid = true;

    public Entity(UUID uniqueId, Location location) {
        this.uniqueId = uniqueId;
        this.location = location;
    }

    public UUID getUniqueId() { return uniqueId; }
    public Location getLocation() { return location; }
    public boolean isValid() { return valid; }

    /** Takes the entity out of its world. */
    public void remove() { valid = false; }
}
