/*
 * Reacts to Bukkit world load and unload events at MONITOR priority. On load it checks the world
 * name against the plugin settings and, on a match, hands the world to the chunk scanner. On
 * unload it derives a long key for the world, removes that key from the block index and the
 * changed-position store, clears the changed-chunk store, and logs a line built from the world
 * name. The plugin lookup, the settings check, the scanner call, the key and the cleanup calls
 * each go through a CallSite linked on first use by a bootstrap handle and cached in a slot of the
 * shared Linkage array. A failed link is cached as well, so that slot rethrows the same
 * LinkageError on every later call instead of linking again.
 */
package aegis.shield;

import dev.audismp.aegishider.AegishiderPlugin;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.event.world.WorldUnloadEvent;

/** Reacts to world load and unload events and cleans up per-world state. */
public final class WorldListener implements Listener {
    /**
     * Set once in the constructor; the handlers reach the plugin through plugin(this), whose
     * linked target takes this listener as its only argument.
     */
    public final AegishiderPlugin plugin;

    /**
     * The handlers only run once the caller has registered this listener with the server's plugin
     * manager.
     */
    public WorldListener(AegishiderPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR handlers run after every other priority for the same event.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onWorldLoad(WorldLoadEvent event) {
        // Captured once so the name check and the scanner call see the same world object.
        org.bukkit.World world = event.getWorld();
        // Worlds that the Settings configuration does not match are skipped, so their per-world
        // state is left alone.
        if (!matchesWorld(plugin(this).getSettings(), world.getName())) return;
        // Fetched only after the match check, so a world that does not match never reaches the
        // scanner.
        ChunkScanner scanner = plugin(this).getScanner();
        applyWorldLoad(scanner, world);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onWorldUnload(WorldUnloadEvent event) {
        // The key is computed before any cleanup, and the same value is passed to both the
        // BlockIndex and ChangedPositions steps.
        long worldId = worldKey(event.getWorld());
        BlockIndex index = plugin(this).getBlockIndex();
        // The cleanup order is BlockIndex, then ChangedPositions, then ChangedChunks, and the log
        // message comes last. If any step throws, the later steps and the log line are skipped.
        dropWorld(index, worldId);
        ChangedPositions positions = plugin(this).getChangedPositions();
        dropChangedPositions(positions, worldId);
        ChangedChunks chunks = plugin(this).getChangedChunks();
        clearChangedChunks(chunks);
        // The log text is produced by describe from the world name, and only after all three
        // cleanup steps have returned normally.
        plugin(this).getLogger().info(describe(event.getWorld().getName()));
    }

    /**
     * The first call links a site in slot 14 from the concatHandle bootstrap, with the name
     * makeConcatWithConstants, the type (String)String and one string constant. Later calls reuse
     * that site and pass the world name to its target.
     */
    private static String describe(String worldName) {
        Linkage linked = Linkage.cells.get(14);
        // Two threads can both see null here and both link; keep retains only the first stored
        // result, and the second thread uses that one.
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(concatHandle(),
                        MethodHandles.lookup(), "makeConcatWithConstants", stringToStringType(),
                        "3:6h-V4Wx7t2bV7-n7NhJrci6vTogpuzJ_RWyh4PQD1WS7bjVzGQ-vtVp64G8IZtbz4QX6FWdMKJesXTOK77LB8AHFw3oeVqLbRSlaYFdWssMu1ckkGV9tQew"), null);
            } catch (LinkageError err) {
                // The error is stored, so every later describe call rethrows it from get instead
                // of linking again.
                linked = Linkage.keep(14, null, err);
            }
        }

