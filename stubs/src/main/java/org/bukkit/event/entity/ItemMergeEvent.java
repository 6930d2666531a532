package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/** Stand-in for Bukkit's ItemMergeEvent: an item (the entity) merges into the target item. */
public class ItemMergeEvent extends EntityEvent implements Cancellable {
    private final Entity target;

    public ItemMergeEvent(Entity entity, Entity target) {
        super(entity);
        this.target = target;
    }

    public Entity getTarget() { return target; }
}
