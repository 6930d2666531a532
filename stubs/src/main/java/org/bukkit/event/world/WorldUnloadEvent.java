package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Cancellable;

/** Stand-in for Bukkit's WorldUnloadEvent. */
public class WorldUnloadEvent extends WorldEvent implements Cancellable {
    public WorldUnloadEvent(World world) {
        super(world);
    }
}