        try {
            // invokeExact needs the static types to match exactly: a String argument and a cast to
            // String, as in stringToStringType.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(worldName);
        } catch (Throwable problem) {
            // pass throws the original throwable unchanged, checked or not; the throw keyword only
            // satisfies the compiler's need for a result.
            throw Linkage.pass(problem);
        }
    }

    /**
     * Looks up the static concat method on i with concatLinkerType and caches the handle in slot
     * 15. A ReflectiveOperationException from the lookup is turned into a matching LinkageError by
     * failure and cached.
     */
    private static MethodHandle concatHandle() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, MethodHandles.lookup().findStatic(i.class, "concat", concatLinkerType()), null);
            } catch (ReflectiveOperationException err) {
                linked = Linkage.keep(15, null, Linkage.failure(err));
            } catch (LinkageError err) {
                linked = Linkage.keep(15, null, err);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType concatLinkerType() {
        return MethodType.methodType(CallSite.class,
                new Class<?>[]{
                        MethodHandles.Lookup.class,
                        String.class,
                        MethodType.class,
                        String.class,
                        Object[].class
                }
        );
    }

    /**
     * Passed to site as arguments[2], so the linked target's type must equal (String)String or
     * linking fails.
     */
    private static MethodType stringToStringType() {
        return MethodType.methodType(String.class, new Class<?>[]{String.class});
    }

    /**
     * Links slot 16 with the getterHandle bootstrap, the name f, getterType, WorldListener.class,
     * two string constants and i.class. Those seven arguments follow getterLinkerType in order.
     */
    private static AegishiderPlugin plugin(WorldListener self) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(getterHandle(),
                        MethodHandles.lookup(), "f", getterType(), WorldListener.class,
                        "3:IaVVz3gfCdrCbbySBqjyEfUehCZQqzOWcbm0B82WTGg",
                        "3:IE6kCBdrDUjC90-S7wCf8adhb7Q76dTbV6hHeL_nTwpgOWoLTboIUtYSpMG_2uwqzAPFc-ORbj8gywjIq3yMYbKApcHv",
                        i.class), null);
            } catch (LinkageError err) {
                linked = Linkage.keep(16, null, err);
            }
        }

        try {
            // The cast and the argument type must match getterType exactly, which is
            // (WorldListener) returning AegishiderPlugin.
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }

    /**
     * Cache entry for one linked item: either the linked value, or the LinkageError raised while
     * linking it, which get rethrows.
     */
    private static final class Linkage {
        /**
         * Shared by every call site in this class, with indices 0 to 16; a null entry means that
         * slot has not been linked yet.
         */
        private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(17);
        private final Object value;
        private final LinkageError error;

        private Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet lets only the first writer fill a slot. The slot is re-read afterwards, so
         * every thread gets the same Linkage: if thread A stores first for slot 14, thread B's
         * store fails and B returns A's entry.
         */
        private static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        /**
         * The same stored error instance is thrown on every call; value may be null when an error
         * is held.
         */
        private Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments[0] to [2] are the Lookup, the name and the requested MethodType. The bootstrap
         * result must be a CallSite whose target type equals arguments[2]. The ClassCastException
         * or WrongMethodTypeException raised otherwise are not Errors, so the catch below wraps
         * them in BootstrapMethodError, while Errors pass through unchanged.
         */
        private static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error err) {
                throw err;
            } catch (Throwable problem) {
                throw new BootstrapMethodError(problem);
            }
        }

        /**
         * Requires a bootstrap taking at least two parameters, the first a Lookup. Its result goes
         * through an identity handle of type arguments[2], whose invoke converts the value to that
         * type; a ClassCastException there is wrapped in BootstrapMethodError.
         */
        private static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error err) {
                throw err;
            } catch (Throwable problem) {
                throw new BootstrapMethodError(problem);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the subtype is
         * picked by the exception class: IllegalAccessException gives IllegalAccessError,
         * NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException gives
         * NoSuchFieldError, and any other gives IncompatibleClassChangeError. The new error's
         * cause is the original's cause, or the original itself when it has none.
         */
        private static LinkageError failure(ReflectiveOperationException err) {
            if (err.getCause() instanceof LinkageError) {
                return (LinkageError) err.getCause();
            }
            LinkageError wrapped = new IncompatibleClassChangeError(err.getMessage());
            if (err instanceof IllegalAccessException)
                wrapped = new IllegalAccessError(err.getMessage());
            if (err instanceof NoSuchMethodException)
                wrapped = new NoSuchMethodError(err.getMessage());
            if (err instanceof NoSuchFieldException)
                wrapped = new NoSuchFieldError(err.getMessage());
            wrapped.initCause(err.getCause() == null ? err : err.getCause());
            return wrapped;
        }

        /**
         * The cast to T is unchecked and erased, so the argument is thrown as is. The
         * RuntimeException return type lets callers write throw pass(x).
         */
        private static <T extends Throwable> RuntimeException pass(Throwable err) throws T {
            throw (T) err;
        }
    }

    /**
     * Bootstrap for the plugin(WorldListener) site: the static m211 on c, looked up with
     * getterLinkerType and cached in slot 3.
     */
    private static MethodHandle getterHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m211", getterLinkerType()), null);
            } catch (ReflectiveOperationException err) {
                linked = Linkage.keep(3, null, Linkage.failure(err));
            } catch (LinkageError err) {
                linked = Linkage.keep(3, null, err);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType getterLinkerType() {
        return MethodType.methodType(CallSite.class,
                new Class<?>[]{
                        MethodHandles.Lookup.class,
                        String.class,
                        MethodType.class,
                        Class.class,
                        String.class,
                        String.class,
                        Class.class
                }
        );
    }

    private static MethodType getterType() {
        return MethodType.methodType(AegishiderPlugin.class, new Class<?>[]{WorldListener.class});
    }

    /**
     * Each site below is linked with two types. The first is the site type, and the second, passed
     * later as an extra argument, is the same type without the first parameter: for example
     * (Settings, String)boolean pairs with (String)boolean. worldKey instead uses worldLongType
     * for both.
     */
    private static MethodType matchesType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{Settings.class, String.class});
    }

    private static MethodType worldNameType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{String.class});
    }

    private static MethodType worldVoidType() {
        return MethodType.methodType(void.class, new Class<?>[]{ChunkScanner.class, org.bukkit.World.class});
    }

    private static MethodType worldType() {
        return MethodType.methodType(void.class, new Class<?>[]{org.bukkit.World.class});
    }

    private static MethodType worldLongType() {
        return MethodType.methodType(long.class, new Class<?>[]{org.bukkit.World.class});
    }

    private static MethodType indexLongVoidType() {
        return MethodType.methodType(void.class, new Class<?>[]{BlockIndex.class, long.class});
    }

    private static MethodType longVoidType() {
        return MethodType.methodType(void.class, new Class<?>[]{long.class});
    }

    private static MethodType positionsLongVoidType() {
        return MethodType.methodType(void.class, new Class<?>[]{ChangedPositions.class, long.class});
    }

    private static MethodType chunksVoidType() {
        return MethodType.methodType(void.class, new Class<?>[]{ChangedChunks.class});
    }

    private static MethodType noArgVoidType() {
        return MethodType.methodType(void.class, new Class<?>[]{});
    }

    /**
     * Seven parameters, in the same order as the arguments passed by matchesWorld, applyWorldLoad,
     * worldKey, dropWorld, dropChangedPositions and clearChangedChunks.
     */
    private static MethodType linkerType() {
        return MethodType.methodType(CallSite.class,
                new Class<?>[]{
                        MethodHandles.Lookup.class,
                        String.class,
                        MethodType.class,
                        Class.class,
                        String.class,
                        MethodType.class,
                        Class.class
                }
        );
    }

    /**
     * Shared bootstrap for the sites in slots 0, 4, 8, 10 and 12, including the boolean-returning
     * matchesWorld: the static m800 on c, cached in slot 1.
     */
    private static MethodHandle voidHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m800", linkerType()), null);
            } catch (ReflectiveOperationException err) {
                linked = Linkage.keep(1, null, Linkage.failure(err));
            } catch (LinkageError err) {
                linked = Linkage.keep(1, null, err);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Bootstrap used only by worldKey: the static m651 on c, cached in slot 7.
     */
    private static MethodHandle longHandle() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(c.class, "m651", linkerType()), null);
            } catch (ReflectiveOperationException err) {
                linked = Linkage.keep(7, null, Linkage.failure(err));
            } catch (LinkageError err) {
                linked = Linkage.keep(7, null, err);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Site cached in slot 0 and linked on Settings. If voidHandle rethrows a LinkageError cached
     * in slot 1, the catch below stores that same error in slot 0 too.
     */
    private static boolean matchesWorld(Settings cfg, String world) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(voidHandle(),
                        MethodHandles.lookup(), "v", matchesType(), Settings.class,
                        "3:ysVtKI3-vlwJzU46aUH8W-bTjeyarg81CmEknhWUWe8", worldNameType(), i.class), null);
            } catch (LinkageError err) {
                linked = Linkage.keep(0, null, err);
            }
        }

        try {
            // The cast to boolean and the argument types (Settings, String) must match matchesType
            // exactly for invokeExact to succeed.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(cfg, world);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }

    /**
     * The site is cached in slot 4 and called with the ChunkScanner and the world that was
     * loaded.
     */
    private static void applyWorldLoad(ChunkScanner scanner, org.bukkit.World world) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(voidHandle(),
                        MethodHandles.lookup(), "v", worldVoidType(), ChunkScanner.class,
                        "3:57TxBio9z9S-6IIQnPHop08Zq9_I646byPyQfZvhLew", worldType(), i.class), null);
            } catch (LinkageError err) {
                // A failure here, including one rethrown from voidHandle, makes every later world
                // load rethrow the same error.
                linked = Linkage.keep(4, null, err);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(scanner, world);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }

    /**
     * The site is cached in slot 6. It is linked on class WorldKeys, and its target type matches
     * the requested world-to-long type.
     */
    private static long worldKey(org.bukkit.World world) {
        // A failed bootstrap lookup in slot 7 is rethrown by longHandle, caught below and cached
        // in slot 6 as well.
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(longHandle(),
                        MethodHandles.lookup(), "m", worldLongType(), WorldKeys.class,
                        "3:i0TcXktzjbDvq2L9nB5jYQeOzpYbFOipjEfukCiedyQ", worldLongType(), i.class), null);
            } catch (LinkageError err) {
                linked = Linkage.keep(6, null, err);
            }
        }

        try {
            // The cast must be to primitive long; a cast to Long would change the call type, and
            // invokeExact would reject it.
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(world);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }

    /**
     * The site is cached in slot 8 and takes the index together with the world key.
     */
    private static void dropWorld(BlockIndex index, long worldId) {
        // The site is linked once, on the first unload, and then reused for every later unload.
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(voidHandle(),
                        MethodHandles.lookup(), "v", indexLongVoidType(), BlockIndex.class,
                        "3:GCDzKVX25pJQm24cRJ2Gf_K2ofeLdFyuEqPUFXfJNLw", longVoidType(), i.class), null);
            } catch (LinkageError err) {
                linked = Linkage.keep(8, null, err);
            }
        }

        // worldId stays a primitive long so the call type matches (BlockIndex, long)void exactly.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(index, worldId);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }

    /**
     * The site is cached in slot 10 and takes the ChangedPositions instance together with the
     * world key.
     */
    private static void dropChangedPositions(ChangedPositions positions, long worldId) {
        // If linking fails here, the error is cached, and every later unload throws it before
        // ChangedChunks is cleared or the log line is written.
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(voidHandle(),
                        MethodHandles.lookup(), "v", positionsLongVoidType(), ChangedPositions.class,
                        "3:X4N-AbwLqtH8jjSsCzdohZvpXu6VjQq18zfvZ-YBLns", longVoidType(), i.class), null);
            } catch (LinkageError err) {
                linked = Linkage.keep(10, null, err);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(positions, worldId);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }

    /**
     * The site is cached in slot 12. Its call takes only the ChangedChunks instance and no world
     * key.
     */
    private static void clearChangedChunks(ChangedChunks chunks) {
        // This is the last cleanup step; an error from linking or from the target stops the unload
        // handler before the log line.
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(voidHandle(),
                        MethodHandles.lookup(), "v", chunksVoidType(), ChangedChunks.class,
                        "3:J96bOSuQJgFuCENdhB7d2KYqpkKZBi9lqlySucj8US8", noArgVoidType(), i.class), null);
            } catch (LinkageError err) {
                linked = Linkage.keep(12, null, err);
            }
        }

        // The call has the single-argument type (ChangedChunks)void, and the world key is not
        // passed.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(chunks);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }
}
