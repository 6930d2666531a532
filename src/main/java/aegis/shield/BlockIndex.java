/*
 * Indexes block positions per world, grouped into chunk views that each hold a position array, and
 * keeps beside them a per-position material map and short-lived tombstones that remember a removed
 * position's material. add, removePosition and replaceChunk are synchronized and never edit a view
 * in place: they build a new array, store a new ChunkView stamped with a freshly incremented
 * version, and adjust the WorldIndex counters, while lookups read the concurrent maps without a
 * lock. Many field reads, key computations and calls between members go through helpers that build
 * a method-handle call site once from a bootstrap and cache it, or the linkage error it raised, in
 * a numbered Linkage cell. Tombstones expire lazily on lookup, or in bulk through sweepTombstones
 * with a time the caller supplies.
 */
package aegis.shield;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.TypeDescriptor;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.runtime.ObjectMethods;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;

/**
 * Every instance shares the static Linkage cells, so a call site built during the first call of
 * any helper is reused by all instances.
 */
public final class BlockIndex {
    /**
     * Assigned once from the constructor argument, with no null check.
     */
    public final Metrics metrics;
    /**
     * World id to per-world chunk state; a ConcurrentHashMap so that lookups can run while a
     * synchronized mutator holds the lock.
     */
    public final ConcurrentHashMap<Long, WorldIndex> worlds = new ConcurrentHashMap<>();
    /**
     * Two levels, keyed by world id and then by packed position; each Tombstone holds a material
     * and an absolute expiry time in milliseconds, and inner maps are created with computeIfAbsent
     * on a world's first tombstone.
     */
    public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>> tombstones = new ConcurrentHashMap<>();
    // Lifetime of a tombstone in milliseconds.
    public static final long TOMBSTONE_LIFETIME_MILLIS = 15000L;
    /**
     * World id and then position to a Material, filled by recordMaterial; inner maps are created
     * on first use and are read back with a caller-supplied fallback.
     */
    public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>> materials = new ConcurrentHashMap<>();
    /**
     * Starts at 0; as an AtomicLong it can be incremented from both synchronized and
     * unsynchronized methods without losing an update.
     */
    public final AtomicLong version = new AtomicLong();

    /**
     * Starts with empty maps and a zero version; no world has any state until a call creates it.
     */
    public BlockIndex(Metrics metrics) {
        this.metrics = metrics;
    }

    /**
     * Adds one packed position to its chunk and returns true only when the position was not
     * already there. Synchronized so that reading the current view and storing its replacement
     * cannot interleave with another add, removePosition or replaceChunk.
     */
    public synchronized boolean add(long worldId, long position) {
        if (worldId == 0L) {
            // World id 0 is refused with false before any map is touched, so it never gets a
            // WorldIndex here.
            return (0xffffc94f ^ 0 ^ (0xffffc94f ^ 0)) != 0;
        }
        // The chunk key comes from the BlockKeys call site, which is given the world id and the
        // position together.
        long key = chunkKey(worldId, position);
        // Creates the WorldIndex on the first add for a world; for an absent key the lambda runs
        // at most once.
        WorldIndex index = worldsOf(this).computeIfAbsent(worldId, id -> new WorldIndex());
        ChunkView view = chunksOf(index).get(key);
        // A position that is already present leaves the view, the counters and the version
        // untouched, and no notification is sent.
        if (view != null && viewContains(view, position)) {
            return (0x52db ^ 0 ^ (0x52db ^ 0)) != 0;
        }
        // A new chunk starts from an empty array. The insert helper receives the current entries
        // and its result becomes the new view's array, so the old view is not replaced in place
        // and a reader that holds it keeps seeing the previous contents.
        long[] entries = insertEntry(view == null ? new long[0x2fe3 ^ 0 ^ (0x2fe3 ^ 0)] : entriesOf(view), position);
        // The version is incremented before the view is built, so the view carries the new value:
        // with the counter at 41, the stored view is stamped 42.
        chunksOf2(index).put(key, new ChunkView(key, entries, versionOf(this).incrementAndGet()));
        // The chunk count rises and the first notification is sent only when this add created the
        // chunk. An add into a new chunk therefore notifies twice, and an add into an existing
        // chunk notifies once.
        if (view == null) {
            chunkCountOf(index).incrementAndGet();
            // A null listener skips the notification; the value that is checked and the value that
            // is notified come from separate call sites.
            if (listenerOf(this) != null) {
                notifyListener(listenerOf2(this));
            }
        }
        // The entry counter rises by exactly one for each successful add.
        entryCountOf(index).incrementAndGet();
        if (listenerOf3(this) != null) {
            notifyListener2(listenerOf4(this));
        }
        // Reached only after a new position was stored.
        return (0xffffedfe ^ 0 ^ (0xffffedff ^ 0)) != 0;
    }

    /**
     * Records the material for one position. Calls with world id 0 or a null material are ignored,
     * so lookups through material(long, long, Material) fall back for them.
     */
    public void recordMaterial(long worldId, long position, Material material) {
        // computeIfAbsent creates the world's material map on first use, and a later call for the
        // same position replaces the earlier material. No lock is taken, so this can run while a
        // mutator holds the lock.
        if (worldId != 0L && material != null) {
            materialsOf(this).computeIfAbsent(worldId, id -> new ConcurrentHashMap<>()).put(position, material);
        }
    }

    /**
     * Returns the material a removal left for a position, or null when the world has no tombstone
     * map, the position has no tombstone, or the tombstone has expired. An expired entry found
     * here is removed on the spot, so lookups clean up without waiting for sweepTombstones.
     */
    public Material tombstoneMaterial(long worldId, long position) {
        ConcurrentHashMap<Long, Tombstone> tombstones = tombstonesOf(this).get(worldId);
        if (tombstones == null) {
            return null;
        }
        Tombstone tombstone = tombstones.get(position);
        if (tombstone == null) {
            return null;
        }
        // The comparison is strict: a tombstone expiring at 16000 is still returned at time 16000
        // and is removed at 16001.
        if (expiryOf(tombstone) < System.currentTimeMillis()) {
            tombstones.remove(position);
            return null;
        }
        return materialOf(tombstone);
    }

    /**
     * Removes, across all worlds, each tombstone whose expiry lies before now. Because now is
     * supplied by the caller, Long.MAX_VALUE empties every inner map, while 0 removes none of the
     * tombstones this class creates, since their expiry is the current time plus a positive
     * lifetime. This method removes entries only and leaves every per-world map in place, even an
     * empty one.
     */
    public void sweepTombstones(long now) {
        tombstonesOf2(this).values().forEach(tombstones -> {
            tombstones.entrySet().removeIf(entry -> {
                // Uses the same strict comparison as tombstoneMaterial: an entry whose expiry
                // equals now survives this sweep.
                return expiryOf2(entry.getValue()) < now ? (0xffffbe8c ^ 0 ^ (0xffffbe8d ^ 0)) != 0
                        : (0x22c8 ^ 0 ^ (0x22c8 ^ 0)) != 0;
            });
        });
    }

    /**
     * Returns fallback when the world has no material map or the position has no entry. Tombstones
     * are not consulted here, so a removed position yields fallback once the removal has dropped
     * its material entry.
     */
    public Material material(long worldId, long position, Material fallback) {
        ConcurrentHashMap<Long, Material> materials = materialsOf2(this).get(worldId);
        if (materials == null) {
            return fallback;
        }
        Material material = materials.get(position);
        return material == null ? fallback : material;
    }

    /**
     * Passes true as the keep flag to the dropEntry call site and returns that call's result
     * unchanged.
     */
    public boolean remove(long worldId, long position) {
        return dropEntry(this, worldId, position, (0x1314 ^ 0 ^ (0x1315 ^ 0)) != 0);
    }

    /**
     * Same as remove, except that it passes false as the keep flag.
     */
    public boolean removeWithoutTombstone(long worldId, long position) {
        return dropEntry2(this, worldId, position, (0x2e95 ^ 0 ^ (0x2e95 ^ 0)) != 0);
    }

    /**
     * Removes one position from its chunk and returns true when the position was present. With
     * keepTombstone it first records a tombstone; on every successful removal it drops the
     * position's recorded material, shrinks or deletes the chunk view and decrements the entry
     * counter. Synchronized for the same read-then-replace reason as add.
     */
    private synchronized boolean removePosition(long worldId, long position, boolean keepTombstone) {
        WorldIndex index = worldsOf2(this).get(worldId);
        // An unknown world returns false without creating a WorldIndex, unlike add.
        if (index == null) {
            return (0x5027 ^ 0 ^ (0x5027 ^ 0)) != 0;
        }
        long key = chunkKey2(worldId, position);
        ChunkView view = chunksOf3(index).get(key);
        // A missing chunk and a chunk without the position both fall through to false, with
        // nothing changed.
        if (view != null && viewContains2(view, position)) {
            // The material map is fetched once and serves both the tombstone and the removal
            // below.
            ConcurrentHashMap<Long, Material> materials = materialsOf3(this).get(worldId);
            if (keepTombstone) {
                // Reading the material here, before materials.remove below, is what lets the
                // tombstone keep it. Reversing the two steps would make every tombstone fall back
                // to STONE.
                Material material = materials == null ? null : materials.get(position);
                // STONE is used when no material was recorded. The expiry is the current time plus
                // TOMBSTONE_LIFETIME_MILLIS, so with TOMBSTONE_LIFETIME_MILLIS = 15000 a removal at
                // time 1000 expires at 16000.
                tombstonesOf3(this).computeIfAbsent(worldId, id -> new ConcurrentHashMap<>()).put(position,
                        new Tombstone(material == null ? Material.STONE : material,
                        System.currentTimeMillis() + TOMBSTONE_LIFETIME_MILLIS));
            }
            // The recorded material is dropped whether or not a tombstone was kept.
            if (materials != null) {
                materials.remove(position);
            }
            // The remove helper receives the current array, and its result becomes the
            // replacement, so the old view's array is left as it was.
            long[] entries = removeEntry(entriesOf2(view), position);
            // One increment per successful removal, taken before the branch, so deleting a chunk
            // still advances the version.
            long version = versionOf2(this).incrementAndGet();
            // A chunk emptied by this removal is deleted and the chunk counter is decremented.
            // Removing the last position of a chunk therefore makes chunk() return null for it.
            if (entries.length == 0) {
                chunksOf4(index).remove(key);
                chunkCountOf2(index).decrementAndGet();
            } else {
                // Otherwise a new view replaces the old one, stamped with the version just taken.
                chunksOf5(index).put(key, new ChunkView(key, entries, version));
            }
            entryCountOf2(index).decrementAndGet();
            // Sends one notification per removed position; unlike add, there is no extra
            // notification when a chunk is deleted.
            if (listenerOf5(this) != null) {
                notifyListener3(listenerOf6(this));
            }
            return (0x464d ^ 0 ^ (0x464c ^ 0)) != 0;
        }
        return (0x6b03 ^ 0 ^ (0x6b03 ^ 0)) != 0;
    }

