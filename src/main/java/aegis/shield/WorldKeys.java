/*
 * Gives each world UUID a numeric id starting at 1 and keeps a reverse map from id back to UUID,
 * together with a counter, a flag for a single overflow warning, and a reset. idOf(UUID) reads and
 * writes a UUID-to-id map, an id-to-UUID map, the counter and the flag. Each of these is fetched
 * through its own private accessor rather than read from a field directly. Each accessor links a
 * call site through a bootstrap handle on first use and caches the result, or the LinkageError it
 * raised, in one slot of Linkage.cells. Later calls invoke the cached target. Logger names and
 * warning text come from call sites of the same kind. idOf(World) goes through worldId, whose call
 * site takes the UUID and returns a long.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Logger;

import org.bukkit.World;

public final class WorldKeys {
    public static final long NO_WORLD = 0L;
    /**
     * 0xFFFFF is 2^20 - 1, so every id handed out fits in the low 20 bits of a long.
     */
    public static final long MAX_ID = 0xFFFFFL;
    /**
     * Public and mutable, so any code can move it. idOf gets its counter through idCounterView,
     * not by naming this field.
     */
    public static final AtomicLong nextId = new AtomicLong(NO_WORLD + 1L);
    public static final AtomicBoolean overflowWarned = new AtomicBoolean(false);
    /**
     * Forward map, UUID to id; uuidsById below is its reverse.
     */
    public static final ConcurrentHashMap<UUID, Long> idsByUuid = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, UUID> uuidsById = new ConcurrentHashMap<>();

    /**
     * No instances; all state and behaviour is static.
     */
    private WorldKeys() {}

    /**
     * The id does not come from the maps in this class directly: the world's UUID is passed to
     * worldId, whose answer comes from a linked call site. A null world throws
     * NullPointerException at getUID.
     */
    public static long idOf(World world) {
        return worldId(world.getUID());
    }

    /**
     * Returns the id mapped to this UUID, or hands out the next one from the counter. Ids start at
     * NO_WORLD + 1, so NO_WORLD never names a world and is returned when the id range is used up.
     */
    public static long idOf(UUID worldUuid) {
        // A hit returns before the counter is touched, so repeated calls for a known UUID keep the
        // same id and use up no numbers.
        Long existing = idsByUuidView().get(worldUuid);
        if (existing != null) return existing;
        // getAndIncrement gives each caller a distinct number even under contention. A caller that
        // then loses the putIfAbsent race drops its number, so ids can have gaps.
        long newId = idCounterView().getAndIncrement();
        // MAX_ID is 0xFFFFF (1048575), so at most 1048575 worlds get real ids between resets. The
        // counter still advances on every later miss, even though nothing is stored for those
        // calls.
        if (newId > MAX_ID) {
            // The compareAndSet makes the warning appear once. The flag stays set until reset
            // clears it.
            if (warnedView().compareAndSet(false, true)) {
                // The logger name is built from two linked strings and the message from two more,
                // so all four call sites are linked only once an overflow actually happens.
                Logger.getLogger(loggerPrefix().concat(loggerSuffix()))
                    .warning(warningPrefix().concat(warningDetail()));
            }
            // Nothing is stored on overflow, so the same UUID asks again on every call and gets
            // NO_WORLD each time.
            return NO_WORLD;
        }
        // putIfAbsent settles a race between two callers that both missed on the same new UUID:
        // exactly one id is stored for it.
        Long previous = idsByUuidWriter().putIfAbsent(worldUuid, newId);
        if (previous != null) {
            // Another thread got here first with this UUID. Its id is returned, and that thread
            // may not yet have written the reverse entry, so uuidOf can briefly give null for this
            // id.
            return previous;
        }
        // Written after the forward entry. Example: the first call for a UUID draws 1, stores UUID
        // to 1, then 1 to UUID.
        uuidsByIdWriter().put(newId, worldUuid);
        return newId;
    }

    /**
     * Returns null for an id that was never handed out, for NO_WORLD, and for ids whose reverse
     * entry is not written yet.
     */
    public static UUID uuidOf(long worldId) {
        // The long is boxed to a Long key, which matches the Long values idOf stores in the
        // reverse map.
        return uuidsByIdView().get(worldId);
    }

    /**
     * Resets the counter and flag, then empties both maps, one step at a time. A concurrent idOf
     * can interleave, so a mapping made during the reset may survive it or be half cleared.
     */
    public static void reset() {
        // After this, ids start again at 1, so a new world can get an id that a caller still holds
        // for a different world from before the reset.
        idCounterReset().set(NO_WORLD + 1L);
        // Clearing the flag lets the overflow warning be logged again after the next overflow.
        warnedReset().set(false);
        // The forward map is emptied before the reverse one, so a reader between the two steps can
        // find an id in uuidOf that no UUID maps to any more.
        idsByUuidClear().clear();
        uuidsByIdClear().clear();
    }

    // Every accessor below links its call site through a bootstrap method once and caches it in a Linkage cell.
    private static long worldId(UUID worldUuid) {
        Linkage linked = Linkage.cells.get(0);
        // Two threads can both see null here and both link; keep stores only the first result, and
        // both threads then use that one.
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(h$0(), MethodHandles.lookup(), "m", t$1(), WorldKeys.class, "3:9fEt6q1vUXvEQpGbPUHLXQAoXyzr2XmfkYV6rH5eCKA", t$1(), i.class), null);
            } catch (LinkageError failure) {
                // A failed link is cached as well, so every later call rethrows the same
                // LinkageError without linking again.
                linked = Linkage.keep(0, null, failure);
            }
        }
        // invokeExact needs the exact type (UUID)long, hence the cast to long. site has already
        // checked that the target has that type. Any throwable from the target, checked or not,
        // leaves unchanged through pass.
        try { return (long) ((CallSite) linked.get()).getTarget().invokeExact(worldUuid); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    /**
     * Finds the static method m651 on c with the seven-parameter type t$0 and caches the handle in
     * cell 1. A reflective failure is first turned into the matching LinkageError by
     * Linkage.failure.
     */
    private static MethodHandle h$0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m651", t$0()), null);
            } catch (ReflectiveOperationException failure) {
                linked = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linked = Linkage.keep(1, null, failure);
            }
        }
        // get rethrows a cached error, so a missing bootstrap surfaces as the same LinkageError on
        // every use.
        return (MethodHandle) linked.get();
    }
    private static MethodType t$0() {
        // Lookup, name and type come first, as call-site bootstraps need. Then come a class, a
        // string, a MethodType and a class, matching the arguments worldId passes.
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class});
    }
    private static MethodType t$1() {
        // Used both as the call site type and as a bootstrap argument in worldId.
        return MethodType.methodType(long.class, new Class<?>[]{UUID.class});
    }
    @SuppressWarnings("unchecked")
    private static ConcurrentHashMap<UUID, Long> idsByUuidView() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$3(), WorldKeys.class, "3:QVJWNuSpYFvNVpiAgKQwrBvBaqFqiYXOXc8DcpFu", "3:la7TdFsG42wiuWqymmY24cNmQb6HizOZR18LXyr4Ghzo9sQdMCQwVUpuDqOZHEXKP2Wx6CQdA2isKWp78llkh2QqaUY", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(2, null, failure);
            }
        }
        // The generic cast is unchecked, because only the raw type is checked here. A map with
        // other key or value types would fail later, when an entry is used.
        try { return (ConcurrentHashMap<UUID, Long>) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    /**
     * One bootstrap handle, cached in cell 3, is shared by every no-argument getter: cells 2, 4, 5
     * and 11 to 17.
     */
    private static MethodHandle h$1() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m213", t$2()), null);
            } catch (ReflectiveOperationException failure) {
                linked = Linkage.keep(3, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linked = Linkage.keep(3, null, failure);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType t$2() {
        // Differs from t$0 only in the sixth parameter, a String where t$0 has a MethodType.
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, String.class, Class.class});
    }
    private static MethodType t$3() {
        // Raw ConcurrentHashMap, since generic arguments are erased and cannot appear in a
        // MethodType.
        return MethodType.methodType(ConcurrentHashMap.class, new Class<?>[]{});
    }
    /**
     * Cell 4; the same "g" bootstrap, with type ()AtomicLong and its own pair of string arguments.
     */
    private static AtomicLong idCounterView() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$4(), WorldKeys.class, "3:bjXVOMYeBaxT801kYygiG0F9kY7woS5z2h2_HqG9Aw", "3:bF4UJMTeFXbApasbgy2B4VtZTnNW08-kZMI8YORGx2E2cQzZpxLqPdUjDlQIO2yMjO5EaaK59xbUhD_Qj19me9m9Lto", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(4, null, failure);
            }
        }
        try { return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    private static MethodType t$4() {
        return MethodType.methodType(AtomicLong.class, new Class<?>[]{});
    }
    /**
     * Cell 5; type ()AtomicBoolean. idOf calls compareAndSet on whatever this returns.
     */
    private static AtomicBoolean warnedView() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$5(), WorldKeys.class, "3:yI3_QVJ7oXplo-yFD6iaRUaC5PkDnx7PN0yR2Hs3TQ", "3:Ip0LTtTMD0V0zWvQUjp8vnK5J7hcImyikjELy9hp9JiwnnkN7VFmgEQ-e4ry9z1EO_6lSEhZOMaWKD13_wXw9DOOMJPMmgI", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(5, null, failure);
            }
        }
        try { return (AtomicBoolean) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    private static MethodType t$5() {
        return MethodType.methodType(AtomicBoolean.class, new Class<?>[]{});
    }
    /**
     * Cell 6; a call site named "s" with type ()String and one string argument, linked through
     * h$2. The site is linked once; its target is invoked on every call.
     */
    private static String warningDetail() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(h$2(), MethodHandles.lookup(), "s", t$7(), "3:RAoI_gzhU8yRxPHaYX_FYKfgToIPcakZPgYp9GJzLy3FbnGGDdMH8m3tL07XaSc6vcwqHwAufwhYC-0PEQrMgBy-5SN-uCPw3bOyT_GheB0FgOmr4ML-pilrI3xbMp-OkszF-wK1sQvlog"), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(6, null, failure);
            }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    /**
     * Finds the static method site on i with type t$6 and caches it in cell 7. It is shared by the
     * four string accessors, cells 6, 8, 9 and 10.
     */
    private static MethodHandle h$2() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(i.class, "site", t$6()), null);
            } catch (ReflectiveOperationException failure) {
                linked = Linkage.keep(7, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linked = Linkage.keep(7, null, failure);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType t$6() {
        // Lookup, name and type, plus one String argument.
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, String.class});
    }
    private static MethodType t$7() {
        return MethodType.methodType(String.class, new Class<?>[]{});
    }
    /**
     * Cell 8; in idOf its result comes before warningDetail's in the warning text.
     */
    private static String warningPrefix() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(h$2(), MethodHandles.lookup(), "s", t$7(), "3:sI5Oh52UupQ9rCbcAWJvPvV1UoglcQpaSBQ61xJgREIYYjgmendgNFd8sYVxJUkYizsjj2i1A074PTjy"), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(8, null, failure);
            }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    /**
     * Cell 9; appended after loggerPrefix to form the logger name.
     */
    private static String loggerSuffix() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(h$2(), MethodHandles.lookup(), "s", t$7(), "3:bKo66L5XpqGqQcAfAss8LpJesoKk3Z6bM-gYVLeUNg"), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(9, null, failure);
            }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    /**
     * Cell 10; the first part of the logger name.
     */
    private static String loggerPrefix() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(h$2(), MethodHandles.lookup(), "s", t$7(), "3:almjFQio5xjiBlG9eXNoEcc_YnT_EMIvSaPDl5Qb_nKNbAg"), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(10, null, failure);
            }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    @SuppressWarnings("unchecked")
    private static ConcurrentHashMap<UUID, Long> idsByUuidWriter() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$3(), WorldKeys.class, "3:6JV0xw6tHDAuPq_FULvf1TXRpI5Zi2c6cQqdjb9J", "3:wGphXYdE3BGeWimhJwdgwuv40gPG0-Vf9dRIPLKX9NE5XFwftfxP2p1xmxClVT7E-aCAsIG9fjdF4Hd5QXNeSxP3iAo", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(11, null, failure);
            }
        }
        try { return (ConcurrentHashMap<UUID, Long>) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    @SuppressWarnings("unchecked")
    private static ConcurrentHashMap<Long, UUID> uuidsByIdWriter() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$3(), WorldKeys.class, "3:Muf_x6fFCvmKgLS6CfoZO1pZhUrY8rulQdTpARnU", "3:cXNKqyk1BHJBAwbOBI0vKEgFUrrbglXgKUnW5E88IwBQZDU-4YiJrOj_NrdnycI8jtabiSMyW4vrMXBd1cGVSyuwmas", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(12, null, failure);
            }
        }
        try { return (ConcurrentHashMap<Long, UUID>) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    @SuppressWarnings("unchecked")
    private static ConcurrentHashMap<Long, UUID> uuidsByIdView() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$3(), WorldKeys.class, "3:aWmKwrugLXkG7IOwBapAR_PQjsf5PNPNaDjWd6xP", "3:6UEETxQNUX3sdIvnMt4xWDfWW-aYxeO2FhGuZ3FAmn4G0qa2JTTllV95olDfqkNXjUh5tpLXDvqZjV1yt0uKgK5DZxc", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(13, null, failure);
            }
        }
        try { return (ConcurrentHashMap<Long, UUID>) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    /**
     * Cell 14; the counter reset goes through this site, not through idCounterView's.
     */
    private static AtomicLong idCounterReset() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$4(), WorldKeys.class, "3:UOnUSXwChU5UEdbsXNb7DeGThDD6EuIfx3PoCagBIA", "3:5b42hmyJuZsRL1FmnTTS3yNAKCjWzFOjcK0y-JWuwc8zRMbfUl4ZuhB4Kar75FnzHGftqhZuLDLksahF9k3iYiaFXGk", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(14, null, failure);
            }
        }
        try { return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    /**
     * Cell 15; the flag that reset clears.
     */
    private static AtomicBoolean warnedReset() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$5(), WorldKeys.class, "3:GPXBdqazZuEyjb6TUi_TThdzfPbRLxqss1nLj4g7QQ", "3:EL8ESMi-_D_LjzPjDHuqQ7Z6sF3D3k67DDvjJfzwgPhFOm9lPEwzko5prff6ZJeUJF2Gxvl2s9lNKF9D_paY028KrHTA98o", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(15, null, failure);
            }
        }
        try { return (AtomicBoolean) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    @SuppressWarnings("unchecked")
    private static ConcurrentHashMap<UUID, Long> idsByUuidClear() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$3(), WorldKeys.class, "3:TBqvQRGqm3_v5aXEL1bs6r4Ddam-AP72GBDnMdqY", "3:eWouYoGMPfA4fckQZVCk9U1XqXU8HiN3wK_eBOLeTEQ4cDZ61Br65ZEbZ3Kqf8GXPZpQ95RFjaDWHC8VIlQhpjoyOzU", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(16, null, failure);
            }
        }
        try { return (ConcurrentHashMap<UUID, Long>) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    @SuppressWarnings("unchecked")
    private static ConcurrentHashMap<Long, UUID> uuidsByIdClear() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(h$1(), MethodHandles.lookup(), "g", t$3(), WorldKeys.class, "3:9zOXl12S569D1BzxvuPAhXvG__QaLP1dpAPLH-Ea", "3:5Gghx6KzCfkVX4sSMiB-5GNaZt6-rdHNERe-J4iOMO1m41sNrLB41uNRFUag_E5wskRE-iXxwShZE9wnpELgjPuQYJo", i.class), null);
            } catch (LinkageError failure) {
                linked = Linkage.keep(17, null, failure);
            }
        }
        try { return (ConcurrentHashMap<Long, UUID>) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable failure) { throw Linkage.pass(failure); }
    }
    /**
     * Holds either a linked value or the LinkageError raised while linking, never replaced once
     * stored.
     */
    private static final class Linkage {
        /**
         * 18 slots, indexed 0 to 17 by the accessors above. A slot only goes from null to a
         * Linkage and is never cleared.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(18);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet fills only an empty slot. A thread that loses the race discards its
            // own Linkage and returns the one already stored, so every caller sees one outcome per
            // slot.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }
        Object get() {
            // A cached error is thrown again as the same instance on every call.
            if (error != null) throw error;
            return value;
        }
        /**
         * In every caller, arguments[2] is the requested MethodType, after the lookup and the
         * name.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A result that is not a CallSite throws ClassCastException, and a target of
                // another type throws WrongMethodTypeException. Both are caught below and wrapped.
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error failure) { throw failure; } catch (Throwable failure) { throw new BootstrapMethodError(failure); }
        }
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Refuses a bootstrap with fewer than two parameters or without a Lookup first.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                // invoke adapts the bootstrap result to the class in arguments[2]. A value of
                // another class fails that conversion, and the failure is wrapped in
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error failure) { throw failure; } catch (Throwable failure) { throw new BootstrapMethodError(failure); }
        }
        static LinkageError failure(ReflectiveOperationException failure) {
            // A LinkageError cause is returned as it is, not wrapped again.
            if (failure.getCause() instanceof LinkageError) return (LinkageError) failure.getCause();
            // IncompatibleClassChangeError is the default. The three checks below replace it with
            // a closer type, and at most one matches because the exception classes are distinct.
            LinkageError translated = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) translated = new IllegalAccessError(failure.getMessage());
            if (failure instanceof NoSuchMethodException) translated = new NoSuchMethodError(failure.getMessage());
            if (failure instanceof NoSuchFieldException) translated = new NoSuchFieldError(failure.getMessage());
            // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            translated.initCause(failure.getCause() == null ? failure : failure.getCause());
            return translated;
        }
        /**
         * The cast to T is erased, so a checked throwable is rethrown as it is without being
         * declared. The RuntimeException return type lets callers write throw pass(...); the
         * method never returns normally.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
            throw (T) failure;
        }
    }
}
