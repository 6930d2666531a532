/*
 * Maps protocol ids to block names and materials to block-state ids, with one cache per
 * ClientVersion held in a concurrent map. Each public lookup first reads that version's cache. On
 * a miss it resolves through WrappedBlockState or BlockEntityTypes, passes the result through a
 * normalizing helper and stores the outcome, with an empty name for a failure so it is not
 * retried. The helpers for normalizing, state-id lookup, key building and constant strings are
 * reached through call sites. Each helper links its call site once through a bootstrap handle,
 * keeps it (or the linkage error) in a fixed slot of a shared atomic array, and invokes its target
 * on every later call.
 */
package aegis.shield;

import com.github.retrooper.packetevents.protocol.player.ClientVersion;
import com.github.retrooper.packetevents.protocol.world.blockentity.BlockEntityType;
import com.github.retrooper.packetevents.protocol.world.blockentity.BlockEntityTypes;
import com.github.retrooper.packetevents.protocol.world.states.WrappedBlockState;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;

/**
 * Resolves block names from raw protocol ids and block-state ids from materials.
 *
 * <p>Block-state ids differ between versions, so those lookups are cached per
 * {@link ClientVersion}. A lookup that fails yields {@code null} (names) or a
 * fallback id rather than throwing.
 */
public final class BlockIdMapper implements BlockIds.StateIdMapper {

    /**
     * Marks a failed name lookup in the caches; stateName and blockEntityName turn it into null,
     * so callers never receive it.
     */
    public static final String EMPTY = "";

    /**
     * Each version's cache is created on first use by computeIfAbsent and dropped by clear(); the
     * map is public and can be changed from outside.
     */
    public final ConcurrentHashMap<ClientVersion, VersionCache> versionCaches =
            new ConcurrentHashMap<>(4);

    /**
     * A cache hit returns at once; a miss resolves through WrappedBlockState.getByGlobalId and
     * caches the outcome. For example, a second call with an id that has no block type returns
     * null without a second lookup.
     */
    @Override
    public String stateName(ClientVersion version, int stateId) {
        // Zero and negative ids return before any version cache is created or read.
        if (stateId <= 0) {
            return null;
        }
        VersionCache cache = versionCaches.computeIfAbsent(version, ignored -> new VersionCache());
        String name = cache.stateNames.get(stateId);
        if (name != null) {
            // An empty cached entry records an earlier failure and maps back to null.
            return name.isEmpty() ? null : name;
        }
        try {
            WrappedBlockState state = WrappedBlockState.getByGlobalId(version, stateId);
            name = state == null || state.getType() == null ? EMPTY : normalize(state.getType().getName());
        } catch (RuntimeException ignored) {
            name = EMPTY;
        }
        // normalize may return null, and ConcurrentHashMap rejects null values, so null is stored
        // as the empty marker instead.
        if (name == null) {
            name = EMPTY;
        }
        // Two threads missing the same id at once may both resolve it; each put stores its own
        // result.
        cache.stateNames.put(stateId, name);
        return name.isEmpty() ? null : name;
    }

    /**
     * Follows the same cache-then-resolve pattern as stateName, for block-entity ids. The type's
     * name is converted with toString and passed through normalizeEntity.
     */
    @Override
    public String blockEntityName(ClientVersion version, int entityId) {
        // Unlike state ids, id 0 passes this check; only negative ids return null.
        if (entityId < 0) {
            return null;
        }
        // Block-entity ids differ between versions too, so names are cached per version.
        VersionCache cache = versionCaches.computeIfAbsent(version, ignored -> new VersionCache());
        String name = cache.blockEntityNames.get(entityId);
        if (name != null) {
            return name.isEmpty() ? null : name;
        }
        try {
            BlockEntityType type = BlockEntityTypes.getById(version, entityId);
            name = type == null || type.getName() == null ? EMPTY : normalizeEntity(type.getName().toString());
        } catch (RuntimeException ignored) {
            name = EMPTY;
        }
        if (name == null) {
            name = EMPTY;
        }
        cache.blockEntityNames.put(entityId, name);
        return name.isEmpty() ? null : name;
    }

