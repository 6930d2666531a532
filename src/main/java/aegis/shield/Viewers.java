/*
 * Keeps, per player UUID, a set of block positions packed into longs, plus a shared first-in
 * first-out queue of resync requests. The public methods find a player's ViewerBlocks in a
 * concurrent map and lock that ViewerBlocks for every read or write of its position set. The map,
 * the queue, the sets and the coordinate helpers are reached through private accessors that link a
 * method-handle call site on first use. Each accessor caches its site in its own Linkage cell, and
 * a failed link is cached too, so it is rethrown on every later call. requestResync runs
 * addBlockToViewer and then queues a request, drain hands requests out in batches, and unregister
 * discards a player's set together with that player's queued requests.
 */
package aegis.shield;

import it.unimi.dsi.fastutil.longs.LongIterator;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.TypeDescriptor;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.runtime.ObjectMethods;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class Viewers {

    /**
     * Map from player to that player's tracked positions. The public methods reach it only through
     * linked accessors typed to return a ConcurrentHashMap, never through this field by name.
     * Among those methods, register and add create entries and unregister removes them.
     */
    public final ConcurrentHashMap<UUID, ViewerBlocks> viewers = new ConcurrentHashMap<>();
    /**
     * Unbounded FIFO of pending requests: requestResync appends at the tail, drain polls from the
     * head, and unregister removes every request of one player.
     */
    public final ConcurrentLinkedQueue<ResyncRequest> resyncQueue = new ConcurrentLinkedQueue<>();

    /**
     * computeIfAbsent makes this idempotent. A second register for the same player keeps the
     * existing set and every position already in it.
     */
    public void register(UUID player) {
        viewers().computeIfAbsent(player, k -> new ViewerBlocks());
    }

    /**
     * The player's set is removed before the queue is pruned. A drain running at the same time may
     * still get requests it polled before the prune reached them.
     */
    public void unregister(UUID player) {
        viewersForUnregister().remove(player);
        // Prune any queued resync requests of this player.
        queueForUnregister().removeIf(r -> requestPlayer(r).equals(player));
    }

    /**
     * An unknown player gives false without creating an entry. The map lookup needs no lock
     * because the map is concurrent.
     */
    public boolean contains(UUID player, long pos) {
        ViewerBlocks vb = viewersForContains().get(player);
        if (vb == null) return false;
        // LongOpenHashSet is not thread-safe, so the membership test runs under vb's monitor, the
        // same lock every writer takes.
        synchronized (vb) {
            return blocksForContains(vb).contains(pos);
        }
    }

    /**
     * Unlike contains, this creates the player's entry when it is missing, so add works without an
     * earlier register. It returns true only when pos was new; a duplicate leaves the set
     * unchanged and returns false.
     */
    public boolean add(UUID player, long pos) {
        ViewerBlocks vb = viewersForAdd().computeIfAbsent(player, k -> new ViewerBlocks());
        synchronized (vb) {
            return blocksForAdd(vb).add(pos);
        }
    }

    /**
     * An unknown player gives false and no entry is created. It returns true only when pos was
     * present and was deleted.
     */
    public boolean remove(UUID player, long pos) {
        ViewerBlocks vb = viewersForRemove().get(player);
        if (vb == null) return false;
        synchronized (vb) {
            return blocksForRemove(vb).remove(pos);
        }
    }

    /**
     * Deletes every tracked position of the player whose block lies in the chunk named by chunkKey
     * and returns how many went. The result is 0 for an unknown player or when nothing matches.
     */
    public int removeChunk(UUID player, long chunkKey) {
        ViewerBlocks vb = viewersForChunkRemoval().get(player);
        if (vb == null) return 0;
        // Both chunk coordinates are taken from the key once, before the lock, so the loop
        // compares plain ints.
        int cx = targetChunkX(chunkKey);
        int cz = targetChunkZ(chunkKey);
        int removed = 0;
        synchronized (vb) {
            LongIterator it = blocksForChunkRemoval(vb).iterator();
            while (it.hasNext()) {
                long pos = it.nextLong();
                // >> 4 is an arithmetic shift, so it floors the division by 16 for negative values
                // too. Block x 15 gives chunk 0, 16 gives 1, and -1 gives -1, not 0.
                if ((blockX(pos) >> 4 == cx) && (blockZ(pos) >> 4 == cz)) {
                    // Deleting through the iterator is the supported way to remove entries while
                    // walking an open hash set.
                    it.remove();
                    removed++;
                }
            }
        }
        return removed;
    }

    /**
     * Empties the player's set but keeps the map entry, unlike unregister, and returns how many
     * positions were dropped. An unknown player gives 0.
     */
    public int clear(UUID player) {
        ViewerBlocks vb = viewersForClear().get(player);
        if (vb == null) return 0;
        synchronized (vb) {
            // The count is read before clear and under the same lock, so no add or remove can slip
            // in between the two steps.
            int count = blocksCountForClear(vb).size();
            blocksForClear(vb).clear();
            return count;
        }
    }

    /**
     * Returns 0 for an unknown player, the same as for a player with an empty set.
     */
    public int size(UUID player) {
        ViewerBlocks vb = viewersForSize().get(player);
        if (vb == null) return 0;
        synchronized (vb) {
            return blocksForSize(vb).size();
        }
    }

    /**
     * Locks one set at a time while summing, so the total is not an atomic snapshot. Sets not yet
     * visited can change meanwhile, and ConcurrentHashMap iteration is weakly consistent.
     */
    public int totalSize() {
        int total = 0;
        for (ViewerBlocks vb : viewersForTotal().values()) {
            synchronized (vb) {
                total += blocksForTotal(vb).size();
            }
        }
        return total;
    }

    /**
     * addBlockToViewer runs before the request is queued, so if it throws, nothing is queued.
     */
    public void requestResync(UUID player, long pos) {
        addBlockToViewer(player, pos);
        queueForMark().add(new ResyncRequest(player, pos));
    }

    /**
     * Polls at most max requests in FIFO order. The starting capacity is max clamped to 0..64: max
     * 1000 with 5 queued reserves 64 slots and returns 5, and max 0 or below returns an empty
     * list.
     */
    public List<ResyncRequest> drain(int max) {
        List<ResyncRequest> drained = new ArrayList<>(Math.max(0, Math.min(max, 64)));
        ResyncRequest req;
        // The size test comes first and && short-circuits, so a full list stops the loop before
        // poll runs. With the operands swapped, each full batch would take one extra request off
        // the queue and lose it.
        while (drained.size() < max && (req = queueForDrain().poll()) != null) {
            drained.add(req);
        }
        return drained;
    }

    /**
     * ConcurrentLinkedQueue.size walks the whole queue, so this is linear in the number of pending
     * requests and only approximate while other threads add or poll.
     */
    public int pendingResyncs() {
        return queueForCount().size();
    }

    /**
     * toLongArray builds a new array under the lock, so the caller can read it later without
     * holding the lock. An unknown player gets a fresh empty array.
     */
    public long[] positions(UUID player) {
        ViewerBlocks vb = viewersForArray().get(player);
        if (vb == null) return new long[0];
        synchronized (vb) {
            return blocksForArray(vb).toLongArray();
        }
    }

    /**
     * Map accessor used by register, cached in cell 0. The same lazy pattern repeats in every
     * accessor below, each with its own cell index.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewers() {
        // A null cell means no link has been attempted yet. Threads that race here may each link a
        // site, but keep stores only the first result and all of them use it.
        Linkage current = Linkage.cells.get(0);
        if (current == null) {
            try {
                // Links through fieldBootstrap with call type (Viewers)ConcurrentHashMap and owner
                // Viewers. The two string operands are passed on without being read here, and site
                // rejects any target whose type is not exactly that call type.
                current = Linkage.keep(0, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:vnKLj3fhqVS6p52_9MavshoWSejQxhy5MRMRJpP3dwQ", "3:ZeECq797wjZ49xQ46itRGEl5OxGyfwUPcN2U83Zth6Pt8mzUIfq99gsOayQP9X-6deUzRgV4OX5KCgkIb34pSJehhqo", i.class), null);
            } catch (LinkageError e) {
                // Caching the error means every later call rethrows this same LinkageError instead
                // of trying to link again.
                current = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the static call type to match the site type exactly. Here that type
            // is (Viewers)ConcurrentHashMap, so the raw cast must stay ConcurrentHashMap and not a
            // parameterized or wider type, or the call throws WrongMethodTypeException.
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            // pass rethrows t unchanged, checked or not, and never returns. Its RuntimeException
            // return type only lets this line be written as a throw.
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by unregister, cached in cell 2, with the same call type and linking steps
     * as viewers().
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForUnregister() {
        Linkage current = Linkage.cells.get(2);
        if (current == null) {
            try {
                current = Linkage.keep(2, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:Q1PW9RvZu3-nGdcMcsQ3E8uxqJC48_Vo8NXIr8n227c", "3:5nX_W9ZKfXwSiu36yTbc0V5ZJHe-z64cIYVrduW9TrQKuuVeds3qGyKDAsJUKa9DhmaXXMMQ0pUnTT6fP0FLom8juN4", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(2, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Static helper that links a virtual call on the request, returning UUID with no arguments. It
     * is used by unregister to match each queued request against the player being removed.
     */
    private static UUID requestPlayer(ResyncRequest request) {
        Linkage current = Linkage.cells.get(3);
        if (current == null) {
            try {
                // The call type (ResyncRequest)UUID adds the receiver in front of the ()UUID
                // operand type, so invokeExact passes the request itself as the only argument. The
                // site is cached in cell 3.
                current = Linkage.keep(3, Linkage.site(Linkage.virtualBootstrap(), MethodHandles.lookup(), "v", Linkage.requestPlayerType(), ResyncRequest.class, "3:Uc5PjwxwhyqtXLbxPGJdtwNtRimB3OfbY7G5I6PM", Linkage.noArgUuidType(), i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(3, null, e);
            }
        }
        try {
            return (UUID) ((CallSite) current.get()).getTarget().invokeExact(request);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Queue accessor used by unregister, cached in cell 5. Its call type is
     * (Viewers)ConcurrentLinkedQueue, so the cast at the call must stay the raw
     * ConcurrentLinkedQueue for invokeExact to match.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentLinkedQueue<ResyncRequest> queueForUnregister() {
        Linkage current = Linkage.cells.get(5);
        if (current == null) {
            try {
                current = Linkage.keep(5, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.queueGetterType(), Viewers.class, "3:7mj1_rvewdgr4bSLv89vOYLNQc3srgC2-UVeUwto-nU", "3:RDUTJgtLU0Ts96hdOIVkhBf4P5KV7zCHGnu3LqROwlY8z59vAOuK-SK2iUa3IdspDc1EV9vXptCNy1_SfMt7EUj2fUXSnGRb", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(5, null, e);
            }
        }
        try {
            return (ConcurrentLinkedQueue) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by contains, cached in cell 6. It uses the same (Viewers)ConcurrentHashMap
     * call type as the other map accessors.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForContains() {
        Linkage current = Linkage.cells.get(6);
        if (current == null) {
            try {
                current = Linkage.keep(6, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:eE2iYdxRnpGvkGQ005VuHESyrX8eDX6F8XfO_kQ79DY", "3:rYNa__Uv9VDZb3OZSse9bk51pNw6r_iwX7gG5lttoc1HV9DZsa46imJKb5VMXJP5F5QB3NmRgXCkwoDwVUVMJbZJl44", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(6, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor used by contains, cached in cell 7, with call type
     * (ViewerBlocks)LongOpenHashSet. It takes no lock itself; contains calls it only inside
     * synchronized (vb).
     */
    private LongOpenHashSet blocksForContains(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(7);
        if (current == null) {
            try {
                current = Linkage.keep(7, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:JZ2Hkz2JgQdMDoFsMChtHrjLPK4vqfLeGGLfVFqKzZ0", "3:afy7i5e6avuRxzFwYgenx0fvzi-gkCXaU1oM2WNE9FdXLP3pcgWVgZNC-VDaif8InmurnxGBxhYZvI1pK-b3YpWwwS3KhaHKFBXmMl_Mv3DAtJqyeC5vVA", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(7, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by add, cached in cell 8. add uses computeIfAbsent on the result, so this
     * one map call both finds and creates entries.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForAdd() {
        Linkage current = Linkage.cells.get(8);
        if (current == null) {
            try {
                current = Linkage.keep(8, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:rKyJld_LghRFWm-4AGPRnk7QlLBegYDV0c9iPLY8CZk", "3:_r_Ma12uyyKzz6dFLLTBsDigPctwdoHOzRX3xwk4bSaELJqx0dJV77DdlxMpWLFVyU7GYEIgzQCB4LqWtTJvY9x64TA", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(8, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor used by add, cached in cell 9, called while add holds vb's lock.
     */
    private LongOpenHashSet blocksForAdd(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(9);
        if (current == null) {
            try {
                current = Linkage.keep(9, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:8dUAdduPsmznwvyU92gJ4Z9qELobnLBb31AfCRkRCE4", "3:fLE2lBKOSjkxGm3Wr1LXVD1D3Ip6wl48CHrnQN8sZYVyV25EvOvllvkjXEq_l4j3Iu94OzOGiNs4xq5ciI0hy-rcZZ8G2VVloH3ARSbPvOPk2VCjTy5BGg", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(9, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by remove, cached in cell 10.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForRemove() {
        Linkage current = Linkage.cells.get(10);
        if (current == null) {
            try {
                current = Linkage.keep(10, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:mxDbPdOXX47WTXUrYvArV1iTVoQ6pO0N-Nt5ejkBOX0", "3:_muKp0XX8CHiNuBpp-O3OBtIQtqAoqQRZ48H3Fy5FbPm9d8crWma6a-REjkLzoMZENXr0KF88HUrMU54wThIo3yJ7D4", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(10, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor used by remove, cached in cell 11, called under vb's lock.
     */
    private LongOpenHashSet blocksForRemove(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(11);
        if (current == null) {
            try {
                current = Linkage.keep(11, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:jwZ1kxJnxbte9izviaeLn_QAmudqyajdOWVZc5mLGpA", "3:vz8bHWw6tPviL1e0aW-zZjHtYJfA9TQmchW0UcTuaGp0u8d9bgq1QyHgQI87MkwIk1WWh4sRZjYd2qfq_0XlHnh9g6aogcTe_cxCaMpH0DJGlqhOfyq3Hw", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(11, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by removeChunk, cached in cell 12.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForChunkRemoval() {
        Linkage current = Linkage.cells.get(12);
        if (current == null) {
            try {
                current = Linkage.keep(12, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:n-XjxnSJVZmV9_wtqZOOyummp0V77qqQOpMUHKhWzII", "3:-7AbdbMVI_Mbz-8GHm829X6CU224RJXjBpey9Z4RfUQy_ReyImAhGSlSPBPJJW9kZ5m0sdGRNHzJ5T1VsivDk1quWNM", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(12, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Static site of type (long)int linked through intBootstrap with owner BlockKeys and cached in
     * cell 13. removeChunk compares its result with blockX(pos) >> 4, so that result is treated as
     * a chunk X coordinate.
     */
    private static int targetChunkX(long chunkKey) {
        Linkage current = Linkage.cells.get(13);
        if (current == null) {
            try {
                current = Linkage.keep(13, Linkage.site(Linkage.intBootstrap(), MethodHandles.lookup(), "m", Linkage.longToIntType(), BlockKeys.class, "3:3h0bU9wTlrhCXRQltU5cGAvuYiZM6zI3xB6dSAoylA", Linkage.longToIntType(), i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(13, null, e);
            }
        }
        try {
            return (int) ((CallSite) current.get()).getTarget().invokeExact(chunkKey);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Same shape as targetChunkX but cached in cell 15. Its result is compared with blockZ(pos) >>
     * 4.
     */
    private static int targetChunkZ(long chunkKey) {
        Linkage current = Linkage.cells.get(15);
        if (current == null) {
            try {
                current = Linkage.keep(15, Linkage.site(Linkage.intBootstrap(), MethodHandles.lookup(), "m", Linkage.longToIntType(), BlockKeys.class, "3:KGBHRGDxmOXoo_bj60D8WbYQMW1zQ-IXHfP0_otC8w", Linkage.longToIntType(), i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(15, null, e);
            }
        }
        try {
            return (int) ((CallSite) current.get()).getTarget().invokeExact(chunkKey);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor used by removeChunk, cached in cell 16. The iterator taken from it is used only
     * while vb's lock is held.
     */
    private LongOpenHashSet blocksForChunkRemoval(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(16);
        if (current == null) {
            try {
                current = Linkage.keep(16, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:vmEwnc--DiiQrzD-dBAPhtoH5bh1FnJwrzJb3VXJhBs", "3:SczACqtLO5uMot6SFixHa7Sb-dT-lpOQlDl_UfGQJEUzqwc5bx7cXydgafAp8-KHQbosMy3z82p3TBmKpdO6HDpRYppoYkmv0NL7_lFMmmwvRWgU5hOQYw", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(16, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Static (long)int site cached in cell 17. removeChunk shifts its result right by 4, so it is
     * treated as a block X coordinate, not a chunk one.
     */
    private static int blockX(long pos) {
        Linkage current = Linkage.cells.get(17);
        if (current == null) {
            try {
                current = Linkage.keep(17, Linkage.site(Linkage.intBootstrap(), MethodHandles.lookup(), "m", Linkage.longToIntType(), BlockKeys.class, "3:zu3aKKycdnZ5Oh9kr9Gjbu-6g6NvqpXTgQwxjWevYxI", Linkage.longToIntType(), i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(17, null, e);
            }
        }
        try {
            return (int) ((CallSite) current.get()).getTarget().invokeExact(pos);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Static (long)int site cached in cell 18, the Z counterpart of blockX, shifted the same way
     * in removeChunk.
     */
    private static int blockZ(long pos) {
        Linkage current = Linkage.cells.get(18);
        if (current == null) {
            try {
                current = Linkage.keep(18, Linkage.site(Linkage.intBootstrap(), MethodHandles.lookup(), "m", Linkage.longToIntType(), BlockKeys.class, "3:zptOxeyI8nxKvvwaANS1D_5cdk5Y2lhJyClY29CUPqg", Linkage.longToIntType(), i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(18, null, e);
            }
        }
        try {
            return (int) ((CallSite) current.get()).getTarget().invokeExact(pos);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by clear, cached in cell 19.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForClear() {
        Linkage current = Linkage.cells.get(19);
        if (current == null) {
            try {
                current = Linkage.keep(19, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:pVOOCUrq6aMwF2VHLj5-pChYjU90uONxtx9p-3BT03Q", "3:lHbR_wGasTPODifFwXjj2OM3v10rVzE_LtXLeE__aMMaOTA_coRhLh1fZwEjiZw6wMG1VVVky4FWLZgFh1nqGLkmodY", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(19, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor that clear uses only for the count, cached in cell 20. It is a separate site
     * from blocksForClear, and both are called inside the same synchronized block.
     */
    private LongOpenHashSet blocksCountForClear(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(20);
        if (current == null) {
            try {
                current = Linkage.keep(20, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:aBUMQ-dRVVm1vlFKiNOLDWlEhWxKGChhO-vSaRBAXpM", "3:T0JxxhJ5iftTokvE0z0n8oAHW7RFnE7U7wpz65vvPE3uyJtEB87lws5vee-fLQBB0ulx8jAyLCjRbbjsIO9kba_5_ooyVCePaQ_oR5F3PS990C1hkrGxSw", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(20, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor that clear empties, cached in cell 21.
     */
    private LongOpenHashSet blocksForClear(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(21);
        if (current == null) {
            try {
                current = Linkage.keep(21, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:RYyZjOuVgu9b3FM0gxDtHYZ-RcRDdqxJCScn-Fxo3SA", "3:1a6_sRfGSvvVdEatifLL51IiGsjC0kNW43WCrqeM4O8dl0jX1vpv5o940tonmJJiuCQVq9ufrQ8O2DGi00MmZoyQvymq4vuuk5GLPyXNn6uQ_nN1bdzdFg", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(21, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by size, cached in cell 22.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForSize() {
        Linkage current = Linkage.cells.get(22);
        if (current == null) {
            try {
                current = Linkage.keep(22, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:q8lK706HxL12NSrS5kjwmym_SKOKKlgcrSjcMeVkYQo", "3:l5IfVWIYtcEMsiOEXWLI7B1f6RdD6R0nQ_E72a12_nWO0O5f8ApHUH3EgJE0BcU3zapjHXQGf5ewdQDCchA_Qka2XCE", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(22, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor used by size, cached in cell 23, called under vb's lock.
     */
    private LongOpenHashSet blocksForSize(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(23);
        if (current == null) {
            try {
                current = Linkage.keep(23, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:m_xHHaBGy9gdpbhicPlT4WNeaLzM53NwtPfBOBzW5XM", "3:GlQvwmVOHZ_10RgrB--76eocLTMCAllKO00rr0bjx9dqUyG0etWjz5MKotLNJEVbnG3UlhduaDaZDrL7CpCFhrS3pl5CUM9NVbtJ6B0a_hQTr2NJncUSuA", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(23, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by totalSize, cached in cell 24. totalSize iterates the values of the
     * returned map.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForTotal() {
        Linkage current = Linkage.cells.get(24);
        if (current == null) {
            try {
                current = Linkage.keep(24, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:y1zsXrRXNDfFgsXj1FDo-0fGDxZLKsQtbyE82xgBuVQ", "3:ZMZPSYKLguXJhkyO2J9-VO-imF8eztXOlFxTd0M4q51-kA1KcuUPH9f_2vkD9WMPdiwnChylHc4N8sR55O2Qrl8AmJ8", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(24, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor used by totalSize, cached in cell 25, called once per player while that
     * player's lock is held.
     */
    private LongOpenHashSet blocksForTotal(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(25);
        if (current == null) {
            try {
                current = Linkage.keep(25, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:ZeeRO2FKX3_t2pgnUS4ofrFEtuBEPHe60tw9rkrmifk", "3:uWT0MUDeW5GeMBqf73oGTxAx9OOk8JjhjNKjyXLriY-5VUEIvHA1evFXYFROVnWMN7qOUeQpHFvi9R2d-dsFuCTQ0OoVXAxgxcMUL0ZdCh6Bx0fcW44MJw", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(25, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The int result of this linked call is ignored by requestResync.
     */
    private int addBlockToViewer(UUID player, long pos) {
        Linkage current = Linkage.cells.get(26);
        if (current == null) {
            try {
                // The call type (Viewers,UUID,long)int puts this in front of the (UUID,long)int
                // operand type, so invokeExact passes this, player and pos in that order. The site
                // is cached in cell 26.
                current = Linkage.keep(26, Linkage.site(Linkage.virtualBootstrap(), MethodHandles.lookup(), "v", Linkage.addBlockType(), Viewers.class, "3:t6bmwa0NrnkY98TA7_fMKiIwJNppsPTygY0rDdX_VA", Linkage.addBlockArgType(), i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(26, null, e);
            }
        }
        try {
            return (int) ((CallSite) current.get()).getTarget().invokeExact(this, player, pos);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Queue accessor used by requestResync, cached in cell 27.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentLinkedQueue<ResyncRequest> queueForMark() {
        Linkage current = Linkage.cells.get(27);
        if (current == null) {
            try {
                current = Linkage.keep(27, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.queueGetterType(), Viewers.class, "3:J8gQ6nSvleQNfZfHXg_P3749qrrIW2rM0dqQNzWSmrg", "3:MlYaacK9pFD10k8OhwQ5e3MWiEhU-J6N1rbbTWcohdaK-E6PZ9EXGXoyLXW9t4tgc4pcd5HkVvILsni4fjBTKc6J8tpb_VBl", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(27, null, e);
            }
        }
        try {
            return (ConcurrentLinkedQueue) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Queue accessor used by drain, cached in cell 28. drain calls it once per poll, but after the
     * first link each call only reads the cached cell.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentLinkedQueue<ResyncRequest> queueForDrain() {
        Linkage current = Linkage.cells.get(28);
        if (current == null) {
            try {
                current = Linkage.keep(28, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.queueGetterType(), Viewers.class, "3:b1egoM7drEjiUveAxLvXFXsjNYx5eqlVwendZ-H-n-E", "3:Hdm_tU4AonwzJYX0qbhyPnu3xhgVKR_2OKeI8kPC2QYu0qcu4jZW3Bm039btjdnGG22VjtQtBD2zeychcBslWD0ljCyUvY62", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(28, null, e);
            }
        }
        try {
            return (ConcurrentLinkedQueue) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Queue accessor used by pendingResyncs, cached in cell 29.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentLinkedQueue<ResyncRequest> queueForCount() {
        Linkage current = Linkage.cells.get(29);
        if (current == null) {
            try {
                current = Linkage.keep(29, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.queueGetterType(), Viewers.class, "3:b5ov1Xace6HZNhO7SmwBpovoccAd-PUZIzEmfobEmhk", "3:3v_Op-BTxtM4z8SYG3jU8Zf7bKUaY1tUZshNDPKwYWmRqouMHSp5YM_Uz2bGhPvSvCrIptITSQZG6kRy5VpMPdg90o3lun3B", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(29, null, e);
            }
        }
        try {
            return (ConcurrentLinkedQueue) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Map accessor used by positions, cached in cell 30.
     */
    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<UUID, ViewerBlocks> viewersForArray() {
        Linkage current = Linkage.cells.get(30);
        if (current == null) {
            try {
                current = Linkage.keep(30, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.viewersGetterType(), Viewers.class, "3:mVK9aLN6ePSAkqzFWqndDnioUgh8DmiNmNQY7hPkHhQ", "3:eFjv4uElygpClaF2Xcv7IR9mVajte9TAiQ6cafLXGzZM2oLWJeXvpLF_c3LkJX6kccmteJOg6wMHdDZTuHqSCbepiTY", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(30, null, e);
            }
        }
        try {
            return (ConcurrentHashMap) ((CallSite) current.get()).getTarget().invokeExact(this);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Set accessor used by positions, cached in cell 31. The array copy is taken from it while
     * vb's lock is held.
     */
    private LongOpenHashSet blocksForArray(ViewerBlocks vb) {
        Linkage current = Linkage.cells.get(31);
        if (current == null) {
            try {
                current = Linkage.keep(31, Linkage.site(Linkage.fieldBootstrap(), MethodHandles.lookup(), "f", Linkage.blocksGetterType(), ViewerBlocks.class, "3:o9eGMo7Z6KnL_VTbFDuzR2Dqpf7BbIiWdqz9eBRo7e4", "3:Hcs19shTvGSeG5mvX7y7hYnLaGIWdCVxSW-h4bcf51hXmDWOQXhUo3grj0t4azu_xeKPaeD4yOTbn0bD4eBv5Pd5QkGn7_sty-g7_HouG6jZBdV-tZ-aqw", i.class), null);
            } catch (LinkageError e) {
                current = Linkage.keep(31, null, e);
            }
        }
        try {
            return (LongOpenHashSet) ((CallSite) current.get()).getTarget().invokeExact(vb);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Per-player set of tracked positions. LongOpenHashSet is not thread-safe, so every read or
     * write of blocks in this class holds the lock on the owning ViewerBlocks instance.
     */
    private static final class ViewerBlocks {
        /**
         * The field is final, so the set reached from a locked ViewerBlocks can never be swapped
         * for another set mid-operation.
         */
        public final LongOpenHashSet blocks = new LongOpenHashSet();
    }

    // Caches one bootstrap handle or linked call site (or its linkage error) per cell.
    private static final class Linkage {
        /**
         * Length 39 covers cell indices 0 through 38, and each index is used by exactly one
         * accessor in this class. Sharing an index would hand a site or handle of the wrong type
         * to the cast or invokeExact that reads it.
         */
        private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(39);
        /**
         * Set on success; null when the link failed.
         */
        private final Object value;
        /**
         * Set on failure; get checks it before value, so a stored error always wins.
         */
        private final LinkageError error;

        private Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The first writer wins: compareAndSet only fills an empty cell, and reading the cell back
         * gives a thread that lost the race the winner's Linkage instead of its own.
         */
        private static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * A stored error is thrown again on each call, so a failed link stays failed for the life
         * of the class.
         */
        private Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * findStatic matches the full type exactly, so this must equal ObjectMethods.bootstrap's
         * declared type, including the trailing MethodHandle[] for the component getters.
         */
        private static MethodType objectMethodsBootstrapType() {
            return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class,
                    TypeDescriptor.class, Class.class, String.class, MethodHandle[].class);
        }

        /**
         * Lookup, name, call type, owner class, two strings and a class, returning CallSite. This
         * is the argument order the field accessors pass to site.
         */
        private static MethodType fieldBootstrapType() {
            return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class,
                    MethodType.class, Class.class, String.class, String.class, Class.class);
        }

        /**
         * Same as fieldBootstrapType except that the sixth parameter is a MethodType, the operand
         * type that targetChunkX, requestPlayer and addBlockToViewer pass.
         */
        private static MethodType methodBootstrapType() {
            return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class,
                    MethodType.class, Class.class, String.class, MethodType.class, Class.class);
        }

        /**
         * ObjectMethods.bootstrap handle, cached in cell 33 and used only by ResyncRequest.equals.
         */
        private static MethodHandle objectMethodsBootstrap() {
            Linkage current = cells.get(33);
            if (current == null) {
                try {
                    current = keep(33, MethodHandles.lookup().findStatic(ObjectMethods.class,
                            "bootstrap", objectMethodsBootstrapType()), null);
                } catch (ReflectiveOperationException e) {
                    // A reflective failure is turned into a LinkageError so it can be cached and
                    // thrown like any other link failure.
                    current = keep(33, null, failure(e));
                } catch (LinkageError e) {
                    current = keep(33, null, e);
                }
            }
            return (MethodHandle) current.get();
        }

        /**
         * Found by findStatic with fieldBootstrapType and cached in cell 1. Every map, queue and
         * set accessor links through this handle.
         */
        private static MethodHandle fieldBootstrap() {
            Linkage current = cells.get(1);
            if (current == null) {
                try {
                    current = keep(1, MethodHandles.lookup().findStatic(c.class,
                            "m211", fieldBootstrapType()), null);
                } catch (ReflectiveOperationException e) {
                    current = keep(1, null, failure(e));
                } catch (LinkageError e) {
                    current = keep(1, null, e);
                }
            }
            return (MethodHandle) current.get();
        }

        /**
         * Found with methodBootstrapType and cached in cell 14. It links the four static (long)int
         * coordinate sites.
         */
        private static MethodHandle intBootstrap() {
            Linkage current = cells.get(14);
            if (current == null) {
                try {
                    current = keep(14, MethodHandles.lookup().findStatic(c.class,
                            "m651", methodBootstrapType()), null);
                } catch (ReflectiveOperationException e) {
                    current = keep(14, null, failure(e));
                } catch (LinkageError e) {
                    current = keep(14, null, e);
                }
            }
            return (MethodHandle) current.get();
        }

        /**
         * Found with methodBootstrapType and cached in cell 4. It links requestPlayer and
         * addBlockToViewer.
         */
        private static MethodHandle virtualBootstrap() {
            Linkage current = cells.get(4);
            if (current == null) {
                try {
                    current = keep(4, MethodHandles.lookup().findStatic(c.class,
                            "m800", methodBootstrapType()), null);
                } catch (ReflectiveOperationException e) {
                    current = keep(4, null, failure(e));
                } catch (LinkageError e) {
                    current = keep(4, null, e);
                }
            }
            return (MethodHandle) current.get();
        }

        /**
         * Returns the cause as is when it is already a LinkageError. Otherwise
         * IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
         * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and any other exception to
         * IncompatibleClassChangeError.
         */
        private static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError linkage) return linkage;
            LinkageError linkage = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) linkage = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) linkage = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) linkage = new NoSuchFieldError(e.getMessage());
            // The new error's cause is e's own cause, or e itself when e has none, so the original
            // reason is not lost.
            linkage.initCause(e.getCause() == null ? e : e.getCause());
            return linkage;
        }

        /**
         * The cast to T is erased and unchecked, so throw sends the original Throwable on without
         * wrapping it. With no other bound on T, Java infers it as RuntimeException, so callers
         * need no throws clause.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * Runs the bootstrap and accepts only a CallSite whose target type equals the requested
         * call type, which is what lets the later invokeExact casts line up. Errors pass through
         * and any other throwable becomes BootstrapMethodError, so callers only need to catch
         * LinkageError.
         */
        private static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                if (!(site instanceof CallSite callSite)) throw new ClassCastException();
                // arguments[0] is the lookup and arguments[1] the name, so arguments[2] is the
                // call type.
                if (!callSite.getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Rejects a bootstrap whose first parameter is not a Lookup. It then runs the bootstrap's
         * result through identity(expected).invoke, which converts it to the Class in
         * arguments[2]; a mismatch surfaces as BootstrapMethodError.
         */
        private static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Class<?> expected = (Class<?>) arguments[2];
                return MethodHandles.identity(expected).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Found by the same findStatic call as fieldBootstrap but cached separately in cell 37. It
         * is used only by ResyncRequest's playerOf and posOf.
         */
        private static MethodHandle recordFieldBootstrap() {
            Linkage current = cells.get(37);
            if (current == null) {
                try {
                    current = keep(37, MethodHandles.lookup().findStatic(c.class,
                            "m211", fieldBootstrapType()), null);
                } catch (ReflectiveOperationException e) {
                    current = keep(37, null, failure(e));
                } catch (LinkageError e) {
                    current = keep(37, null, e);
                }
            }
            return (MethodHandle) current.get();
        }

        /**
         * findGetter gives a handle that reads field f0 directly rather than calling f0(), cached
         * in cell 34 for the equals recipe.
         */
        private static MethodHandle playerGetter() {
            Linkage current = cells.get(34);
            if (current == null) {
                try {
                    current = keep(34, MethodHandles.lookup().findGetter(ResyncRequest.class,
                            "f0", UUID.class), null);
                } catch (ReflectiveOperationException e) {
                    current = keep(34, null, failure(e));
                } catch (LinkageError e) {
                    current = keep(34, null, e);
                }
            }
            return (MethodHandle) current.get();
        }

        /**
         * A direct reader of the long field f1, cached in cell 35. It is the second getter in the
         * equals recipe.
         */
        private static MethodHandle posGetter() {
            Linkage current = cells.get(35);
            if (current == null) {
                try {
                    current = keep(35, MethodHandles.lookup().findGetter(ResyncRequest.class,
                            "f1", long.class), null);
                } catch (ReflectiveOperationException e) {
                    current = keep(35, null, failure(e));
                } catch (LinkageError e) {
                    current = keep(35, null, e);
                }
            }
            return (MethodHandle) current.get();
        }

        /**
         * Each type below must equal the static type used by the matching invokeExact call; any
         * difference fails the check in site or the exact call itself.
         */
        private static MethodType longToIntType() {
            return MethodType.methodType(int.class, long.class);
        }

        private static MethodType addBlockType() {
            return MethodType.methodType(int.class, Viewers.class, UUID.class, long.class);
        }

        private static MethodType addBlockArgType() {
            return MethodType.methodType(int.class, UUID.class, long.class);
        }

        private static MethodType requestPlayerType() {
            return MethodType.methodType(UUID.class, ResyncRequest.class);
        }

        private static MethodType noArgUuidType() {
            return MethodType.methodType(UUID.class);
        }

        private static MethodType viewersGetterType() {
            return MethodType.methodType(ConcurrentHashMap.class, Viewers.class);
        }

        private static MethodType queueGetterType() {
            return MethodType.methodType(ConcurrentLinkedQueue.class, Viewers.class);
        }

        private static MethodType blocksGetterType() {
            return MethodType.methodType(LongOpenHashSet.class, ViewerBlocks.class);
        }
    }

    /**
     * A request for one player and one packed position. equals and both component accessors are
     * overridden to go through linked call sites.
     */
    public record ResyncRequest(UUID f0, long f1) {

        /**
         * Reference equality is not enough: this is true for a different ResyncRequest instance as
         * long as both components match.
         */
        @Override
        public final boolean equals(Object other) {
            return recordEquals(this, other);
        }

        /**
         * The site comes from ObjectMethods.bootstrap for "equals" and is cached in cell 32. It
         * returns true only when other is a ResyncRequest whose f0 is equal by Objects.equals and
         * whose f1 is equal by ==.
         */
        private static boolean recordEquals(ResyncRequest request, Object other) {
            Linkage current = Linkage.cells.get(32);
            if (current == null) {
                try {
                    // The recipe "f0;f1" names the components in the same order as the two getter
                    // handles that follow, and that order is the comparison order.
                    current = Linkage.keep(32, Linkage.site(Linkage.objectMethodsBootstrap(),
                            MethodHandles.lookup(), "equals", recordEqualsType(), ResyncRequest.class,
                            "f0;f1", Linkage.playerGetter(), Linkage.posGetter()), null);
                } catch (LinkageError e) {
                    current = Linkage.keep(32, null, e);
                }
            }
            try {
                return (boolean) ((CallSite) current.get()).getTarget().invokeExact(request, other);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType recordEqualsType() {
            return MethodType.methodType(boolean.class, ResyncRequest.class, Object.class);
        }

        /**
         * Overrides the implicit accessor, so unregister's player check reaches the component
         * through requestPlayer and then this site-based read.
         */
        public UUID f0() {
            return playerOf(this);
        }

        public long f1() {
            return posOf(this);
        }

        /**
         * Site of type (ResyncRequest)UUID linked through recordFieldBootstrap and cached in cell
         * 36. The two string operands are passed on without being read here.
         */
        private static UUID playerOf(ResyncRequest request) {
            Linkage current = Linkage.cells.get(36);
            if (current == null) {
                try {
                    current = Linkage.keep(36, Linkage.site(Linkage.recordFieldBootstrap(),
                            MethodHandles.lookup(), "f", playerSiteType(), ResyncRequest.class,
                            "3:wGg8ySrMjYZMeYSqJReQWuZzjn8Ch4X5-55KNQ0o", "3:q4o84I0yhD3BsuxFIrin6mhMvxScthxTMVyQqCi2jPn6bafkssNdfumc7Mc",
                            i.class), null);
                } catch (LinkageError e) {
                    current = Linkage.keep(36, null, e);
                }
            }
            try {
                return (UUID) ((CallSite) current.get()).getTarget().invokeExact(request);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Same as playerOf but for the long component, cached in cell 38. The call type returns a
         * primitive long, so the cast at invokeExact must stay (long).
         */
        private static long posOf(ResyncRequest request) {
            Linkage current = Linkage.cells.get(38);
            if (current == null) {
                try {
                    current = Linkage.keep(38, Linkage.site(Linkage.recordFieldBootstrap(),
                            MethodHandles.lookup(), "f", posSiteType(), ResyncRequest.class,
                            "3:feqZjdO3BxgHkvuV1-Q9LrSbW4XGIqOaTkQ4B6BG", "3:n_2aYaqOvyv2KprtpZMRsQsZPsiMON-d0LQ1Rvs",
                            i.class), null);
                } catch (LinkageError e) {
                    current = Linkage.keep(38, null, e);
                }
            }
            try {
                return (long) ((CallSite) current.get()).getTarget().invokeExact(request);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType playerSiteType() {
            return MethodType.methodType(UUID.class, ResyncRequest.class);
        }

        private static MethodType posSiteType() {
            return MethodType.methodType(long.class, ResyncRequest.class);
        }
    }
}
