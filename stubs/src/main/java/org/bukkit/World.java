package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

/**
 * Stand-in for Bukkit's World: a voxel world whose blocks can be set and read (unset blocks are
 * air), with a ray trace that walks the blocks along the ray one by one.
 */
public class World {
    private final String name;
    private final UUID uid;
    private final Map<List<Integer>, Material> blocks = new ConcurrentHashMap<>();
    private final Set<List<Integer>> loadedChunks = ConcurrentHashMap.newKeySet();

    public World(String name) {
        this.name = name;
        // The same name always gives the same UID; Bukkit keeps a world's UID in its folder.
        this.uid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public String getName() { return name; }
    public UUID getUID() { return uid; }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /**
     * Fixed here; Bukkit gives each dimension its own limits.
     */
    public int getMinHeight() { return -64; }
    public int getMaxHeight() { return 320; }

    /** The players in this world: no player joins this stand-in. */
    public List<Player> getPlayers() { return List.of(); }

    public Chunk getChunkAt(int x, int z) {
        return new Chunk(this, x, z);
    }

    public void loadChunk(int x, int z) {
        loadedChunks.add(List.of(x, z));
    }

    public boolean unloadChunk(int x, int z) {
        return loadedChunks.remove(List.of(x, z));
    }

    public Chunk[] getLoadedChunks() {
        return loadedChunks.stream().map(chunk -> getChunkAt(chunk.get(0), chunk.get(1))).toArray(Chunk[]::new);
    }

    public Material typeAt(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        if (type.isAir()) {
            blocks.remove(List.of(x, y, z));
        } else {
            blocks.put(List.of(x, y, z), type);
        }
    }

    /**
     * The first block from start along direction, within maxDistance, that the ray may not pass:
     * a solid block (any non-air block unless passable ones are ignored), or a fluid the mode
     * stops at. Null when none is met.
     */
    public RayTraceResult rayTraceBlocks(Location start, Vector direction, double maxDistance,
                                         FluidCollisionMode fluidCollisionMode, boolean ignorePassableBlocks) {
        double length = Math.sqrt(direction.getX() * direction.getX() + direction.getY() * direction.getY()
                + direction.getZ() * direction.getZ());
        if (length == 0) {
            return null;
        }
        double[] origin = {start.getX(), start.getY(), start.getZ()};
        double[] step = {direction.getX() / length, direction.getY() / length, direction.getZ() / length};
        int[] block = {start.getBlockX(), start.getBlockY(), start.getBlockZ()};
        double[] next = new double[3];
        double[] delta = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            delta[axis] = step[axis] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(step[axis]);
            double edge = step[axis] > 0 ? block[axis] + 1 - origin[axis] : origin[axis] - block[axis];
            next[axis] = step[axis] == 0 ? Double.POSITIVE_INFINITY : edge * delta[axis];
        }
        double travelled = 0;
        while (travelled <= maxDistance) {
            Material type = typeAt(block[0], block[1], block[2]);
            if (stops(type, fluidCollisionMode, ignorePassableBlocks)) {
                return new RayTraceResult(getBlockAt(block[0], block[1], block[2]));
            }
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            travelled = next[axis];
            next[axis] += delta[axis];
            block[axis] += step[axis] > 0 ? 1 : -1;
        }
        return null;
    }

    private static boolean stops(Material type, FluidCollisionMode mode, boolean ignorePassable) {
        // Every water or lava block counts as a source, so SOURCE_ONLY acts as ALWAYS.
        if (type == Material.WATER || type == Material.LAVA) {
            return mode != FluidCollisionMode.NEVER;
        }
        return ignorePassable ? type.isSolid() : !type.isAir();
    }
}