    /**
     * The default block-state id for {@code material} in the given version,
     * cached per version. When the material doesn't resolve to a positive id,
     * the id of {@link Material#STONE} is used instead.
     */
    @Override
    public int stateId(ClientVersion version, Material material) {
        VersionCache cache = versionCaches.computeIfAbsent(version, ignored -> new VersionCache());
        Integer cached = cache.stateIds.get(material);
        if (cached != null) {
            return cached;
        }
        // Exceptions from lookupStateId are not caught here, so they reach the caller and nothing
        // is cached.
        int id = lookupStateId(version, material);
        // If the lookup gives 0 or -1, the STONE id is used; the fallback's own result is stored
        // without a further check.
        if (id <= 0) {
            id = fallbackStateId(version, Material.STONE);
        }
        // The fallback is cached under the original material, so later calls for that material
        // return the STONE id without another lookup.
        cache.stateIds.put(material, id);
        return id;
    }

    private static int stateIdByName(ClientVersion version, Material material) {
        try {
            String key = keyForMaterial(material.name().toLowerCase(Locale.ROOT));
            WrappedBlockState state = WrappedBlockState.getByString(version, key);
            return state == null ? -1 : state.getGlobalId();
        } catch (RuntimeException ignored) {
            return -1;
        }
    }

    /**
     * Returns the name without its prefix: a known prefix is cut off, otherwise
     * everything up to and including the first ':'.
     */
    public static String stripPrefix(String materialName) {
        // A null name is returned as null.
        if (materialName == null) {
            return null;
        }
        if (materialName.startsWith(headA().concat(tailA()))) {
            return materialName.substring(headB().concat(tailB()).length());
        }
        // Otherwise take the part after ':'.
        int colon = materialName.indexOf(':');
        // Only the first ':' splits, so "a:b:c" becomes "b:c"; a name without ':' comes back
        // unchanged.
        return colon >= 0 ? materialName.substring(colon + 1) : materialName;
    }

    /**
     * Diagnostic: counts how many block states resolve for {@code version}.
     * Each name is looked up and counted when it resolves to a real block type;
     * the materials are looked up as well but not counted. The first failing
     * lookup ends the count.
     *
     * @param version           the client version to query
     * @param ambiguousNames    material names to look up
     * @param explicitMaterials materials whose state ids are looked up
     * @return number of names that resolved
     */
    public int countKnownStates(ClientVersion version,
                                Collection<String> ambiguousNames,
                                Collection<Material> explicitMaterials) {
        // known is declared outside the try, so a failure still returns the count reached so far.
        int known = 0;
        try {
            // A probe key joined from two constants is looked up first. When it resolves, its id
            // is looked up again and it counts as one, before any name is checked.
            WrappedBlockState probe = WrappedBlockState.getByString(version, headC().concat(tailC()));
            if (probe != null) {
                WrappedBlockState.getByGlobalId(version, probe.getGlobalId());
                known++;
            }
            // keyForName turns each name into a lookup key; a name that does not resolve is
            // skipped without ending the count.
            for (String name : ambiguousNames) {
                WrappedBlockState state = WrappedBlockState.getByString(version,
                        keyForName(name));
                if (state == null) {
                    continue;
                }
                // Resolve the id back to confirm it names a real block type.
                WrappedBlockState echo = WrappedBlockState.getByGlobalId(version, state.getGlobalId());
                // A state counts only when its id resolves back and normalizeKey gives a non-null
                // name for its type.
                if (echo != null && normalizeKey(echo.getType().getName()) != null) {
                    known++;
                }
            }
            for (Material material : explicitMaterials) {
                // The int returned by registerMaterial is ignored; a RuntimeException here also
                // ends the count at its current value.
                registerMaterial(this, version, material);
            }
            return known;
        } catch (RuntimeException ignored) {
            return known;
        }
    }

    /** Drops all cached lookups. */
    public void clear() {
        // Only the per-version caches are dropped; the linked call sites in Linkage.cells stay.
        versionCaches.clear();
    }

    /**
     * Holds one version's results: state ids by material, and names by state id and by
     * block-entity id, where an empty name records a failed lookup. Concurrent maps let several
     * threads read and fill them.
     */
    private static final class VersionCache {
        public final ConcurrentHashMap<Material, Integer> stateIds = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<Integer, String> stateNames = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<Integer, String> blockEntityNames = new ConcurrentHashMap<>();
    }

