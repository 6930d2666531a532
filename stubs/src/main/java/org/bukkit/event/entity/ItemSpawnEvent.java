package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's ItemSpawnEvent. */
public class ItemSpawnEvent extends EntitySpawnEvent {
    /**
     * Bukkit's constructor takes an Item, not any Entity.
     */
    public ItemSpawnEvent(Entity entity) {
        super(entity);
    }
}
