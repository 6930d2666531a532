/*
 * Reacts to Bukkit chunk load and unload events. On load, if the world passes the settings filter,
 * the chunk's world and coordinates go to the plugin's scanner. On unload, a long key built from a
 * world key and the chunk coordinates is removed from the plugin's visit alerts. Every step,
 * including reading the plugin, runs through a private static helper that on first use asks a
 * bootstrap method in class c for a CallSite, caches it in one of eleven shared cells, then calls
 * its target with invokeExact. The cells are static, so all listener instances share the linked
 * targets, and a linkage failure is cached as well and rethrown on every later call.
 */
package aegis.shield;

import dev.audismp.aegishider.AegishiderPlugin;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

public final class ChunkListener implements Listener {
    /**
     * Read only through the linked plugin getters below, which receive this listener as their sole
     * argument.
     */
    public final AegishiderPlugin plugin;

    public ChunkListener(AegishiderPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR priority makes Bukkit call this after handlers at every other priority; the
     * scanner's int result is discarded.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onChunkLoad(ChunkLoadEvent event) {
        // Chunks in worlds that fail the filter never reach the scanner; the settings and plugin
        // are resolved again on each event through the linked getters.
        if (!isEnabledWorld(pluginForFilter(this).getSettings(), event.getWorld().getName())) {
            return;
        }
        loadChunk(pluginForLoad(this).getScanner(),
                event.getWorld(),
                event.getChunk().getX(),
                event.getChunk().getZ());
    }