    /**
     * Counts how many of the given positions are indexed in the world, with one lookup per element
     * through the checkPosition call site. A duplicate in the array is counted each time it
     * appears, an empty array yields 0, and a null array throws NullPointerException from the
     * loop.
     */
    public int countIndexed(long worldId, long[] positions) {
        int count = 0xffffb59b ^ 0 ^ (0xffffb59b ^ 0);
        for (long position : positions) {
            if (checkPosition(this, worldId, position)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces a chunk's whole position set with the given set and returns the number of positions
     * added plus the number removed. A position that leaves the chunk gets a tombstone and loses
     * its recorded material, as with remove, while a position that joins gets no material. A null
     * or empty set clears the chunk.
     */
    public synchronized int replaceChunk(long worldId, int chunkX, int chunkZ, LongOpenHashSet positions) {
        if (worldId == 0L) {
            // World id 0 is refused and reports no changes.
            return 0xffff8f12 ^ 0 ^ (0xffff8f12 ^ 0);
        }
        long key = chunkKey3(worldId, chunkX, chunkZ);
        // Creates the WorldIndex even when the call ends up storing nothing, for example an empty
        // set for a world never seen before.
        WorldIndex index = worldsOf3(this).computeIfAbsent(worldId, id -> new WorldIndex());
        ChunkView view = chunksOf6(index).get(key);
        // A missing chunk is treated as an empty one, so the merge below sees every new position
        // as an addition.
        long[] oldEntries = view == null ? new long[0xffffe4aa ^ 0 ^ (0xffffe4aa ^ 0)] : entriesOf3(view);
        long[] newEntries;
        if (positions != null && !positions.isEmpty()) {
            // LongOpenHashSet holds each value once, so after sorting the array is strictly
            // ascending, which is the form the merge and the views' binary searches need.
            newEntries = positions.toLongArray();
            Arrays.sort(newEntries);
        } else {
            newEntries = new long[0x6f52 ^ 0 ^ (0x6f52 ^ 0)];
        }
        // An unchanged set returns 0 before the version or any counter moves and before any
        // listener is called.
        if (Arrays.equals(oldEntries, newEntries)) {
            return 0x690b ^ 0 ^ (0x690b ^ 0);
        }
        int addCount = 0x152e ^ 0 ^ (0x152e ^ 0);
        int removeCount = 0xffffa832 ^ 0 ^ (0xffffa832 ^ 0);
        int oldIndex = 0x41e5 ^ 0 ^ (0x41e5 ^ 0);
        int newIndex = 0x13a6 ^ 0 ^ (0x13a6 ^ 0);
        // Fetched once; when it is null the world has no recorded materials, and every tombstone
        // below falls back to STONE.
        ConcurrentHashMap<Long, Material> materials = materialsOf4(this).get(worldId);
        // Merge both sorted arrays; entries only in the old array leave a tombstone.
        while (oldIndex < oldEntries.length || newIndex < newEntries.length) {
            // Once the new array is exhausted, each remaining old entry is removed, and its
            // material is taken out of the map and put into its tombstone.
            if (newIndex >= newEntries.length) {
                // materials.remove reads and drops the entry in one step, so the tombstone gets
                // the last recorded material.
                Material material = materials == null ? null : materials.remove(oldEntries[oldIndex]);
                tombstonesOf4(this).computeIfAbsent(worldId, id -> new ConcurrentHashMap<>()).put(oldEntries[oldIndex],
                        new Tombstone(material == null ? Material.STONE : material,
                        System.currentTimeMillis() + TOMBSTONE_LIFETIME_MILLIS));
                removeCount++;
                oldIndex++;
                continue;
            }
            // Once the old array is exhausted, each remaining new entry counts as an addition.
            if (oldIndex >= oldEntries.length) {
                addCount++;
                newIndex++;
                continue;
            }
            // Equal heads stay in the chunk and need no work.
            if (oldEntries[oldIndex] == newEntries[newIndex]) {
                oldIndex++;
                newIndex++;
                continue;
            }
            // When the old head is smaller, that position is absent from the new set and is
            // removed.
            if (oldEntries[oldIndex] < newEntries[newIndex]) {
                Material material = materials == null ? null : materials.remove(oldEntries[oldIndex]);
                tombstonesOf5(this).computeIfAbsent(worldId, id -> new ConcurrentHashMap<>()).put(oldEntries[oldIndex],
                        new Tombstone(material == null ? Material.STONE : material,
                        System.currentTimeMillis() + TOMBSTONE_LIFETIME_MILLIS));
                removeCount++;
                oldIndex++;
                continue;
            }
            // Otherwise the new head is smaller; it is absent from the old set, so it counts as an
            // addition.
            addCount++;
            newIndex++;
        }
        // One version increment covers the whole replacement, however many positions changed.
        long version = versionOf3(this).incrementAndGet();
        // An empty result deletes the chunk, and the chunk counter drops only if a view existed.
        if (newEntries.length == 0) {
            chunksOf7(index).remove(key);
            if (view != null) {
                chunkCountOf3(index).decrementAndGet();
            }
        } else {
            // The freshly sorted array becomes the new view's contents.
            chunksOf8(index).put(key, new ChunkView(key, newEntries, version));
            // The first listener call is made only when this call created the chunk, matching add.
            if (view == null) {
                chunkCountOf4(index).incrementAndGet();
                if (listenerOf7(this) != null) {
                    notifyListener4(listenerOf8(this));
                }
            }
        }
        // The entry counter moves by the net change in one step; in the example, +1 and -2 give
        // -1.
        entryCountOf3(index).addAndGet(addCount - removeCount);
        // Notifications follow the gross counts: one call per addition and then one per removal,
        // so the example makes one call and then two.
        if (listenerOf9(this) != null) {
            for (int i = 0x4ac7 ^ 0 ^ (0x4ac7 ^ 0); i < addCount; i++) {
                notifyListener5(listenerOf10(this));
            }
            for (int i = 0xffffeff1 ^ 0 ^ (0xffffeff1 ^ 0); i < removeCount; i++) {
                notifyListener6(listenerOf11(this));
            }
        }
        // Returns the gross number of changes, not the net; 0 means nothing was stored.
        return addCount + removeCount;
    }

    /**
     * Removes the world id from the three maps yielded by the stateMapOf call sites and then bumps
     * the version. It takes no lock, so it can run while a synchronized mutator is working.
     */
    public void dropWorld(long worldId) {
        stateMapOf(this).remove(Long.valueOf(worldId));
        stateMapOf2(this).remove(Long.valueOf(worldId));
        stateMapOf3(this).remove(Long.valueOf(worldId));
        // The version advances even when the world was unknown and nothing was removed.
        versionOf4(this).incrementAndGet();
    }

    /**
     * Drops every world from the three per-world maps and bumps the version, as dropWorld does for
     * a single world.
     */
    public void clear() {
        stateMapOf4(this).clear();
        stateMapOf5(this).clear();
        stateMapOf6(this).clear();
        // As in dropWorld, the version advances even when the maps were already empty.
        versionOf5(this).incrementAndGet();
    }

    /**
     * Returns the current view for the chunk coordinates, or null when the world or the chunk is
     * absent. ChunkView fields are final, so later changes to the chunk store new views and leave
     * this one as it is.
     */
    public ChunkView chunk(long worldId, int chunkX, int chunkZ) {
        WorldIndex index = worldsOf4(this).get(worldId);
        if (index == null) {
            return null;
        }
        return chunksOf9(index).get(chunkKey4(worldId, chunkX, chunkZ));
    }

    /**
     * Finds the chunk that holds a position by shifting the values from blockX and blockZ right by
     * four. This arithmetic shift rounds toward negative infinity: 35 gives 2, -1 gives -1 and -17
     * gives -2.
     */
    public ChunkView chunkOf(long worldId, long position) {
        return chunkAt(this, worldId, blockX(position) >> (0xffff92cd ^ 0 ^ (0xffff92c9 ^ 0)),
                blockZ(position) >> (0xffff9fba ^ 0 ^ (0xffff9fbe ^ 0)));
    }

    /**
     * True only when the chunkFor call site yields a view and that view holds the position; a
     * missing view gives false.
     */
    public boolean contains(long worldId, long position) {
        ChunkView view = chunkFor(this, worldId, position);
        return view != null && viewContains3(view, position) ? (0xffffd914 ^ 0 ^ (0xffffd915 ^ 0)) != 0
                : (0xffffa02f ^ 0 ^ (0xffffa02f ^ 0)) != 0;
    }

    /**
     * Packs the three coordinates through the packBlock call site and tests the packed value.
     */
    public boolean contains(long worldId, int x, int y, int z) {
        return checkPosition2(this, worldId, packBlock(x, y, z));
    }

    public long version() {
        return versionOf6(this).get();
    }

    /**
     * Returns 0 for a world with no WorldIndex; otherwise it returns the counter's current value,
     * read without a lock.
     */
    public int chunkCount(long worldId) {
        WorldIndex index = worldsOf5(this).get(worldId);
        return index == null ? 0x27f1 ^ 0 ^ (0x27f1 ^ 0) : chunkCountOf5(index).get();
    }

    /**
     * As with chunkCount, an unknown world gives 0.
     */
    public int entryCount(long worldId) {
        WorldIndex index = worldsOf6(this).get(worldId);
        return index == null ? 0x4deb ^ 0 ^ (0x4deb ^ 0) : entryCountOf4(index).get();
    }

    /**
     * Sums each world's counter in turn without a lock, so while mutators run the total can mix
     * values from before and after a change.
     */
    public int totalChunkCount() {
        int total = 0x17fd ^ 0 ^ (0x17fd ^ 0);
        for (WorldIndex index : worldsOf7(this).values()) {
            total += chunkCountOf6(index).get();
        }
        return total;
    }

    /**
     * Reads each world's counter separately, as in totalChunkCount, so the sum is not taken at a
     * single moment.
     */
    public int totalEntryCount() {
        int total = 0x174b ^ 0 ^ (0x174b ^ 0);
        for (WorldIndex index : worldsOf8(this).values()) {
            total += entryCountOf5(index).get();
        }
        return total;
    }

    /**
     * Copies every world's positions into one array per world, keyed by world id in the iteration
     * order of the world map. Within an array each chunk's entries keep their own order, but the
     * chunks follow the chunk map's order, so the combined array need not be sorted. Each returned
     * array is a new one from Arrays.copyOf, so changing it does not touch the index.
     */
    public Map<Long, long[]> snapshot() {
        Map<Long, long[]> result = new LinkedHashMap<>();
        for (Map.Entry<Long, WorldIndex> entry : worldsOf9(this).entrySet()) {
            WorldIndex index = entry.getValue();
            // Starts with room for the entry counter's value, but at least 16 slots. The counter
            // and the views are read at different moments, so they need not agree.
            long[] all = new long[Math.max(0xffffb714 ^ 0 ^ (0xffffb704 ^ 0), entryCountOf6(index).get())];
            int size = 0x2440 ^ 0 ^ (0x2440 ^ 0);
            for (ChunkView view : chunksOf10(index).values()) {
                long[] chunkEntries = entriesOf4(view);
                // Grows to double the length or to exactly what is needed, whichever is larger:
                // with 16 slots, 10 used and a 20-entry chunk, 30 > 16, so the array grows to
                // max(32, 30) = 32.
                if (size + chunkEntries.length > all.length) {
                    all = Arrays.copyOf(all, Math.max(all.length * (0x6fb8 ^ 0 ^ (0x6fba ^ 0)), size + chunkEntries.length));
                }
                System.arraycopy(chunkEntries, 0xfffff8af ^ 0 ^ (0xfffff8af ^ 0), all, size, chunkEntries.length);
                size += chunkEntries.length;
            }
            // Trimmed to the filled length, 30 in the example, so no unused trailing slots are
            // returned.
            result.put(entry.getKey(), Arrays.copyOf(all, size));
        }
        return result;
    }

    /**
     * Reports the size of the map yielded by the stateMapOf7 call site.
     */
    public int worldCount() {
        return stateMapOf7(this).size();
    }

    /**
     * Returns a sorted copy with value inserted, or the very same array when value is already
     * present, so a caller cannot assume a fresh array. sorted must be ascending for binarySearch
     * to be valid. Example: [2, 5, 9] with 6 makes binarySearch return -3, insert = 3 - 1 = 2, and
     * the result is [2, 5, 6, 9].
     */
    public static long[] insertSorted(long[] sorted, long value) {
        int found = Arrays.binarySearch(sorted, value);
        if (found >= 0) {
            return sorted;
        }
        // binarySearch returns -(insertion point) - 1 for a missing value, and this line undoes
        // that encoding.
        int insert = -found + -(0xffffa466 ^ 0 ^ (0xffffa467 ^ 0));
        // One slot longer than the input; an empty input gives a one-element array.
        long[] next = new long[sorted.length - -(0xc55 ^ 0 ^ (0xc54 ^ 0))];
        // Copies the elements that come before the insertion point.
        System.arraycopy(sorted, 0xfffffd7d ^ 0 ^ (0xfffffd7d ^ 0), next, 0x1771 ^ 0 ^ (0x1771 ^ 0), insert);
        next[insert] = value;
        // Copies the remaining sorted.length - insert elements shifted up by one slot; that count
        // is zero when the value goes at the end.
        System.arraycopy(sorted, insert, next, insert - -(0xffffe79b ^ 0 ^ (0xffffe79a ^ 0)), sorted.length + -insert);
        return next;
    }

    /**
     * Returns a copy without value, or the same array when value is absent. With duplicates only
     * one occurrence goes, whichever one binarySearch lands on. Example: removing 5 from [2, 5, 9]
     * gives found = 1; the first copy takes [2] and the second takes 3 - 1 - 1 = 1 element from
     * index 2, giving [2, 9].
     */
    public static long[] removeSorted(long[] sorted, long value) {
        int found = Arrays.binarySearch(sorted, value);
        if (found < 0) {
            return sorted;
        }
        // One slot shorter; removing the only element yields an empty array.
        long[] next = new long[sorted.length - (0x1790 ^ 0 ^ (0x1791 ^ 0))];
        System.arraycopy(sorted, 0x7d0e ^ 0 ^ (0x7d0e ^ 0), next, 0xffffb4ff ^ 0 ^ (0xffffb4ff ^ 0), found);
        System.arraycopy(sorted, found - -(0x84d ^ 0 ^ (0x84c ^ 0)), next, found,
                sorted.length - found + -(0x4753 ^ 0 ^ (0x4752 ^ 0)));
        return next;
    }

    // Each helper below resolves its call site once through a bootstrap method and caches it in a Linkage cell.

    private static long chunkKey(long worldId, long position) {
        // Cell 0 holds a static-style site built by methodBootstrap against BlockKeys with type
        // (long, long) long, and add uses it for the chunk key. The cell is read without a lock,
        // so two threads may both build a site, but keep stores only one and both then use that
        // stored one.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The argument order must match methodBootstrapType: lookup, name, call type,
                // owner class, a string, the target type and then a class. Linkage.site checks
                // that the built site's target type equals the call type, which is passed third.
                linked = Linkage.keep(0,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", longLongToLong(), BlockKeys.class,
                        "3:jPJz7-asrxSCZZ_coVGRvMfqG97g3A_wwpfaoJrEgg", longLongToLong(), i.class), null);
            } catch (LinkageError error) {
                // A LinkageError raised while the site is built is cached as well, including the
                // BootstrapMethodError that Linkage.site wraps around other failures, so later
                // calls rethrow the same error without retrying.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static types to match the target exactly. The two long
            // arguments and the (long) cast make the symbolic type (long, long) long, and changing
            // either one gives WrongMethodTypeException.
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(worldId, position);
        } catch (Throwable thrown) {
            // Anything the target throws, checked or not, leaves this method unchanged through
            // Linkage.pass.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 holds the static method m651 on class c, looked up once with the seven-parameter
     * shape from methodBootstrapType. A reflective failure is turned into the matching
     * LinkageError and cached, so every later site build that needs this bootstrap fails with that
     * same error.
     */
    private static MethodHandle methodBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m651", methodBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * This shape is shared by methodBootstrap and virtualBootstrap: Lookup, name, call type, owner
     * class, string, target type and class, returning a CallSite.
     */
    private static MethodType methodBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class,
                MethodType.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * (long, long) long, which the chunkKey and chunkKey2 sites use as both their call type and
     * their target type.
     */
    private static MethodType longLongToLong() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Cell 2 holds a field-style site on BlockIndex with call type (BlockIndex) ConcurrentHashMap,
     * and add reads the world map through it. The owner maps all share that erased type, so the
     * type check cannot tell them apart and only the two string arguments decide which map the
     * site yields.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:2CSaeicLMTnopd8cFxtuMA6s-iImuOkSDmfA7b2MykM",
                        "3:IToS6y5uzyB5Xx1dvnkKx760MKe8Ru6HlmWE2mJSIAJ2Fb0zQoKiUYsO8B5u4uTCPFEzTA-LteqLXIiGlCHn8fKaHks",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The cast to the generic map type is unchecked; invokeExact sees only the erased
            // ConcurrentHashMap, which matches ownerToMap.
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 3 holds the method m211 on c, used by the outer class's field sites. The nested
     * Tombstone and ChunkView classes look up the same method into their own cells, 103 and 106.
     */
    private static MethodHandle fieldBootstrap() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m211", fieldBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Like methodBootstrapType, but with a second String where the target type would be: (Lookup,
     * String, MethodType, Class, String, String, Class) CallSite.
     */
    private static MethodType fieldBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class,
                String.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Returns the raw ConcurrentHashMap type, so it serves every owner-map site in this class,
     * whatever that map's generic types.
     */
    private static MethodType ownerToMap() {
        Class<?>[] parameters = {BlockIndex.class};
        return MethodType.methodType(ConcurrentHashMap.class, parameters);
    }

    /**
     * Cell 4 holds a field-style site on WorldIndex that yields a chunk map. add uses it for the
     * lookup and uses chunksOf2 for the store, each through its own cell.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf(WorldIndex index) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:Oo4gt92SlSuBArOkfSa6xezJzkylxCfpx1riSp6CDkk",
                        "3:Kyi9VDRWYtmFW9GsKGBWLfoWq_OZJJkwhaeYBw_EAAnoKMKxq22uGSpbQ5pXysJ7Vdw5hhxmmBMI6DQSYf3OF79i6Fk",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (WorldIndex) ConcurrentHashMap, which every chunk-map site shares.
     */
    private static MethodType indexToMap() {
        Class<?>[] parameters = {WorldIndex.class};
        return MethodType.methodType(ConcurrentHashMap.class, parameters);
    }

    /**
     * Cell 5 holds a virtual-style site on ChunkView: its call type (ChunkView, long) boolean puts
     * the receiver first, while the target type longToBoolean omits it. add uses it for the
     * duplicate check.
     */
    private static boolean viewContains(ChunkView view, long position) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", viewLongToBoolean(), ChunkView.class,
                        "3:GeYHrWN7idRftUzZFTU5WleyQ-6LVNQ1n5MeyEHtcyPImpIB", longToBoolean(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            // The (boolean) cast, together with the ChunkView and long arguments, gives the exact
            // symbolic type that the site was checked against.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(view, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 6 holds the method m800 on c, looked up with the same bootstrap shape as
     * methodBootstrap. The "v" sites use it, and each of them passes a call type whose first
     * parameter is the receiver.
     */
    private static MethodHandle virtualBootstrap() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, MethodHandles.lookup().findStatic(c.class, "m800", methodBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The call type for a membership test on a view: the receiver plus a position.
     */
    private static MethodType viewLongToBoolean() {
        Class<?>[] parameters = {ChunkView.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * The receiver-less form of the same type, passed as the target type.
     */
    private static MethodType longToBoolean() {
        Class<?>[] parameters = {long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 7 holds a static-style site owned by BlockIndex with type (long[], long) long[]. add
     * passes it the current array, or an empty one, and stores what it returns.
     */
    private static long[] insertEntry(long[] sorted, long position) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", arrayLongToArray(), BlockIndex.class,
                        "3:LCc4NA9Rwox5bfeYsx5_j9jRlZqwdjeQfaK9q-pyoVI", arrayLongToArray(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(sorted, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (long[], long) long[], which serves insertEntry and removeEntry as both call type and target
     * type.
     */
    private static MethodType arrayLongToArray() {
        Class<?>[] parameters = {long[].class, long.class};
        return MethodType.methodType(long[].class, parameters);
    }

    /**
     * Cell 8 holds a virtual-style site on ChunkView that returns long[]; add uses it to read the
     * array it extends.
     */
    private static long[] entriesOf(ChunkView view) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", viewToArray(), ChunkView.class,
                        "3:KUVMkFZyi9-XffXvqbNUZotL4xRus5dG-3gZ5lIWCzw", noneToArray(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(view);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (ChunkView) long[] is the call type for entry reads, and noneToArray below is the matching
     * receiver-less target type.
     */
    private static MethodType viewToArray() {
        Class<?>[] parameters = {ChunkView.class};
        return MethodType.methodType(long[].class, parameters);
    }

    private static MethodType noneToArray() {
        Class<?>[] parameters = {};
        return MethodType.methodType(long[].class, parameters);
    }

    /**
     * Cell 9 holds a field-style site on BlockIndex that yields an AtomicLong, which add
     * increments to stamp the new view.
     */
    private static AtomicLong versionOf(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToAtomicLong(), BlockIndex.class,
                        "3:rzoiC0NgCvAci5Ek-2focoA7O8asCilWUmYt6UHEWjc",
                        "3:cKjuwljKDCE5M-bVgDMzDKoxA0JgyiII2D1m34l9KkgVuSEdoiBk6nDkaohBmFnRSYs0_VTi0Tc0iwdxE_LYG4yzcqA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (BlockIndex) AtomicLong, shared by the six version sites.
     */
    private static MethodType ownerToAtomicLong() {
        Class<?>[] parameters = {BlockIndex.class};
        return MethodType.methodType(AtomicLong.class, parameters);
    }

    /**
     * Cell 10 holds a second chunk-map site, which add uses for its put; it is resolved
     * independently of cell 4.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf2(WorldIndex index) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:egi9LoF_EPAigCtj8UUiawhA_BpHlzhxmkXvruIz4k4",
                        "3:BgohHO1rtO0ouNTy-2zlIBdTcZ-5LTJ-ISTfqwc1WWtQZ6jWx_o8BeEoAjUMSUjvZbCbU582VOPkS0OxYuz75wfENAE",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 11 holds a field-style site on WorldIndex that yields an AtomicInteger, which add
     * increments only when it creates a chunk.
     */
    private static AtomicInteger chunkCountOf(WorldIndex index) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:scrQifFKMTypt0PeJ6NMmeBojarykWKBO2ZBu0Fqjdo",
                        "3:605TFzg91NVlqeMs4q1HEbKso8rfkywSJ6hcndM8_Aub3z-mxul57cJwDaBymzmyiFsmD9nUqlxwicsXF7qnkXUV87fyH0A",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (WorldIndex) AtomicInteger. WorldIndex has two fields of this type, f86 and f117, so the
     * type check cannot tell them apart and only the string arguments pick one.
     */
    private static MethodType indexToAtomicInteger() {
        Class<?>[] parameters = {WorldIndex.class};
        return MethodType.methodType(AtomicInteger.class, parameters);
    }

    /**
     * Cell 12 holds a field-style site on BlockIndex with type (BlockIndex) Metrics; add checks
     * its result for null before the chunk-creation notification.
     */
    private static Metrics listenerOf(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:s1gQD5CuQxxs-TrKdBWrVvzX-YD4y2ENoHHlkixF6vc",
                        "3:Q4xyT_00_M1OUtWR9i33mNUdaLMexi-1zLz0zksiD47PMWLGF5iWody1OooE", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (BlockIndex) Metrics, shared by the eleven listener sites.
     */
    private static MethodType ownerToListener() {
        Class<?>[] parameters = {BlockIndex.class};
        return MethodType.methodType(Metrics.class, parameters);
    }

    /**
     * Cell 13 holds a virtual-style site on Metrics that takes no arguments and returns nothing,
     * and add calls it once when a chunk is created. The call statement has no cast, which gives
     * invokeExact the void return that listenerToVoid requires.
     */
    private static void notifyListener(Metrics listener) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", listenerToVoid(), Metrics.class,
                        "3:YvLo_IEQnophS2yNv9uM7ErYrBD6uiWA5fu9yvNAavA", noneToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (Metrics) void call type; noneToVoid below is its receiver-less target type.
     */
    private static MethodType listenerToVoid() {
        Class<?>[] parameters = {Metrics.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodType noneToVoid() {
        Class<?>[] parameters = {};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 14 supplies the listener that notifyListener receives in add's chunk-creation branch.
     */
    private static Metrics listenerOf2(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:k4x5BaiCb43kjLuWnmI3rFot8zDJa5-uw2ZUV8sW_b4",
                        "3:2vLHHU0PCu6uc0gougN7xkuz7b0mlCdHG0IKJYxGNYI8Ii_j4HMwrXqAJaNt", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 15 holds a counter site on WorldIndex, whose result add increments once for each stored
     * position.
     */
    private static AtomicInteger entryCountOf(WorldIndex index) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:fz4dCkLAQ6uDrl_OUtOvUBhO6PZO2GNJ-G3TU_J0Ug",
                        "3:2CDYG79po7K64GM9HWVm1tI50zphi3WSC4UrcZhSYU8a7elt6GIRLPbOuWxwQGZeMLYW0gsGTh2JW6xct2EzGGYNCJ2tp3s",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 16 reads the listener for add's null check before the per-entry notification.
     */
    private static Metrics listenerOf3(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:x1mAg2hFvzw2-eYNl9IlCCS5Ww_cFq_6MnTNdOzMWek",
                        "3:zR23m5xyNfu3m7GfSrQJ7lqsYm2jcVE1sT18YprXHA_vPnZ8ixNZzvK4hD4O", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 17 holds the per-entry notification that add sends on every successful add.
     */
    private static void notifyListener2(Metrics listener) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", listenerToVoid(), Metrics.class,
                        "3:z9JZY4_7IWBZ2ZTTbA9BqvBVm0b5qwCv_5GMqI-JZMc", noneToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 18 supplies the listener passed to notifyListener2.
     */
    private static Metrics listenerOf4(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:jCvn69Hx8-mENxXKE34OPEAMa3DTOiRhZqcwzSIhQV8",
                        "3:suZ7NxzdA08jf01K938x79N4kHvMwhHsSbOiFYRITt6uN1WCPMoixgGifGSu", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 19 holds the material-map site that recordMaterial uses for its computeIfAbsent and
     * put.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>> materialsOf(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:AiZrxu7ahK1IVN8H6tr-KJtVNgqe6zOtg__gvkzBYYo",
                        "3:8ErU48tFQZ91IVR0NfWHaHIa-PQBMMIYDSGtzEWugywCniIJy8whu-2ThSHK5QFtR4FW2KKq1d6cnOwEmvHwzVIMG8I",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 20 holds the tombstone-map site used by tombstoneMaterial; the world's inner map taken
     * from it is also where expired entries are removed.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>> tombstonesOf(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:ExoF8fczpTdZ5-f6fCsbUpP-P4UIGgx8__Sodj7y9rg",
                        "3:TEVLV2PumJEQRXEJFYCLiIXNcmaEbBYJP51U_kFQ88tfVAphXoQhOI0UdGoEZ6pmmJ13nokcbWyPod31WVvYPc8Rzr8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 21 holds a virtual-style site on Tombstone that returns long, and tombstoneMaterial
     * compares its result with the current time.
     */
    private static long expiryOf(Tombstone tombstone) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", tombstoneToLong(), Tombstone.class,
                        "3:ICqtL0M2p6Usq_aAj74mOxMNmPTNvL3ASYKvx-FL", noneToLong(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(tombstone);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (Tombstone) long call type, shared by both expiry sites; noneToLong below is its
     * receiver-less form.
     */
    private static MethodType tombstoneToLong() {
        Class<?>[] parameters = {Tombstone.class};
        return MethodType.methodType(long.class, parameters);
    }

    private static MethodType noneToLong() {
        Class<?>[] parameters = {};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Cell 22 reads a tombstone's Material for tombstoneMaterial once the expiry check has passed.
     */
    private static Material materialOf(Tombstone tombstone) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", tombstoneToMaterial(), Tombstone.class,
                        "3:1_dN8Jwsisv8wRkxCrvDCsT6x9ofL1AMgDJUtBUC", noneToMaterial(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(tombstone);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (Tombstone) Material call type; noneToMaterial is its receiver-less target type.
     */
    private static MethodType tombstoneToMaterial() {
        Class<?>[] parameters = {Tombstone.class};
        return MethodType.methodType(Material.class, parameters);
    }

    private static MethodType noneToMaterial() {
        Class<?>[] parameters = {};
        return MethodType.methodType(Material.class, parameters);
    }

    /**
     * Cell 23 holds a separate expiry site, called inside the removeIf predicate of
     * sweepTombstones once for each entry examined.
     */
    private static long expiryOf2(Tombstone tombstone) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", tombstoneToLong(), Tombstone.class,
                        "3:U-k0WErJiJ_vEbjFRrNHsT1KiceGe1KF8nBY1KcU", noneToLong(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(tombstone);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 24 holds the tombstone-map site whose per-world maps sweepTombstones walks.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>> tombstonesOf2(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:2paOKJufbU5n3aQDfRYe_ttRXmyiovx4fXZ3JtmIv1Q",
                        "3:LomMkjOQlwuANFtRbqPeEw_bfVWx-1cFq4NeBOVbeQsBWi_h-f9snbet-smlGwycs2PPdEB8AXWoIXoAjMn5bPwu88U",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 25 holds the material-map site that material uses for its read-only lookup.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>> materialsOf2(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:vakdrfzTKFZCU1nJwn7Pg56X1tcS9_sR5FbixGoekHk",
                        "3:hxpES2yNmAwKMJXuhM2p9IZCtlZQcgCwlghU6vDLZlBX1jood7_D3DsIvxpZUpW-BPNEGxxCDQ7umm98ITnusSQxQhY",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 26 holds a virtual-style site on BlockIndex with call type (BlockIndex, long, long,
     * boolean) boolean. remove calls it with true as the last argument.
     */
    private static boolean dropEntry(BlockIndex owner, long worldId, long position, boolean keepTombstone) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", ownerLongLongFlagToBoolean(), BlockIndex.class,
                        "3:Ny28Pg7DkVB5-h7Vks6h3hg9c8wdlhl4S7NP4elBdQ4", longLongFlagToBoolean(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, worldId, position, keepTombstone);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The receiver-first call type for the two drop sites; the next method gives the receiver-less
     * target type.
     */
    private static MethodType ownerLongLongFlagToBoolean() {
        Class<?>[] parameters = {BlockIndex.class, long.class, long.class, boolean.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static MethodType longLongFlagToBoolean() {
        Class<?>[] parameters = {long.class, long.class, boolean.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 27 has the same shape as dropEntry and is used by removeWithoutTombstone with false as
     * the last argument.
     */
    private static boolean dropEntry2(BlockIndex owner, long worldId, long position, boolean keepTombstone) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", ownerLongLongFlagToBoolean(), BlockIndex.class,
                        "3:rrNURsijd136T-bDBRNew13Fe2EE_WGg81fRMF4OZP8", longLongFlagToBoolean(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, worldId, position, keepTombstone);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 28 holds the world-map site used by removePosition, which only reads it and never
     * creates a WorldIndex.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf2(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:sWJc00EeLdA5yZoNq3xNZsGIL_bvDWUubTtGJc7qiGo",
                        "3:gu1MLn6E9S5o_4MGHAyrkaLd3vvt0CyCcDrKqGdtilIKyxzLi3DzQtKTbMf7FvX27p34sRD-A5kGwhIwFHVBbofhEWE",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 29 holds the chunk-key site used by removePosition; it is built apart from cell 0,
     * although both take (long, long) and return long.
     */
    private static long chunkKey2(long worldId, long position) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", longLongToLong(), BlockKeys.class,
                        "3:VuSQmsEC58RGuD2as17lNB8WixpJJfIPAKPd6TMzGg", longLongToLong(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(worldId, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 30 holds the chunk-map site for removePosition's first lookup.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf3(WorldIndex index) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:W5tabFtBWQ73fFFI6r1FeB-ZvMXFrN3UALTKThd3d30",
                        "3:PdCgnPgDhBf30KPfCx54jYV-rcMR--WyoNgywOs4VOnKuxh1e5HD3iE-1xmVZGuPD6bs2W1lq7fx-gFTviDJL3hOBRk",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 31 holds the membership test that removePosition applies before changing anything.
     */
    private static boolean viewContains2(ChunkView view, long position) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", viewLongToBoolean(), ChunkView.class,
                        "3:wYFM2DDbvUxSB7hExf0pRKZ-HsqcJRgBd8d_Dl5JVvFfJTht", longToBoolean(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(view, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 32 holds the material-map site in removePosition; the inner map it yields is read for
     * the tombstone and then loses the position's entry.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>> materialsOf3(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:wJIEWXlE0PUVMs7tKwOm9jkh8uqdajmRyC4vRpnwtHM",
                        "3:VCD7TOk74e3qOMeoeNNLqThHQ_4MM6x1hOVFzrsYi-R0XD3kjlAvhtGCtNJz-iSzmdybg3kdaTMIk1p25diSSa9GPGU",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 33 holds the tombstone-map site where removePosition writes a tombstone when the keep
     * flag is set.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>> tombstonesOf3(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:HOjI8Ztd3t3cnLUvSYGI1SZUdLnasVh81wobvYZjtwk",
                        "3:U21GdvyMm5iNRbjio605MKtJKophGLzvWNzJDRYEL5kvUmh7kLOJ-zrqvZt_BoZLcVibqnFGELviHNPMrraH02KejrU",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 34 holds a static-style site on BlockIndex with the same (long[], long) long[] type as
     * insertEntry. removePosition stores its result and deletes the chunk when that result is
     * empty.
     */
    private static long[] removeEntry(long[] sorted, long position) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", arrayLongToArray(), BlockIndex.class,
                        "3:2_uaipqsmM-Zff9yzQlqgeg9umRfY3dKFp7AhEkDDwE", arrayLongToArray(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(sorted, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 35 reads the entry array that removePosition hands to removeEntry.
     */
    private static long[] entriesOf2(ChunkView view) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", viewToArray(), ChunkView.class,
                        "3:nmmTGm6NlK8Cdro-L_LDYu_CcwSDxijtxOG7NxUf4vw", noneToArray(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(view);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 36 holds the version site, incremented once per successful removePosition.
     */
    private static AtomicLong versionOf2(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToAtomicLong(), BlockIndex.class,
                        "3:bOkMfCuSxwvBagV3nmtHOHO4lafXl6zHQ463ChMcx1A",
                        "3:kQp2fUf0g4W17p_1pyTxmknMpfdQ9OabgjxL_W2uNiJkc9QGLW26IehLJLvZQCQUME7C1X8p2GSW8QW9or4MAYLrOXU",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 37 holds the chunk map from which removePosition deletes an emptied chunk.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf4(WorldIndex index) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:w9LG1ZjpgEqxuGY2rg-XqtgPKbDGcH51yxepDiQhBjI",
                        "3:uVQnnO8ByiL7UVUWH5RI4YK4ijXUzYt-jOk-uxIol5V9_McPF4Vdx8IzrXcFEK3UlSdbP3X-k8zfAxpUwWtreRsCzrM",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 38 holds the chunk counter, decremented when removePosition deletes a chunk.
     */
    private static AtomicInteger chunkCountOf2(WorldIndex index) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:ClSy7TW2aptxSwct2-WenwnyRLnxK2pMRmFWnAXH6H0",
                        "3:gazQnvXGUR1XpvGIkvGX15AAximNCxOc-gjoZXEw_vKndg6LdxpmXva2yilIy9SvuXCnuMWqrGAVg_nVooO_tPQs44wkGTQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 39 holds the chunk map into which removePosition puts the shrunken view.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf5(WorldIndex index) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:o51LWw203xQtG1R_C9oPADJOyf2aI7MsgZ2T5GAfSSA",
                        "3:MwN47IxaaP40MTSmMcayd8wRBFljBR3Jnw2Y0lMDsQo6meF-5OJ8KhMt_zPwI9xzm75amzQQOlRCAMjXoPG36Q8wFg8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 40 holds the entry counter, decremented once per successful removePosition.
     */
    private static AtomicInteger entryCountOf2(WorldIndex index) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:efrT3gEpUrkkeyeuffAcp-IL_o6_H7JaAiEvjejIVA",
                        "3:XyKqUPUZM6OhR4f1UXFFhRc66OlLJqjwVqR1YgddJrYqfr_eOzEz90RsvRvluG-BxmDU2aYNxLj2M0t0EmegrMfmeFu9AjY",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 41 reads the listener for removePosition's null check.
     */
    private static Metrics listenerOf5(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:sLN4kmF8vlltfl8kH10Exxks1PcZsGmRTvXRX3yGcKw",
                        "3:PEYarQwhftMD4wn-zCxJln4ZDl8aDc88kygiYbw47VzYJuM0kXln6X6U-U1N", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 42 holds the single notification that removePosition sends for each removed position.
     */
    private static void notifyListener3(Metrics listener) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", listenerToVoid(), Metrics.class,
                        "3:oRTXDuY97f42Ce_xbN1gCgXuXiqhT44JySnFBi8Ncs8", noneToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 43 supplies the listener for notifyListener3.
     */
    private static Metrics listenerOf6(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:MV35Kp0mCDMXAqv6Rwpl_TMTxZq5m2aAyAk2Lv2wxM4",
                        "3:Yfg74PSX3Kfss8h8vrCpG3pU6thPaYRPTUnEORBEIJgHG9UPtSNk8oaD9sJS", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 44 holds a virtual-style site on BlockIndex with call type (BlockIndex, long, long)
     * boolean; countIndexed calls it once for each array element.
     */
    private static boolean checkPosition(BlockIndex owner, long worldId, long position) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", ownerLongLongToBoolean(), BlockIndex.class,
                        "3:FuHDnsK4ytbbj8QwSQ7M3bgUrp_AneexAzLt7m5hWgs", longLongToBoolean(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, worldId, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The receiver-first call type for the two position checks; longLongToBoolean below is the
     * receiver-less target type.
     */
    private static MethodType ownerLongLongToBoolean() {
        Class<?>[] parameters = {BlockIndex.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static MethodType longLongToBoolean() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 45 holds a chunk-key site that takes a world id and chunk coordinates, (long, int, int)
     * long. replaceChunk uses it, and chunk uses the same shape through cell 75.
     */
    private static long chunkKey3(long worldId, int chunkX, int chunkZ) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", longIntIntToLong(), BlockKeys.class,
                        "3:FC4aAkYBg6s2ruPp1Akk4hwX6Ogt6nC3MJjiofesIw", longIntIntToLong(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(worldId, chunkX, chunkZ);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (long, int, int) long, which the two coordinate-based key sites use as both call type and
     * target type.
     */
    private static MethodType longIntIntToLong() {
        Class<?>[] parameters = {long.class, int.class, int.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Cell 46 holds the world-map site that replaceChunk uses with computeIfAbsent.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf3(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:bxg5z4d6FOvptRhBKJSiy94HSxkzsDuUFQ0ty13wXgU",
                        "3:ZB2DjG_ILnyl-eCmX5M768Z2JOD9mFVeF1clf7coicuGTYOeB2jkZBz9t_lmdvhkkFuoVbMM0FzQ7G7zQ6VrGVgQHu8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 47 holds the chunk-map site for replaceChunk's lookup of the existing view.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf6(WorldIndex index) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:IwTClz7_BnqC3kJddFIFg6yFc4J1hUkiceVIKn2txTc",
                        "3:QRePqam82XO1L4v-24BzBSy4DJQTngr93haQ6agVTcFrWL5kImWYW-pxChAGXXrzrQGWXex7njmmC7HnyAkyAAxn9kQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 48 reads the old entry array that replaceChunk merges against the new set.
     */
    private static long[] entriesOf3(ChunkView view) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", viewToArray(), ChunkView.class,
                        "3:6LdKG3ylayFeyKTkiy_BolkWIkgkotDdZ8eYvvl95b4", noneToArray(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(view);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 49 holds the material-map site that replaceChunk reads once, before the merge.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>> materialsOf4(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:03sM16ctzPn9KznrQC_iooT2HAaeQ5GNm-eHjSJUZao",
                        "3:rhhQdwJZWvTVXePZXanVaFup_m1OPz3uq1nck5nXU2c8EJceEGu9oP_JnTk7Xhq_KPiZeniOuUCXjx0CsaSReudEWVM",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Material>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 50 holds the tombstone-map site used for removals found after the new array is
     * exhausted.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>> tombstonesOf4(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:abD_sz-F43N_Z1GkQX65JPmHAy_qlOkGQzXSyuLcUec",
                        "3:K6wsh_vYvrq0T91n34uIf6aFG7a2FTLtg4iZf0exH-44WTNPssrtXdYQUH2IDAE8UTWT2fTBPrbj-GYWDFVYUps8ut8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 51 holds the tombstone-map site used for removals found while both arrays still have
     * entries; it and cell 50 are built independently.
     */
    private static ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>> tombstonesOf5(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:aCTHtCDtlr4FF9RCG3ytW7qyZszt6_RxfoSwakCI1oU",
                        "3:L1LkqCxiZD1LZdY5sYspAu6YZxUwhMOZVaETLw68t6fLrcx644I7_XzO8_MprcIu81qNTQg20oP1ogWARV69dc991Bs",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ConcurrentHashMap<Long, Tombstone>>) ((CallSite) linked.get()).getTarget()
                    .invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 52 holds the version site, incremented once for each replaceChunk call that changes
     * anything.
     */
    private static AtomicLong versionOf3(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToAtomicLong(), BlockIndex.class,
                        "3:JV1k1D_vHWeRh3ju3c_WwfxTh4bHSCcTyq56Yw2gz8E",
                        "3:hpc4OggyW7a_-kU9RCD3Q_7UJpm617i05G8whNnkTw8R4ymzlx_JBgVwKuj1GQXpkzFEYGG8R_wjqsgAwHbz8bJaRNk",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 53 holds the chunk map from which replaceChunk deletes a chunk left empty.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf7(WorldIndex index) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:LQRpfEdt2IaA3DatybimcggpHUtnMDmz_eTRn7UEKgw",
                        "3:DZTKqU49ZHyq-UV_n1RU8P4KhBZ6ik4S8TbaNSktNI7MBx0g9tCmwwYawfuG3wJwY10Ke_reGc-Z9R0fAo14rsHIHY0",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 54 holds the chunk counter, which replaceChunk decrements when it deletes an existing
     * chunk.
     */
    private static AtomicInteger chunkCountOf3(WorldIndex index) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:MGq4APU1SSd2yX9C7lYuYb0OsJGHmegkdXI_od1cmQQ",
                        "3:_JKs5PpFEN7asqDtHJMl6jayBgZ6rSRlA8yoZfo5uNsvGSErRXnfo5tBUF5PusP_eAeeAZXGzLqfoAF13ezkd58lHgJGIrc",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 55 holds the chunk map into which replaceChunk puts the new view.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf8(WorldIndex index) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:5Hy8XISGbxW1UpnehRUFo6oMPf387NwyCfKTVqTwwb0",
                        "3:NGy2DZDnIfGhVLmqvIeOkfXCIDMA0kmFvpxIdkCbR5mpjC0YXJl95y66AvB5e6VXPXIPJX4MaFgbulWK2sCtautNQ9o",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 56 holds the chunk counter, which replaceChunk increments when it creates a chunk.
     */
    private static AtomicInteger chunkCountOf4(WorldIndex index) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:dcKAc-QO7tKT3Fq5EpT16ZdB0BjI576Cvho8VA3A8t4",
                        "3:N3WW4ZAQm8E5RMzTs0i8tfTLKhob3SmfNBdjzXPVoeqIYkDknxvqdQLz2aNXrQhVETEpVHBR4_AAxjkFfNkgFilvW0HByas",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 57 reads the listener for the null check before replaceChunk's chunk-creation
     * notification.
     */
    private static Metrics listenerOf7(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:dO3PX-h0kKBL6XKWRSl1sZ63DLKQAxmMkiZPm2HLDUc",
                        "3:761niOZcM6nso2nC1Q81rwq5xwOsEaHGp2LOjXXUv57Ubm5dvjjncuwWkEna", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 58 holds replaceChunk's chunk-creation notification, the counterpart of notifyListener
     * in add.
     */
    private static void notifyListener4(Metrics listener) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", listenerToVoid(), Metrics.class,
                        "3:8INGU3oT7rBWw5MPEC-LWj4X0VQnMWsiS3yWrMpiyjw", noneToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 59 supplies the listener for notifyListener4.
     */
    private static Metrics listenerOf8(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:8xlKnKfSqQ_R6Utwj49WaHcGMLtsAGWv1HCicYCZBH0",
                        "3:JskgWXQ60nviUbUAFfPzTivWnRJubJzs7E8qHjhiELzVeyJEI7o6pgzEaVak", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 60 holds the entry counter, which replaceChunk adjusts by the net change in a single
     * addAndGet.
     */
    private static AtomicInteger entryCountOf3(WorldIndex index) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:VMeMGDrkkUs1SyOpF4hXosuZuf0XTZj9g4poYRy44w",
                        "3:ZL8W3AIuPMV1gtXsay1Lqr805zmX75ZueavBSyZg4GMPOVm7UdFk57ppDHTpVuTV8qhtSP7X6ijDsycMzkoipyOZVmRWKAw",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 61 holds the one null check that guards both notification loops in replaceChunk.
     */
    private static Metrics listenerOf9(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:OtLBHhge7Yua7umxfV-u-s4_nMGHX9d38mFJ5F7csbU",
                        "3:t9BD_RM1ioyPYkpO19TwKCRZTCD4qzrVhJLhKiyb5WA4Pa-NMmzEJgDsvQn0", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 62 is called once per addition in replaceChunk's first loop.
     */
    private static void notifyListener5(Metrics listener) {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", listenerToVoid(), Metrics.class,
                        "3:Qs6jOyoUOvMxFvEREjEbUvYkGHy6zCq1WEw_2e9naXY", noneToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 63 supplies the listener for each notifyListener5 call, and it is fetched again on
     * every iteration.
     */
    private static Metrics listenerOf10(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:5XWQ637tRnxqKCiys4nVVvrtQOfX9v6Jor4CUzqoL_s",
                        "3:WCPQgK5w0BqOUWxwu7ehWFJRadvwY8x29-O06ulvxVFBOnjd2xra_F9bwM_w", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 64 is called once per removal in replaceChunk's second loop.
     */
    private static void notifyListener6(Metrics listener) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", listenerToVoid(), Metrics.class,
                        "3:g46taPryEB5H8JDpkuMwz7qWe3iRogfFxZ2Fxs2gt3A", noneToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 65 supplies the listener for each notifyListener6 call.
     */
    private static Metrics listenerOf11(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToListener(), BlockIndex.class,
                        "3:2yU7QFXgiI4QRdaEKIUyuFvjp1qvWjHZyETvZWJzKRw",
                        "3:UoKcvuTGTDi_0tOvlITMVgX0b545wbo4t3pqChk6uxrtLjFOP9216jaWA_yX", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }
        try {
            return (Metrics) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 66 holds an owner-map site typed ConcurrentHashMap<Long, ?>. The wildcard rules out
     * puts, which leaves the removal, clearing and size calls that dropWorld, clear and worldCount
     * make.
     */
    private static ConcurrentHashMap<Long, ?> stateMapOf(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:8cpNcJ5fGte5EfjNQkwQUcGNnMd-uD_yzdwiwg0atis",
                        "3:zcg-VGRZqg69gasKXI9Zb77kw43KECztad6QjVop6YZzn2qRx1uui9Xd9qIT__yTQDLgBykSq0SzZ8UYzormiXIH_hs",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ?>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 67 holds the second map from which dropWorld removes the world id.
     */
    private static ConcurrentHashMap<Long, ?> stateMapOf2(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:KGmzJDt90JRvtskYsdgUA18B6NnB9HSqtWZ2n4VjJc8",
                        "3:hGsyCeSxokg_P-EvJ39YtbyxQWI2xajueB6E8r0DcQ-Hzq4iUs34tipk7av1d8v0wzNxQjm2iAiQMjo_hQXTdwvLF_Y",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ?>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 68 holds the third map from which dropWorld removes the world id.
     */
    private static ConcurrentHashMap<Long, ?> stateMapOf3(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:K4QDJji5-kwMHsGMOqQZT2kk8X6WqVkkbU1Y5FTJ_tc",
                        "3:-3RI1o3CYX-Fn_QjKrx0ENk9Yw2-TtspRXXg2Q2wiOHuTX_R-r-_TK-tWzToPEQFGQ2mb9rObZ0tIT0J-1TgvbIeSgE",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ?>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 69 holds the version site that dropWorld increments after its three removals.
     */
    private static AtomicLong versionOf4(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToAtomicLong(), BlockIndex.class,
                        "3:pZeUTzAGl2S-pC5XAii9m9er0FmIE3ji11fBO2-l484",
                        "3:qGH0CtMNqG7lULtDIcpp7hq8vc-FrKcxKtnbeKlbHRs9I-ZavHHGN6JfGkHIsqu7C3Ku1AlmFTjOSxWV2HkQwN43DP0",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(69, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 70 holds the first of the three maps that clear empties.
     */
    private static ConcurrentHashMap<Long, ?> stateMapOf4(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:EY3IBrYhJ3Msm-wIHjfrkOsTXBCZTuxZndofgdhUR1w",
                        "3:2QvFw6YdDYgxvg8DKRdEi8Z91FuZA3N33kkyk5hSCBcPx_UdN3kG4B5bDElG3owcBxiGeU-K49Wg58A8rV1cy89sYXA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ?>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 71 holds the second map that clear empties.
     */
    private static ConcurrentHashMap<Long, ?> stateMapOf5(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:BUu0bCuxHbuw9GHCUIfB9wzFV24zcHZ0KLSrzSBm5DQ",
                        "3:cD8m6MuAK2hmWby1gleq_GdJQAGMV0cZmJkN19McCwTERkInpkb5w48cQiEltyw1BIuNO4xAiaMnmk0qOBJlnRWIkcM",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ?>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 72 holds the third map that clear empties.
     */
    private static ConcurrentHashMap<Long, ?> stateMapOf6(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:fsoBFx-4ZRw5kaoUfDhZaq6YoEIwNPuLYjYvC-cTL0k",
                        "3:8zPvLImSMnseT9ZCuTOnd4pEKAwcr1m1tHbCPLpvOIVnuvG4Jto1D5QsbTIVr0xdT4-Drq0kF77ZF6lP8Uyww2x0wro",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ?>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 73 holds the version site that clear increments once, after clearing.
     */
    private static AtomicLong versionOf5(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToAtomicLong(), BlockIndex.class,
                        "3:5AbHO8Mil-yvUqfX0Eyz-_YvaloFGKlkjoLC7j-YFIA",
                        "3:Ulj0ElclVr3nVn7NdnGfPYZgAppvuKlCd9qvAUzxRgNMewHWlFEMFUAGYAGdbUffiV6mamrPWTL4z0yaND4v00EADTE",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 74 holds the world-map site that chunk reads; a missing world makes chunk return null.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf4(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:N-GEBLHZZTychFJAp-kIb6GbwN9GvPgUaTTK0Difz0M",
                        "3:YLopO4XY2IEXb9uYZQjLgyfonkWznOUBYIbVgc7978_ZcRgSEiT6S-vObKVUehNyF2hJ3sn0Bx-v3LfU75R0dYItc9I",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 75 holds the coordinate-based chunk-key site used by chunk.
     */
    private static long chunkKey4(long worldId, int chunkX, int chunkZ) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", longIntIntToLong(), BlockKeys.class,
                        "3:X4OPQ7gRDWBGctIaWo0FhKOTFuU3qg402yESmhbMPw", longIntIntToLong(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(worldId, chunkX, chunkZ);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 76 holds the chunk-map site from which chunk returns the view.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf9(WorldIndex index) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:Pu5w_IlSaBThrkeczcQNIE1gzkLYF8iongp55uaC7jc",
                        "3:Sa61BmXje-89itKXI3_tIcDi9iNIRvaUf7ojYhhV4VXLN60d4NZBLF-Z9iux5m3rP4r9gsHzNHW2kVzPcabNvKyKeYg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 77 holds a virtual-style site on BlockIndex with call type (BlockIndex, long, int, int)
     * ChunkView; chunkOf passes it the shifted coordinates.
     */
    private static ChunkView chunkAt(BlockIndex owner, long worldId, int chunkX, int chunkZ) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", ownerLongIntIntToView(), BlockIndex.class,
                        "3:hVnlt-gAjRbTVchj4CsP_wKw3HMsX8JjVaUH6ItACw", longIntIntToView(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (ChunkView) ((CallSite) linked.get()).getTarget().invokeExact(owner, worldId, chunkX, chunkZ);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The receiver-first call type for chunkAt; the next method is its receiver-less target type.
     */
    private static MethodType ownerLongIntIntToView() {
        Class<?>[] parameters = {BlockIndex.class, long.class, int.class, int.class};
        return MethodType.methodType(ChunkView.class, parameters);
    }

    private static MethodType longIntIntToView() {
        Class<?>[] parameters = {long.class, int.class, int.class};
        return MethodType.methodType(ChunkView.class, parameters);
    }

    /**
     * Cell 78 holds a static-style site on BlockKeys with type (long) int, and chunkOf shifts its
     * result to get the chunk x.
     */
    private static int blockX(long position) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", longToInt(), BlockKeys.class,
                        "3:T6yrNMvnTxCX7HgSXcjCGkzrk_04_EATXzWwJhwEXUE", longToInt(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (long) int, shared by blockX and blockZ.
     */
    private static MethodType longToInt() {
        Class<?>[] parameters = {long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 79 works like blockX, for the z value that chunkOf shifts.
     */
    private static int blockZ(long position) {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", longToInt(), BlockKeys.class,
                        "3:OU580p9vs1S-ncyDV__yPBeczqUVtFZz3-pNKWmqCEc", longToInt(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 80 holds a virtual-style site on BlockIndex with type (BlockIndex, long, long)
     * ChunkView; contains looks up the view through it.
     */
    private static ChunkView chunkFor(BlockIndex owner, long worldId, long position) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", ownerLongLongToView(), BlockIndex.class,
                        "3:YKNrFymG8I0E_L5rBWytemhworYkNYdA3YDJw4kELw", longLongToView(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            return (ChunkView) ((CallSite) linked.get()).getTarget().invokeExact(owner, worldId, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The receiver-first call type for chunkFor; longLongToView below is its receiver-less form.
     */
    private static MethodType ownerLongLongToView() {
        Class<?>[] parameters = {BlockIndex.class, long.class, long.class};
        return MethodType.methodType(ChunkView.class, parameters);
    }

    private static MethodType longLongToView() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(ChunkView.class, parameters);
    }

    /**
     * Cell 81 holds the membership test that contains applies to the view found by chunkFor.
     */
    private static boolean viewContains3(ChunkView view, long position) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", viewLongToBoolean(), ChunkView.class,
                        "3:C53h8kORAG0M9l_p8Poo1xFeToYl8oO3oy4gx--eSnoSVjZ7", longToBoolean(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(view, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 82 has the same shape as checkPosition and is used by the coordinate overload of
     * contains.
     */
    private static boolean checkPosition2(BlockIndex owner, long worldId, long position) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", ownerLongLongToBoolean(), BlockIndex.class,
                        "3:ux3VVLuwX7w6oRPVcKZWmzAjZrCIdfdrf_MNU6MDLuE", longLongToBoolean(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, worldId, position);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 83 holds a static-style site on BlockKeys with type (int, int, int) long, which packs
     * x, y and z for contains.
     */
    private static long packBlock(int x, int y, int z) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83,
                        Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", intIntIntToLong(), BlockKeys.class,
                        "3:hqfGQmOl1aO3jcsnpLN2Lf_ZQcufZlAhIwMeHglfFeQ", intIntIntToLong(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(x, y, z);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (int, int, int) long, which packBlock uses as both call type and target type.
     */
    private static MethodType intIntIntToLong() {
        Class<?>[] parameters = {int.class, int.class, int.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Cell 84 holds the version site that version() reads.
     */
    private static AtomicLong versionOf6(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToAtomicLong(), BlockIndex.class,
                        "3:-taeLGZ3PbO1oa6UTsP5L6Jpn2RnQlfjeeSX6PXpPKo",
                        "3:pqVVw8-D4ywnPGNvub-z9Ninr_LFiHAKL2wtlSQAdj0dpKAicrmZwyAMBaZVvJi6qPWM8s_KPfqN-mjC9WuLf3hPJKk",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 85 holds the world-map site that chunkCount reads.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf5(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:-koAwFHhE07tzxdBB2kRdRikFhEVt2GhMeOUj6crNTM",
                        "3:9cbaTetVlHvAhQdcScuqaizXIIx9J-LkWJ-rRTLu7p-F-SiGTCFKCEIA5z2ak9H4ER3GGInuKMxlj1TcbdF_EXNuW9g",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 86 holds the counter that chunkCount reads.
     */
    private static AtomicInteger chunkCountOf5(WorldIndex index) {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:1m79G4BT85_Ck0CufVdP4l4pRWQUHr0zYki2AVk6-Q",
                        "3:q6EUKy5pe9IXIXr3Mp6GhShCMGl7WSHo0Sq_d91AOERXL_hmcXEZaQIjkn8uXEMFO6bT3Mp2iWGenwt9yLLRlfQ0_AI2A_M",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 87 holds the world-map site that entryCount reads.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf6(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage.keep(87,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:ec6GolHs1L02mr1gxVsRfRsZAcoY_nVUJ95ssC1S66g",
                        "3:W3xTSrGLve27HRThuBFzrcUqff37UjziwJYZt2APbedH8y2323aUpiocggdN9ovbINjrRxe8QfUbzHdVObtoe0_PcOU",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(87, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 88 holds the counter that entryCount reads.
     */
    private static AtomicInteger entryCountOf4(WorldIndex index) {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage.keep(88,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:XE0Ng0uNbmAoadP8KQaNFlU1UOs-Kd-4V4NFsxlCX6c",
                        "3:pX9ZOOGoGIvWm89Vtu6ak5e88WW8TiTzn4GgptOs5p6B2m9-m4gc5-n089tO02p0m44wm_gldUWxzORcxFg9k1_iLbrLtY0",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(88, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 89 holds the world map that totalChunkCount walks; each world's counter comes from cell
     * 90.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf7(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage.keep(89,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:ucYLfllC0ltKrv8pfPZxhc4aRRQzpg037KN6KocTmLs",
                        "3:5-5zzdBG15QNgS3mZten5XsJ_OajXpFNfT1mfbBCwn_KQulzQ91I5NR4cMVh4fx9TRk3XlIbn-fbSoS61U_wclqL0jA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(89, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 90 holds the counter that totalChunkCount sums.
     */
    private static AtomicInteger chunkCountOf6(WorldIndex index) {
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage.keep(90,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:XmaIq2vkSUxFI9pA5jPHiYgtVWiHjFY3JOU2_ec8Qg",
                        "3:P2LqpPRc963xD-WWQ8TzgECVeeBA9knqDLkrEna3TCrur2O-2SPbJqAE_TyfiO8OZUufCwJJrNJ6zl2J9HCXhb9cq--Sezc",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(90, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 91 holds the world map that totalEntryCount walks.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf8(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage.keep(91,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:tE9gouA7AO8dhZFqrQW37nPoFFYZd_kx6CDW3JbPI34",
                        "3:z6MJjzEYwhZF3B4kDZ078rBUbSqO4W02A-F5Kjn5RaG8PfhjwaSJbQqr2L_8Be1vlVvjpwVQtWVWGQCEGllrcPkEeBU",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(91, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 92 holds the counter that totalEntryCount sums.
     */
    private static AtomicInteger entryCountOf5(WorldIndex index) {
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage.keep(92,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:-CWiv1-ONUrNq1Y667D3wqykMVnCf8Ps-uGMmVTEMyQ",
                        "3:TLdO8WJA0n_PMqogreu2TWk2wNgGEQ2BzEaeL8yfZ10Q6Eh5bTjg8UaSeHyn7_2uxcs9T978cdnAJJN-enHq9d0ZbAeawNA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(92, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 93 holds the world map whose entries snapshot walks in iteration order.
     */
    private static ConcurrentHashMap<Long, WorldIndex> worldsOf9(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage.keep(93,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:JG-KQZz_8TwPkXqaCIEHtpvS7GKCRWia63Nxu3GI5iI",
                        "3:pDPU8iHCPATEgZsgWGQw1oQLRMBnMNU06ckD6ZB3ubItYTXGnY3WBJUOcafsd6toGu3mG1LbcU3kBUrxBWpLwBGawNc",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(93, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, WorldIndex>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 94 holds the counter that snapshot uses only to size the first array, never as the
     * final length.
     */
    private static AtomicInteger entryCountOf6(WorldIndex index) {
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage.keep(94,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToAtomicInteger(), WorldIndex.class,
                        "3:ZeFWTgDyf2g2TORphvlnTtrQceFFdfGNqlknsdvytQ",
                        "3:n7m6swbLidUxi7uugbHLAmrYIDpXlCCXFnzHIPWsH7n7cOJPZSyXJc52E4pmTLVetmBi48IHTGggCeZgBdzuONKeAirgddo",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(94, null, error);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 95 holds the chunk map whose views snapshot copies from.
     */
    private static ConcurrentHashMap<Long, ChunkView> chunksOf10(WorldIndex index) {
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage.keep(95,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", indexToMap(), WorldIndex.class,
                        "3:45SIifv_ESeojrqgP_8CM8Rl4pvBeq5zDGzvTEsL4kE",
                        "3:b4wBRr0X4UAwujoZJk7zasu_aBeEkw0URY3NvKU-kKhvvP3_TKkF-w2eBKVPMec08MmMOjLSFH6UaV-Gp218__dUsAQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(95, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ChunkView>) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 96 reads each view's entry array for snapshot, which only copies out of it.
     */
    private static long[] entriesOf4(ChunkView view) {
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage.keep(96,
                        Linkage.site(virtualBootstrap(), MethodHandles.lookup(), "v", viewToArray(), ChunkView.class,
                        "3:4kyfE57o6cfWVhsJnhORzt78V26IGpQy894pbxjg67I", noneToArray(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(96, null, error);
            }
        }
        try {
            return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(view);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 97 holds the map whose size worldCount reports; it is the highest cell index in the
     * outer class, which leaves cells 98 to 112 to the nested classes.
     */
    private static ConcurrentHashMap<Long, ?> stateMapOf7(BlockIndex owner) {
        Linkage linked = Linkage.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage.keep(97,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", ownerToMap(), BlockIndex.class,
                        "3:Z1kHMKUWj7r1kQnjKlF9feokZc4stQTWUdG6yPFzWB4",
                        "3:yvv7sndU_a_n79RpJF3vwEXw20u4G90XFb_rYqJ-xVzXC6aBM9BBytc77-Y7htUNhIoxRr3VN5HTlCZwy01WTUomttA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(97, null, error);
            }
        }
        try {
            return (ConcurrentHashMap<Long, ?>) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Pairs a Material with an absolute expiry time in milliseconds, as built by removePosition
     * and replaceChunk. The accessors and equals reach the components through call sites rather
     * than reading them directly.
     */
    private record Tombstone(Material f0, long f1) {
        /**
         * Equality compares both components through a site built by ObjectMethods.bootstrap.
         * hashCode is left as the record's implicit one, which is also derived from the two
         * components.
         */
        @Override
        public final boolean equals(Object o) {
            return componentsEqual(this, o);
        }

        public Material f0() {
            return materialField(this);
        }

        public long f1() {
            return expiryField(this);
        }

        /**
         * Cell 98 holds a site built by ObjectMethods.bootstrap with the name "equals", type
         * (Tombstone, Object) boolean, the component names "f0;f1" and a getter for each
         * component. Linkage.site accepts the result because, when given a MethodType, that
         * bootstrap returns a CallSite.
         */
        private static boolean componentsEqual(Tombstone tombstone, Object other) {
            Linkage linked = Linkage.cells.get(98);
            if (linked == null) {
                try {
                    linked = Linkage.keep(98,
                            Linkage.site(objectMethodsBootstrap(), MethodHandles.lookup(), "equals", tombstoneObjectToBoolean(),
                            Tombstone.class, "f0;f1", materialGetter(), expiryGetter()), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(98, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(tombstone, other);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Cell 99 holds ObjectMethods.bootstrap, found by its declared signature; a mismatch would
         * be cached as a NoSuchMethodError through Linkage.failure.
         */
        private static MethodHandle objectMethodsBootstrap() {
            Linkage linked = Linkage.cells.get(99);
            if (linked == null) {
                try {
                    linked = Linkage.keep(99,
                            MethodHandles.lookup().findStatic(ObjectMethods.class, "bootstrap", objectMethodsType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(99, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(99, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * The declared signature of ObjectMethods.bootstrap; its trailing MethodHandle array
         * receives the getters.
         */
        private static MethodType objectMethodsType() {
            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, TypeDescriptor.class, Class.class,
                    String.class, MethodHandle[].class};
            return MethodType.methodType(Object.class, parameters);
        }

        /**
         * The call type for equals: the receiver first, then the object being compared.
         */
        private static MethodType tombstoneObjectToBoolean() {
            Class<?>[] parameters = {Tombstone.class, Object.class};
            return MethodType.methodType(boolean.class, parameters);
        }

        /**
         * Cell 100 holds the getter handle for component f0. The lookup is created inside
         * Tombstone, which is what lets findGetter reach the record's private field.
         */
        private static MethodHandle materialGetter() {
            Linkage linked = Linkage.cells.get(100);
            if (linked == null) {
                try {
                    linked = Linkage.keep(100,
                            MethodHandles.lookup().findGetter(Tombstone.class, "f0", Material.class), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(100, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(100, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Cell 101 holds the getter handle for component f1, typed long.
         */
        private static MethodHandle expiryGetter() {
            Linkage linked = Linkage.cells.get(101);
            if (linked == null) {
                try {
                    linked = Linkage.keep(101, MethodHandles.lookup().findGetter(Tombstone.class, "f1", long.class),
                            null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(101, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(101, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Cell 102 holds a field-style site built with Tombstone's own lookup, with call type
         * (Tombstone) Material; f0() returns its result.
         */
        private static Material materialField(Tombstone tombstone) {
            Linkage linked = Linkage.cells.get(102);
            if (linked == null) {
                try {
                    linked = Linkage.keep(102,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", tombstoneToMaterial(), Tombstone.class,
                            "3:MzEbWBdblXF2pxHB2oMps3d2Ra43l7UEw0BSoaZO",
                            "3:Kjw0kcv9byG3tokFKAUAj08jRICIJaRi_DXaD7dq58zUtzcLXW3AQtkpEDcHA9pYFA", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(102, null, error);
                }
            }
            try {
                return (Material) ((CallSite) linked.get()).getTarget().invokeExact(tombstone);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Cell 103 holds the record's own lookup of the field bootstrap, so the handle is found
         * through Tombstone's lookup and cached apart from cell 3.
         */
        private static MethodHandle fieldBootstrap() {
            Linkage linked = Linkage.cells.get(103);
            if (linked == null) {
                try {
                    linked = Linkage.keep(103, MethodHandles.lookup().findStatic(c.class, "m211", fieldBootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(103, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(103, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * The same seven-parameter shape as the outer fieldBootstrapType.
         */
        private static MethodType fieldBootstrapType() {
            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class,
                    String.class, String.class, Class.class};
            return MethodType.methodType(CallSite.class, parameters);
        }

        private static MethodType tombstoneToMaterial() {
            Class<?>[] parameters = {Tombstone.class};
            return MethodType.methodType(Material.class, parameters);
        }

        /**
         * Cell 104 holds a field-style site with call type (Tombstone) long; f1() returns its
         * result.
         */
        private static long expiryField(Tombstone tombstone) {
            Linkage linked = Linkage.cells.get(104);
            if (linked == null) {
                try {
                    linked = Linkage.keep(104,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", tombstoneToLong(), Tombstone.class,
                            "3:zhxcTHirwQj7wlA3pO_j5fnZ_b57-b4WmTHUmi6j", "3:ljHoSwLmW0GVHtqzBDosWmZ85plgSF6DO1Nh6lI",
                            i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(104, null, error);
                }
            }
            try {
                return (long) ((CallSite) linked.get()).getTarget().invokeExact(tombstone);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        private static MethodType tombstoneToLong() {
            Class<?>[] parameters = {Tombstone.class};
            return MethodType.methodType(long.class, parameters);
        }
    }

    /**
     * Per-world state: chunk views keyed by chunk key, plus two counters. The counters are kept
     * apart from the map, so they match it only as long as every change to the map also adjusts
     * them.
     */
    private static final class WorldIndex {
        /**
         * ChunkView fields are final, so changing a chunk means storing a new view under its key.
         */
        public final ConcurrentHashMap<Long, ChunkView> chunks = new ConcurrentHashMap<>();
        public final AtomicInteger f86 = new AtomicInteger();
        public final AtomicInteger f117 = new AtomicInteger();
    }

    /**
     * Holds one chunk's key, the chunk coordinates derived from that key, the position array and
     * the version it was stored under. Only BlockIndex can create one, because the constructor is
     * private.
     */
    public static final class ChunkView {
        public final long key;
        public final int chunkX;
        public final int chunkZ;
        public final long[] entries;
        public final long version;

        /**
         * Derives chunkX and chunkZ from the key once, through BlockKeys; the array is stored as
         * given.
         */
        private ChunkView(long key, long[] entries, long version) {
            this.key = key;
            chunkX = BlockKeys.chunkX(key);
            chunkZ = BlockKeys.chunkZ(key);
            this.entries = entries;
            this.version = version;
        }

        public long key() {
            return keyField(this);
        }

        public int chunkX() {
            return xField(this);
        }

        public int chunkZ() {
            return zField(this);
        }

        public long[] entries() {
            return entriesField(this);
        }

        /**
         * The number of positions in the chunk, taken as the array length.
         */
        public int size() {
            return entriesField2(this).length;
        }

        public long version() {
            return versionField(this);
        }

        /**
         * Binary search over the entries; a result of 0 or more means found, which holds only if
         * the array is ascending. Example: with entries [2, 5, 9], 5 gives index 1 and true, while
         * 6 gives -3 and false.
         */
        public boolean contains(long position) {
            if (Arrays.binarySearch(entriesField3(this), position) >= 0) {
                return (0x6698 ^ 0 ^ (0x6699 ^ 0)) != 0;
            }
            return (0x4ca ^ 0 ^ (0x4ca ^ 0)) != 0;
        }

        /**
         * Cell 105 holds a field-style site built with ChunkView's own lookup, of type (ChunkView)
         * long; key() returns its result.
         */
        private static long keyField(ChunkView view) {
            Linkage linked = Linkage.cells.get(105);
            if (linked == null) {
                try {
                    linked = Linkage.keep(105,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", viewToLong(), ChunkView.class,
                            "3:1qv6a85UYrSInedd2T3NF_A1MDQ4lM7wNlLgxhN2bLY",
                            "3:xT2NRGJDn2BNlFd9wTWuBv7sjkDOHg_o8ELfN7I", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(105, null, error);
                }
            }
            try {
                return (long) ((CallSite) linked.get()).getTarget().invokeExact(view);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Cell 106 holds ChunkView's own lookup of the field bootstrap, cached apart from cells 3
         * and 103.
         */
        private static MethodHandle fieldBootstrap() {
            Linkage linked = Linkage.cells.get(106);
            if (linked == null) {
                try {
                    linked = Linkage.keep(106, MethodHandles.lookup().findStatic(c.class, "m211", fieldBootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(106, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(106, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType fieldBootstrapType() {
            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class,
                    String.class, String.class, Class.class};
            return MethodType.methodType(CallSite.class, parameters);
        }

        /**
         * (ChunkView) long, shared by the key and version sites.
         */
        private static MethodType viewToLong() {
            Class<?>[] parameters = {ChunkView.class};
            return MethodType.methodType(long.class, parameters);
        }

        /**
         * Cell 107 holds the (ChunkView) int site for chunkX().
         */
        private static int xField(ChunkView view) {
            Linkage linked = Linkage.cells.get(107);
            if (linked == null) {
                try {
                    linked = Linkage.keep(107,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", viewToInt(), ChunkView.class,
                            "3:MZYG-7O5ZhXkU_qHT8MAvUY7dpmlO1ZpZLI3uSFWj1k",
                            "3:MbKlouKLql8lw5-xfuUejGm9XOSNdCFe4TMqKg4", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(107, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(view);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * (ChunkView) int, shared by the x and z sites.
         */
        private static MethodType viewToInt() {
            Class<?>[] parameters = {ChunkView.class};
            return MethodType.methodType(int.class, parameters);
        }

        /**
         * Cell 108 holds the (ChunkView) int site for chunkZ(); the type alone cannot tell it
         * apart from the x site.
         */
        private static int zField(ChunkView view) {
            Linkage linked = Linkage.cells.get(108);
            if (linked == null) {
                try {
                    linked = Linkage.keep(108,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", viewToInt(), ChunkView.class,
                            "3:f9CsjQ0fjPPXSBT-AO5UKPYxtERwZzezQnT2ongJ4Rg",
                            "3:HEAG4WxhnTYjRyBSOHaQVyWLtUJSHZrITKn6_oU", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(108, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(view);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Cell 109 holds the array site for entries().
         */
        private static long[] entriesField(ChunkView view) {
            Linkage linked = Linkage.cells.get(109);
            if (linked == null) {
                try {
                    linked = Linkage.keep(109,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", viewToArray(), ChunkView.class,
                            "3:-okMWFG0ATLLD99O1d8lNSB_FTePp2OlVy9APcOQwDM",
                            "3:kHNP8Rv6nMqy11WRWwGJXIgS3mIzczVdRUnosSqN", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(109, null, error);
                }
            }
            try {
                return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(view);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        private static MethodType viewToArray() {
            Class<?>[] parameters = {ChunkView.class};
            return MethodType.methodType(long[].class, parameters);
        }

        /**
         * Cell 110 holds the array site whose length size() takes.
         */
        private static long[] entriesField2(ChunkView view) {
            Linkage linked = Linkage.cells.get(110);
            if (linked == null) {
                try {
                    linked = Linkage.keep(110,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", viewToArray(), ChunkView.class,
                            "3:X8vMTmsaUKfYw2biSUwGNRIHtuuIm-1B2Y0vIgEjAWE",
                            "3:KPwjPHikSxPQYiBD8ZBOuFsTDY0ABGhKsEAEahnb", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(110, null, error);
                }
            }
            try {
                return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(view);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Cell 111 holds the (ChunkView) long site for version().
         */
        private static long versionField(ChunkView view) {
            Linkage linked = Linkage.cells.get(111);
            if (linked == null) {
                try {
                    linked = Linkage.keep(111,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", viewToLong(), ChunkView.class,
                            "3:KsRyIztzaBAWxLVuQuzZ_D-BfCRtTEbGdyBEPYW6KdQ",
                            "3:Hg5DewCa1a2uOdlacNE2Qe5J1IfhBLHQRNXrfC4", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(111, null, error);
                }
            }
            try {
                return (long) ((CallSite) linked.get()).getTarget().invokeExact(view);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Cell 112 holds the array site that contains searches; it is the last index the 113-slot
         * cell array allows.
         */
        private static long[] entriesField3(ChunkView view) {
            Linkage linked = Linkage.cells.get(112);
            if (linked == null) {
                try {
                    linked = Linkage.keep(112,
                            Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", viewToArray(), ChunkView.class,
                            "3:t0DUYu2PAWg-jsrBvyliauraUhGSHhdRxyk_HXCYn3c",
                            "3:MGui22xzh1v29aCslyiurSCCdAPBXgKmjmopv5Kx", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(112, null, error);
                }
            }
            try {
                return (long[]) ((CallSite) linked.get()).getTarget().invokeExact(view);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }
    }

    /**
     * One cached resolution: either a value, which is a MethodHandle or CallSite, or the
     * LinkageError raised while resolving it. The static cells array has one slot per helper,
     * indexed 0 to 112, and each index is claimed by exactly one helper, so a new helper needs
     * both a fresh index and a larger array.
     */
    private static final class Linkage {
        /**
         * Slots start as null, which means unresolved. Reusing an index would hand one helper
         * another helper's object, and its cast or invokeExact would then fail.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(113);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // The first resolution stored in a cell wins.
        static Linkage keep(int cell, Object value, LinkageError error) {
            // Only a null slot is replaced, so when two threads race, the losing object is
            // discarded and both threads return the stored one, which keeps every caller on the
            // same site.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A cached failure is rethrown on every call, so resolution is never retried.
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs a bootstrap with the given arguments and checks the outcome: the result must be a
         * CallSite whose target type equals arguments[2], the call type, or else a
         * ClassCastException or WrongMethodTypeException is raised. Errors pass through unchanged;
         * any other throwable, including those two, comes out wrapped in a BootstrapMethodError,
         * which the callers cache as a LinkageError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the argument list to the bootstrap's parameters,
                // including collecting trailing values into a varargs array, as
                // ObjectMethods.bootstrap needs.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Compares against the third argument, which is the call type each helper passes
                // right after the lookup and the name.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Every Error is rethrown as it is. The helpers catch and cache only LinkageError,
                // so another kind of Error escapes them without being cached.
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup failure to the LinkageError that a failed linkage of the same
         * kind would raise. A LinkageError cause is returned as it is; otherwise
         * IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error's cause is the original's cause when there is one, and otherwise the
            // original exception itself, so the stack trace still leads back to the failed lookup.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchanged without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so the throwable leaves with its own type. The declared
            // RuntimeException return type only lets callers write throw Linkage.pass(...), so the
            // compiler sees that the method ends there.
            throw (T) thrown;
        }
    }
}
