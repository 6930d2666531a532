package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's CreatureSpawnEvent. */
public class CreatureSpawnEvent extends EntitySpawnEvent {
    /**
     * Bukkit's constructor also takes the SpawnReason.
     */
    public CreatureSpawnEvent(Entity entity) {
        super(entity);
    }
}