    /**
     * Unload is not filtered by world, so a removal is issued for every unloaded chunk; the world
     * key is computed first and then combined with x and z into one long.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onChunkUnload(ChunkUnloadEvent event) {
        long key = chunkKey(worldKey(event.getWorld()),
                event.getChunk().getX(),
                event.getChunk().getZ());
        removeChunk(pluginForRemove(this).getVisitAlerts(), key);
    }

    private static boolean isEnabledWorld(Settings target, String name) {
        // Cell 0 holds this helper's call site; a null cell means it has not been linked yet.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            // If two threads link at once, both may run the bootstrap, but keep stores only the
            // first result and both continue with that one.
            try {
                linked = Linkage.keep(0,
                        Linkage.site(voidLinker(), MethodHandles.lookup(), "v", worldFilterType(), Settings.class,
                        "3:Tts6AsznXLIJULHVlHe23yIMYPVmdFzdP7wfOZf_KCw", worldFilterTargetType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact type (Settings, String)boolean at this call, so the
            // boolean cast and argument types must stay as they are; site has already checked that
            // the target has this type.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, name);
        } catch (Throwable check) {
            // pass rethrows whatever the target threw, checked or unchecked, without wrapping it.
            throw Linkage.pass(check);
        }
    }

    /**
     * Shared by isEnabledWorld, loadChunk and removeChunk. Finds static m800 on c with
     * bootstrapType and caches it in cell 1; a ReflectiveOperationException is turned into a
     * LinkageError by failure and stored, so every later call throws that same error.
     */
    private static MethodHandle voidLinker() {
        Linkage last = Linkage.cells.get(1);
        if (last == null) {
            try {
                last = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m800", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                last = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                last = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) last.get();
    }

    private static MethodType bootstrapType() {
        // Seven parameters, in the order site passes them: lookup, name, declared type, owner
        // class, string, target type and i.class.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class,
                MethodType.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType worldFilterType() {
        Class<?>[] parameters = {Settings.class, String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static MethodType worldFilterTargetType() {
        Class<?>[] parameters = {String.class};
        // Unlike worldFilterType, this leaves out the leading Settings receiver.
        return MethodType.methodType(boolean.class, parameters);
    }

    private static AegishiderPlugin pluginForFilter(ChunkListener target) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(pluginLinker(), MethodHandles.lookup(), "f", pluginGetterType(), ChunkListener.class,
                        "3:GWUYJV-XG5l0OVRpMGyYlbYc-UMGff6xUXq8nljxcOI",
                        "3:2skHbXoIWS8QQA3NZlSPKboGZOT0-7-g_pIG30Pr4vR3lUGsyAArR9j8jgpdM55CNWl5HvyCjhPMmpuEdUv4_ion16nA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable check) {
            throw Linkage.pass(check);
        }
    }

    private static MethodHandle pluginLinker() {
        // Cell 3 caches the m211 bootstrap handle used by all three plugin getters.
        Linkage last = Linkage.cells.get(3);
        if (last == null) {
            try {
                last = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m211", pluginBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                last = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                last = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) last.get();
    }

    private static MethodType pluginBootstrapType() {
        // Differs from bootstrapType only in the sixth parameter, a second String instead of a
        // MethodType, matching the two strings each plugin getter passes.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class,
                String.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType pluginGetterType() {
        Class<?>[] parameters = {ChunkListener.class};
        return MethodType.methodType(AegishiderPlugin.class, parameters);
    }

    /**
     * The declared type includes the ChunkScanner receiver, while the target type passed to the
     * bootstrap leaves it out.
     */
    private static int loadChunk(ChunkScanner target, World world, int x, int z) {
        // Cell 4 holds the call site for the scanner load.
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(voidLinker(), MethodHandles.lookup(), "v", loadChunkType(), ChunkScanner.class,
                        "3:Bx-RESOFaxVolToGpIM_NWjj0N-RVJoaZG4sDzEpguQ", loadChunkTargetType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            // The int cast and the (ChunkScanner, World, int, int) arguments must match
            // loadChunkType exactly for invokeExact.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, world, x, z);
        } catch (Throwable check) {
            throw Linkage.pass(check);
        }
    }

    private static MethodType loadChunkType() {
        Class<?>[] parameters = {ChunkScanner.class, World.class, int.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static MethodType loadChunkTargetType() {
        Class<?>[] parameters = {World.class, int.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static AegishiderPlugin pluginForLoad(ChunkListener target) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(pluginLinker(), MethodHandles.lookup(), "f", pluginGetterType(), ChunkListener.class,
                        "3:6yWfFkIYbKYP42zuwjB8RMvWU1epKv-Q_HANiZ39_0k",
                        "3:lJUGhEbA0itKxt2unQ6oXDIKVu9KnxpC_FmGuwL-cuR8f2COVFr7_X1SPXutV7lhK-8decfme0G07tkVZGt4-47KMaX-",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable check) {
            throw Linkage.pass(check);
        }
    }

    private static long chunkKey(long worldKey, int x, int z) {
        // Cell 6; chunkKeyType serves as both declared and target type, because there is no
        // receiver to drop.
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(longLinker(), MethodHandles.lookup(), "m", chunkKeyType(), BlockKeys.class,
                        "3:-9iv7M1tno5PWbsr6JLol0dBjTmtbGCIVnuSA7hWCA", chunkKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(worldKey, x, z);
        } catch (Throwable check) {
            throw Linkage.pass(check);
        }
    }

    private static MethodHandle longLinker() {
        // Cell 7 caches the m651 bootstrap handle shared by chunkKey and worldKey.
        Linkage last = Linkage.cells.get(7);
        if (last == null) {
            try {
                last = Linkage.keep(7, MethodHandles.lookup().findStatic(c.class, "m651", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                last = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                last = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) last.get();
    }

    private static MethodType chunkKeyType() {
        Class<?>[] parameters = {long.class, int.class, int.class};
        return MethodType.methodType(long.class, parameters);
    }

    private static long worldKey(World target) {
        // Cell 8; as with chunkKey, the same type is passed twice, and here the World stays in the
        // target type.
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(longLinker(), MethodHandles.lookup(), "m", worldKeyType(), WorldKeys.class,
                        "3:5a6FBp1V-0Oqwg8hsDmIKI5SzV9-38jPD7Smwu-a2Ek", worldKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable check) {
            throw Linkage.pass(check);
        }
    }

    private static MethodType worldKeyType() {
        Class<?>[] parameters = {World.class};
        return MethodType.methodType(long.class, parameters);
    }

    private static void removeChunk(VisitAlerts target, long key) {
        // Cell 9; the target returns void, so the call below has no cast.
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(voidLinker(), MethodHandles.lookup(), "v", removeChunkType(), VisitAlerts.class,
                        "3:T5tSdYXEIbXc4FRuQEKKoYoYUvZjSy98XD6qmj2-lro", removeChunkTargetType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, key);
        } catch (Throwable check) {
            throw Linkage.pass(check);
        }
    }

    private static MethodType removeChunkType() {
        Class<?>[] parameters = {VisitAlerts.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodType removeChunkTargetType() {
        Class<?>[] parameters = {long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static AegishiderPlugin pluginForRemove(ChunkListener target) {
        // Cell 10, the third plugin getter, linked with its own pair of strings.
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(pluginLinker(), MethodHandles.lookup(), "f", pluginGetterType(), ChunkListener.class,
                        "3:7qKy5LJmMfLDFbcuwRyhJKaGhpZB3KaTZLysmHmLN2E",
                        "3:hu853H2qwr3_mjWghE81sK1-LvSJ4kpYsI0sbphYcy0TWCZshGZHkN0dGhEB7-9t-RiJm8HRUbmZSZxD36oIpy661_xm",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable check) {
            throw Linkage.pass(check);
        }
    }

    // Caches each bootstrapped call site or handle, or the linkage error it failed with, per cell.
    private static final class Linkage {
        /**
         * Eleven cells, indexed 0 to 10, one for each helper or bootstrap handle above.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);

        /**
         * Meaningful only when error is null.
         */
        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet fills only an empty cell, so the first stored Linkage wins for the
            // life of the class. Reading the cell back hands every caller that winner, even one
            // whose own attempt lost.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A cached failure is rethrown on every use rather than linking again.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object... stash) {
            try {
                // stash[0] is the lookup, stash[1] the name, stash[2] the declared type that the
                // check below compares against.
                Object made = bootstrap.invokeWithArguments(stash);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(stash[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error nested) {
                throw nested;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... stash) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((java.lang.Class<?>) stash[2]).invoke(bootstrap.invokeWithArguments(stash));
            } catch (Error nested) {
                throw nested;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError already sitting in the cause is returned as it is; otherwise the
            // exception type chooses the error, for example NoSuchMethodException becomes
            // NoSuchMethodError with the same message.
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
            // The cause is the exception's own cause when it has one, otherwise the exception
            // itself, so the reflective failure stays visible in the trace.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * At each call site T is inferred as RuntimeException, so any Throwable, checked ones
         * included, is rethrown unwrapped. The declared return type lets callers write throw
         * pass(...), which tells the compiler the method ends there.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
