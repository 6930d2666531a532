package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/** Stand-in for Bukkit's Player: an entity that a client controls. */
public class Player extends Entity {
    public Player(UUID uniqueId, Location location) {
        super(uniqueId, location);
    }
}
