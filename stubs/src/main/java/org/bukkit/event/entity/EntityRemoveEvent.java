package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Paper's EntityRemoveEvent: an entity left its world. */
public class EntityRemoveEvent extends EntityEvent {
    public EntityRemoveEvent(Entity entity) {
        super(entity);
    }
}
