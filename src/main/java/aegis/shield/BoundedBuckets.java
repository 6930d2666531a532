/*
 * Buffers distinct long values under long keys in fastutil LongOpenHashSet buckets held in
 * ConcurrentHashMaps, refuses new values once a counter reaches a limit, and hands everything back
 * through drainAll. Every map, counter and limit the public methods use comes from a private
 * static accessor. On first use, each accessor resolves a CallSite through the bootstrap handle
 * found on class c and caches it in a Linkage slot. It then invokes that site's target on this
 * instance. add and drainAll change or copy a bucket set only while holding that set's monitor,
 * and contains reads a set under the same monitor.
 */
package aegis.shield;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BoundedBuckets {
    public static final int DEFAULT_CAPACITY = 16384;
    /**
     * The methods below reach their maps through the accessors, not through this field by name.
     */
    public final ConcurrentHashMap<Long, LongOpenHashSet> buckets = new ConcurrentHashMap<>();
    public final AtomicInteger f370 = new AtomicInteger();
    public final AtomicInteger f285 = new AtomicInteger();
    /**
     * Always at least 1, since the constructor clamps it and it is final.
     */
    public final int capacity;

    public BoundedBuckets() {
        this(DEFAULT_CAPACITY);
    }

    public BoundedBuckets(int capacity) {
        // 0x7001 - 0x7000 is 1, so the capacity is clamped from below: 0 or -5 becomes 1, 100
        // stays 100.
        this.capacity = Math.max(0x7001 - 0x7000, capacity);
    }

    /**
     * Records ts under owner unless it is already present, or unless the counter from size has
     * reached the int from limit; in that case the counter from rejected is bumped instead.
     * Duplicates return without touching any counter. The loop repeats only when the lock was
     * taken on a set that the owners map no longer holds for owner.
     */
    public void add(long owner, long ts) {
        while (true) {
            // computeIfAbsent publishes a new empty set of expected size 16 before anyone locks
            // it, which is why the identity check follows the lock.
            LongOpenHashSet set = buckets(this).computeIfAbsent(owner, ignored -> new LongOpenHashSet(16));
            synchronized (set) {
                // The bucket was drained and replaced meanwhile; retry with the current one.
                if (owners(this).get(owner) != set) {
                    continue;
                }
                // Checked before the limit, so a repeated value is never counted as rejected, even
                // when the buffer is full.
                if (set.contains(ts)) return;
                // Uses >=, so adding stops at the limit: with a limit of 1 and a count of 1 the
                // value is rejected. The read is guarded only by this set's monitor, not by a lock
                // shared across keys.
                if (size(this).get() >= limit(this)) {
                    rejected(this).incrementAndGet();
                    return;
                }
                set.add(ts);
                // Incremented only after the set really grew; drainAll subtracts whole set sizes
                // from the counter that sizeCounter resolves.
                added(this).incrementAndGet();
                return;
            }
        }
    }

    /**
     * Returns false for an unknown key without locking. Otherwise it looks the value up under the
     * set's monitor, so it never reads a set while add or drainAll holds it.
     */
    public boolean contains(long owner, long ts) {
        LongOpenHashSet set = bucketsView(this).get(owner);
        if (set == null) return false;
        synchronized (set) {
            return set.contains(ts);
        }
    }

    /**
     * Removes each key present when the key list is copied and returns each non-empty set's values
     * as an array paired with its key. It also lowers a counter by the size of each removed set.
     * Keys added after the copy stay for the next drain.
     */
    public List<Map.Entry<Long, long[]>> drainAll() {
        // The size is only a capacity hint for the list; the map may change before the loop runs.
        List<Map.Entry<Long, long[]>> out = new ArrayList<>(pending(this).size());
        // Iterating a copy of the keys lets the loop remove entries without relying on the map's
        // weakly consistent view.
        for (Long owner : new ArrayList<>(snapshot(this).keySet())) {
            // remove returns null when another drain took this key first, so each set is handed
            // out by at most one caller.
            LongOpenHashSet set = drain(this).remove(owner);
            if (set != null) {
                long[] values;
                // Locking after removal waits out an add already holding this set. A later adder
                // that locks it sees the mapping changed and retries on the set now mapped.
                synchronized (set) {
                    sizeCounter(this).addAndGet(-set.size());
                    values = set.toLongArray();
                }
                // Empty sets are dropped, so a key removed with no values yields no entry.
                if (values.length > 0) out.add(Map.entry(owner, values));
            }
        }
        return out;
    }

    /**
     * A negative counter reads as 0: -3 gives 0, and 5 gives 5.
     */
    public int bufferedCount() {
        return Math.max(0, peak(this).get());
    }

    /**
     * Reads the counter resolved by count, widened to long.
     */
    public long rejectedCount() {
        return count(this).get();
    }

    /** Caches resolved call sites and bootstrap handles, one slot each. */
    private static final class Linkage {
        /**
         * Fourteen slots (18 - 4). Slot 1 holds the bootstrap handle, and slots 0 and 2 to 13 hold
         * the accessors' call sites. keep only stores into an empty slot, so a slot once set is
         * never replaced.
         */
        private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(18 - 4);
        private final Object value;
        /**
         * Non-null when resolution failed; get rethrows this same instance on every call.
         */
        private final LinkageError error;

        private Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first store into a slot wins. A thread that loses the race gets the winner's
         * Linkage back, so all callers share one resolved value or one error.
         */
        private static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        private Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * Calls the bootstrap with args, where args[2] is the expected MethodType. It accepts only
         * a CallSite whose target has exactly that type, which the invokeExact calls rely on.
         * Errors pass through unchanged, and any other throwable is wrapped in
         * BootstrapMethodError.
         */
        private static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters and a Lookup first. Its result is
         * passed through an identity handle on the class in args[2], which casts it to that class.
         * A failed cast becomes a BootstrapMethodError.
         */
        private static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a failed reflective lookup to a LinkageError, and a LinkageError cause is returned
         * as is. Otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException
         * become the matching errors, anything else becomes IncompatibleClassChangeError, and the
         * cause, or else the exception itself, is attached.
         */
        private static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * Rethrows t unchanged, checked or not, because T is erased. It never returns, and the
         * RuntimeException return type only lets callers write throw pass(t).
         */
        private static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Looks up the static method m211 on c with bootstrapType() once. The handle, or the converted
     * failure, is cached in slot 1, so a failed lookup is not retried and every later call
     * rethrows the same error.
     */
    private static MethodHandle bootstrap() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m211", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Lookup, name and MethodType come first, then a Class, two Strings and a Class, matching the
     * argument lists the accessors pass to site.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class,
                String.class, MethodType.class, Class.class, String.class, String.class, Class.class);
    }

    /**
     * These are the exact call types of the accessors; invokeExact fails with
     * WrongMethodTypeException if a cast or argument type differs.
     */
    private static MethodType mapType() {
        return MethodType.methodType(ConcurrentHashMap.class, BoundedBuckets.class);
    }

    private static MethodType counterType() {
        return MethodType.methodType(AtomicInteger.class, BoundedBuckets.class);
    }

    private static MethodType limitType() {
        return MethodType.methodType(int.class, BoundedBuckets.class);
    }

    /**
     * Resolves slot 0 on first use, then invokes its target on self. A LinkageError from
     * resolving, including one thrown by bootstrap(), is cached in slot 0 and rethrown on each
     * later call. The same pattern repeats in each accessor below with its own slot and arguments.
     */
    private static ConcurrentHashMap<Long, LongOpenHashSet> buckets(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", mapType(), BoundedBuckets.class, "3:0HOHM4sJB57C0R4YFldFxfC-VLNc9UvDYu_zZZwbGsc", "3:MrPMMJz5q7HtVOE3SHuRZRlS_KvyzwHTXh8dUWNoB1pxtL-lmNY4EqsI5Y4iypnlvUex5di7Jbp8-Md2GwkXXtkeXfA", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // The cast and the single BoundedBuckets argument make this call's type exactly
            // mapType(), as invokeExact requires.
            return (ConcurrentHashMap<Long, LongOpenHashSet>) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            // Any throwable from the target propagates unchanged, without wrapping.
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 2; add compares this map's mapping for the owner with the set it locked.
     */
    private static ConcurrentHashMap<Long, LongOpenHashSet> owners(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", mapType(), BoundedBuckets.class, "3:cUoR4ygJBjFs-AMoQagtgTK5tTMyi8g_CngIq0K8oMo", "3:Mvjo8fDMAPRh02QUE3pyZ6cPQZljAN-f-7Z8U4tXZeh2MuLrFbQ1tsdWVsI2Dt4axSNMy1e-0SESPFrsiUxwKh3SCbM", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (ConcurrentHashMap<Long, LongOpenHashSet>) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 3; add reads this counter for its limit check.
     */
    private static AtomicInteger size(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", counterType(), BoundedBuckets.class, "3:FSh_k8styAwRiihxWVD6pdTxMbROFhZJOWN2BzWvhEc", "3:4rn9yZgPQlL-DA047u9wb6n3SJsS9PzcdK7-XXztQDoHNAk8ma6ns3wqWpS1oSbg7P36w_9qAfwRUMSS1rlGmzMqLDwmLQU", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 4; the call type is limitType(), so the result must be cast to primitive int, not
     * Integer.
     */
    private static int limit(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", limitType(), BoundedBuckets.class, "3:BsJCGe3NlhRMQn3qSvzBwl-67RzPMOoXqSWDMsB6UEM", "3:6GHeVpSMFkgvh4y9zCdCwadAIdqvNWn_K-_SDuo", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 5; add increments this counter when the limit check fails.
     */
    private static AtomicInteger rejected(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", counterType(), BoundedBuckets.class, "3:S4VhQw3t7vUiUmT6r0dwidzZ2yquJOjelRuZUymxULg", "3:rZ2sPksDaxQ7492059Afvqbkr4ew2SeelXl19Scu9h9yl3e-lOtDgfWG8XLEV7EUbLdkZlnRTrPH5n3Vtxbz0ofXtYiqbZ8", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 6; add increments this counter after storing a new value.
     */
    private static AtomicInteger added(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", counterType(), BoundedBuckets.class, "3:UEVEtR6OMOjaJlyikf2PAR8PP3RwU-Zrz6UZON2c3vk", "3:i0i3_jHSxx13UEnjh5w5aM3vO70V-X5WyEkFhjv9bd8gLA8TNlOHCsMpiS1Sx9iLu5bThS4SeqRdFYbc_R2hgh938IgFf2s", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 7; contains looks the set up in this map.
     */
    private static ConcurrentHashMap<Long, LongOpenHashSet> bucketsView(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", mapType(), BoundedBuckets.class, "3:uA1oHWDzW0W7pybEKUVKJzPRIcZgDW9fe6yhA_YH7YE", "3:RSsmTwkWw04buQ6eV8oJu2q-9TyUWFeNsuYb73iPr5DHE83YkvMsZj54nu03_Ar0T12qCnKQpEZiNYeOhTEiyQ36U-o", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        try {
            return (ConcurrentHashMap<Long, LongOpenHashSet>) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 8; drainAll uses only its size.
     */
    private static ConcurrentHashMap<Long, LongOpenHashSet> pending(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", mapType(), BoundedBuckets.class, "3:rcREj6R3KV-aSplzCkzhBa6cykP-RLa45An9b8VgBsc", "3:ah9hixTRkfg9W7dQG4zdWkmyWqtqRCGNWc8Q1OAE9U44l-NdfMbuCZQ6SuRa8fafRNW1rHbrEbHjRn4dRSiwyWcSuhw", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        }
        try {
            return (ConcurrentHashMap<Long, LongOpenHashSet>) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 9; drainAll copies this map's keys.
     */
    private static ConcurrentHashMap<Long, LongOpenHashSet> snapshot(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", mapType(), BoundedBuckets.class, "3:_G7_uHv7WN-PstJaKkGtUEK11aV_AOVFipEmyxZBlNE", "3:1BqQORm8UUtXeYAo0RY6zjGYYJylyyA9TghuMD_ubBlgjnkUkY9pTqfAiXs6py8zfD47EV_h2Pq-ChxEEbnexgXTuGY", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            return (ConcurrentHashMap<Long, LongOpenHashSet>) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 10; drainAll removes each key from this map.
     */
    private static ConcurrentHashMap<Long, LongOpenHashSet> drain(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", mapType(), BoundedBuckets.class, "3:Qb0PoYi8aYvJDl-PL19UOk0A-_T75tFcO8S2ukXxu7s", "3:APErGj7yny2R_Rt0gMzxDi5phD6vJVmc8lENJIT5_bMkEb8zX9zPePisdjaFJIFvAIgPloMeVOqll1nPBpRAcjX5k_I", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(10, null, e);
            }
        }
        try {
            return (ConcurrentHashMap<Long, LongOpenHashSet>) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 11; drainAll lowers this counter by each removed set's size.
     */
    private static AtomicInteger sizeCounter(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", counterType(), BoundedBuckets.class, "3:nYsaxEGb9T0JSxKTwWu_LdhiIt63qjZrT1m4Vd07BB8", "3:O9gN2drDcs4sJtrpR8GjrPRyaDQcPPtkiVozcA89_z1qUWnpJEP9SHJqk-D2MxalKS_WjxhIHYcAsmhfWEkmEvDuXofODjI", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(11, null, e);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 12; bufferedCount clamps this counter at 0.
     */
    private static AtomicInteger peak(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", counterType(), BoundedBuckets.class, "3:0Cu3q6cUoaHbJuAoUBt6iDJsLic7guzo5v9K2uNqEX4", "3:NrYoKPNnOvSZQ-NGyBQV4_GwJcTRyxGWMyaOZ7j-k_paIiSWIBqppzOSXTlOYVJe28iPhouj0EYuydFLz6GxE3WWpnuxU0c", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(12, null, e);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 13; rejectedCount returns this counter's value.
     */
    private static AtomicInteger count(BoundedBuckets self) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "f", counterType(), BoundedBuckets.class, "3:pQgh972kcsd9RMlXgYLsIRSdskFREa_Uzgwgkj2eNlQ", "3:zLD4ckeL-B5yBY9y7jetYB4UZ8pbYo9K7nZqgVSjwQPUNybCsEfCNUDfGlImvRlPXiF3iqRmbic2VgeXr3wOItkPkaeoT8s", i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(13, null, e);
            }
        }
        try {
            return (AtomicInteger) ((CallSite) linkage.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
}