    /**
     * Keeps, per slot of a shared array, either a linked value or the LinkageError raised while
     * linking it. Each helper therefore links at most once, and a failure is replayed on every
     * later call rather than retried.
     */
    private final static class Linkage {
        /**
         * 29 slots; each helper uses a fixed index (3, 4, 7, 11, 12 and 14 through 26).
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2 * 14 + 1);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot, and the re-read returns whichever Linkage
         * won. Threads that race to link the same slot all use one result, even if each built its
         * own.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A stored failure is rethrown on every call, so a slot that failed to link never yields a
         * value.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes the bootstrap with args, where args[0], args[1] and args[2] are the lookup, name
         * and requested MethodType. It then checks that the result is a CallSite whose target type
         * equals args[2]. Errors pass through unchanged, and any other throwable, including these
         * two checks, is wrapped in BootstrapMethodError, so callers only need to catch
         * LinkageError.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite call)) {
                    throw new ClassCastException();
                }
                if (!call.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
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
         * A LinkageError cause is returned as is. Otherwise IllegalAccessException maps to
         * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
         * NoSuchFieldError and anything else to IncompatibleClassChangeError. The exception's
         * cause, or the exception itself, is attached as the cause.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError error) {
                return error;
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * Rethrows any throwable without wrapping: the unchecked cast to T lets checked exceptions
         * leave methods that do not declare them. The RuntimeException return type only lets
         * callers write throw pass(e); it never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    /**
     * Links slot 3 through methodBootstrap with a String-to-String call site type, then calls its
     * target with the key. A linking failure is kept in the slot and rethrown by get() on this and
     * every later call.
     */
    private static String normalize(String bukkitKey) {
        Linkage site = Linkage.cells.get(3);
        if (site == null) {
            try {
                site = Linkage.keep(3, Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", stringToStringType(), BlockIdMapper.class, "3:UJnTkGf1GkTng1L8Ka3P9pni4uQcJJmTjtvEIho4UgU", stringToStringType(), i.class), null);
            } catch (LinkageError e) {
                site = Linkage.keep(3, null, e);
            }
        }
        try {
            // invokeExact needs exactly the (String)String shape, so the cast and argument must
            // match stringToStringType().
            return (String) ((CallSite) site.get()).getTarget().invokeExact(bukkitKey);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Resolves a static bootstrap handle with the seven-parameter type below and keeps it in slot
     * 4. A reflective failure is converted by Linkage.failure and stored, so every method-linking
     * helper that needs this handle throws it.
     */
    private static MethodHandle methodBootstrap() {
        Linkage site = Linkage.cells.get(4);
        if (site == null) {
            try {
                site = Linkage.keep(4, MethodHandles.lookup().findStatic(c.class, "m651", methodBootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                site = Linkage.keep(4, null, Linkage.failure(e));
            } catch (LinkageError e) {
                site = Linkage.keep(4, null, e);
            }
        }
        return (MethodHandle) site.get();
    }

    /**
     * Lookup, name and type come first, as for any bootstrap. The trailing Class, String,
     * MethodType and Class match the extra arguments passed by normalize and the other
     * method-linking helpers.
     */
    private static MethodType methodBootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class,
                Class.class, String.class, MethodType.class, Class.class);
    }

    private static MethodType stringToStringType() {
        return MethodType.methodType(String.class, String.class);
    }

    /**
     * Uses the same linking scheme as normalize, with its own slot 7 and string argument; used for
     * block-entity names.
     */
    private static String normalizeEntity(String bukkitKey) {
        Linkage site = Linkage.cells.get(7);
        if (site == null) {
            try {
                site = Linkage.keep(7, Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", stringToStringType(), BlockIdMapper.class, "3:PzESSEbYpQfsNIjrx1eKhaiBNGmk412pRKW49MITtIo", stringToStringType(), i.class), null);
            } catch (LinkageError e) {
                site = Linkage.keep(7, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact(bukkitKey);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Links slot 11 with the (ClientVersion, Material)int shape, which the invokeExact call below
     * must match exactly, including the int result.
     */
    private static int lookupStateId(ClientVersion version, Material bukkitMaterial) {
        Linkage site = Linkage.cells.get(11);
        if (site == null) {
            try {
                site = Linkage.keep(11, Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", stateIdLookupType(), BlockIdMapper.class, "3:iBH4iDzro0_K4gp61Zwb7oKU7lNinGyx0JDVe3fk2d8", stateIdLookupType(), i.class), null);
            } catch (LinkageError e) {
                site = Linkage.keep(11, null, e);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(version, bukkitMaterial);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType stateIdLookupType() {
        return MethodType.methodType(int.class, ClientVersion.class, Material.class);
    }

    /**
     * Has the same shape as lookupStateId but is linked separately in slot 12 with its own string
     * argument; stateId calls it only when the primary lookup gives zero or less.
     */
    private static int fallbackStateId(ClientVersion version, Material bukkitMaterial) {
        Linkage site = Linkage.cells.get(12);
        if (site == null) {
            try {
                site = Linkage.keep(12, Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", stateIdLookupType(), BlockIdMapper.class, "3:DSGEbsqOcqghpHYUMuh0PldwMP7e84DZ5Yfrij3TSaQ", stateIdLookupType(), i.class), null);
            } catch (LinkageError e) {
                site = Linkage.keep(12, null, e);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(version, bukkitMaterial);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Links slot 14 through concatBootstrap with a String-to-String type and one constant string
     * argument, then applies the target to the lowercased material name.
     */
    private static String keyForMaterial(String material) {
        Linkage site = Linkage.cells.get(14);
        if (site == null) {
            try {
                site = Linkage.keep(14, Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", stringToStringType(), "3:F8eqcmMy9s4h_eWUdncsJhjFbFb2srU7hXyDQchPP0wjHhKT8K_N"), null);
            } catch (LinkageError e) {
                site = Linkage.keep(14, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact(material);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Keeps the concat bootstrap handle in slot 15; its type ends in String and Object[], unlike
     * the fixed extra arguments of methodBootstrapType.
     */
    private static MethodHandle concatBootstrap() {
        Linkage site = Linkage.cells.get(15);
        if (site == null) {
            try {
                site = Linkage.keep(15, MethodHandles.lookup().findStatic(i.class, "concat", concatBootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                site = Linkage.keep(15, null, Linkage.failure(e));
            } catch (LinkageError e) {
                site = Linkage.keep(15, null, e);
            }
        }
        return (MethodHandle) site.get();
    }

    private static MethodType concatBootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class,
                String.class, Object[].class);
    }

    /**
     * tailA, headA, tailB, headB, tailC and headC each link a zero-argument String call site in
     * their own slot and return its target's result. stripPrefix and countKnownStates join them in
     * pairs.
     */
    private static String tailA() {
        Linkage site = Linkage.cells.get(16);
        if (site == null) {
            try {
                site = Linkage.keep(16, Linkage.site(constantBootstrap(), MethodHandles.lookup(), "s", constantType(), "3:E9Ic4eoDrLotTiXr4L-3Beag3L9Y-_Uc4hqmlbPnbCL5ZQ"), null);
            } catch (LinkageError e) {
                site = Linkage.keep(16, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Keeps in slot 17 the bootstrap shared by all six constant getters, so a failure to resolve
     * it makes each of them throw.
     */
    private static MethodHandle constantBootstrap() {
        Linkage site = Linkage.cells.get(17);
        if (site == null) {
            try {
                site = Linkage.keep(17, MethodHandles.lookup().findStatic(i.class, "site", constantBootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                site = Linkage.keep(17, null, Linkage.failure(e));
            } catch (LinkageError e) {
                site = Linkage.keep(17, null, e);
            }
        }
        return (MethodHandle) site.get();
    }

    private static MethodType constantBootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class,
                String.class);
    }

    /**
     * Takes no arguments and returns String, the shape the constant getters pass to invokeExact().
     */
    private static MethodType constantType() {
        return MethodType.methodType(String.class);
    }

    /**
     * Uses slot 18; joined with tailA to form the prefix tested in stripPrefix.
     */
    private static String headA() {
        Linkage site = Linkage.cells.get(18);
        if (site == null) {
            try {
                site = Linkage.keep(18, Linkage.site(constantBootstrap(), MethodHandles.lookup(), "s", constantType(), "3:WXr9HqEw0XW9ngLhhoNhJaGkeydYUWObEPz9aJ5BrDM"), null);
            } catch (LinkageError e) {
                site = Linkage.keep(18, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 19; joined after headB to give the length cut off in stripPrefix.
     */
    private static String tailB() {
        Linkage site = Linkage.cells.get(19);
        if (site == null) {
            try {
                site = Linkage.keep(19, Linkage.site(constantBootstrap(), MethodHandles.lookup(), "s", constantType(), "3:e4OIeLF5Hz41GEpm5GzIvGg45K1Zt2xf8bI7tnJij44"), null);
            } catch (LinkageError e) {
                site = Linkage.keep(19, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 20; the first part of the length string in stripPrefix.
     */
    private static String headB() {
        Linkage site = Linkage.cells.get(20);
        if (site == null) {
            try {
                site = Linkage.keep(20, Linkage.site(constantBootstrap(), MethodHandles.lookup(), "s", constantType(), "3:DQxbjqA5lA0ZAbDzedcqfX0JiHKV11fNoF32PSGTutFpmA"), null);
            } catch (LinkageError e) {
                site = Linkage.keep(20, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 21; joined after headC to form the probe key in countKnownStates.
     */
    private static String tailC() {
        Linkage site = Linkage.cells.get(21);
        if (site == null) {
            try {
                site = Linkage.keep(21, Linkage.site(constantBootstrap(), MethodHandles.lookup(), "s", constantType(), "3:baDuOfiZIRkORjqFAjF8I6tSKEW2pYBz384NSKz-BlIqKpSeXj8QbHQ"), null);
            } catch (LinkageError e) {
                site = Linkage.keep(21, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 22; the first part of the probe key in countKnownStates.
     */
    private static String headC() {
        Linkage site = Linkage.cells.get(22);
        if (site == null) {
            try {
                site = Linkage.keep(22, Linkage.site(constantBootstrap(), MethodHandles.lookup(), "s", constantType(), "3:ejW-sW4JNgx_8B4I0kfrarjz7TcQaWwF7_mJ7P1U"), null);
            } catch (LinkageError e) {
                site = Linkage.keep(22, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Works like keyForMaterial but in slot 23 with its own constant; applied to each name in
     * countKnownStates.
     */
    private static String keyForName(String material) {
        Linkage site = Linkage.cells.get(23);
        if (site == null) {
            try {
                site = Linkage.keep(23, Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", stringToStringType(), "3:MdzD1HWqZnY25eVjeamdIC8Gd9KJqeBQUPaTkuh6IgU8l01dsHTs"), null);
            } catch (LinkageError e) {
                site = Linkage.keep(23, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact(material);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 24; countKnownStates treats a non-null result as a real block type.
     */
    private static String normalizeKey(String bukkitKey) {
        Linkage site = Linkage.cells.get(24);
        if (site == null) {
            try {
                site = Linkage.keep(24, Linkage.site(methodBootstrap(), MethodHandles.lookup(), "m", stringToStringType(), BlockIdMapper.class, "3:AyAC9v32nZXAyi8xbglhGsa09gBqc8CLpa0jDjE5gkU", stringToStringType(), i.class), null);
            } catch (LinkageError e) {
                site = Linkage.keep(24, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact(bukkitKey);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Links slot 25 through registerBootstrap. The call site takes the mapper as a leading
     * argument (instanceStateIdType), while the bootstrap also receives the two-argument
     * stateIdLookupType.
     */
    private static int registerMaterial(BlockIdMapper self, ClientVersion version, Material material) {
        Linkage site = Linkage.cells.get(25);
        if (site == null) {
            try {
                site = Linkage.keep(25, Linkage.site(registerBootstrap(), MethodHandles.lookup(), "v", instanceStateIdType(), BlockIdMapper.class, "3:6UrfwKG0hHxhqQDnVz4v6I9tiLgQV2Fa500x0YOWyCU", stateIdLookupType(), i.class), null);
            } catch (LinkageError e) {
                site = Linkage.keep(25, null, e);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(self, version, material);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses the same seven-parameter type as methodBootstrap, but its own slot 26 and a different
     * target method.
     */
    private static MethodHandle registerBootstrap() {
        Linkage site = Linkage.cells.get(26);
        if (site == null) {
            try {
                site = Linkage.keep(26, MethodHandles.lookup().findStatic(c.class, "m800", methodBootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                site = Linkage.keep(26, null, Linkage.failure(e));
            } catch (LinkageError e) {
                site = Linkage.keep(26, null, e);
            }
        }
        return (MethodHandle) site.get();
    }

    /**
     * stateIdLookupType with BlockIdMapper prepended as the first argument, matching the self
     * passed to invokeExact in registerMaterial.
     */
    private static MethodType instanceStateIdType() {
        return MethodType.methodType(int.class, BlockIdMapper.class, ClientVersion.class, Material.class);
    }
}
