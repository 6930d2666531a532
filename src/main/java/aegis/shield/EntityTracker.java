package aegis.shield;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/**
 * Tracks where entities are, for the gateway, which reads it from other threads. Every entity
 * event hands its entity to the one update: a valid entity is kept at its location, an entity that
 * has left its world is dropped.
 */
public final class EntityTracker {
    public final Map<UUID, Location> locations = new ConcurrentHashMap<>();

    public void update(Entity entity) {
        // An entity that is no longer valid is removed rather than kept at a stale location.
        // Removing an untracked id does nothing.
        if (entity.isValid()) {
            locations.put(entity.getUniqueId(), entity.getLocation());
        } else {
            locations.remove(entity.getUniqueId());
        }
    }
}
