/*
 * Forwards Bukkit entity lifecycle events to the plugin's entity tracker: single spawns, creature
 * spawns, item spawns, chunk entity loads and unloads, removals and both entities in an item
 * merge. Each handler first gets the plugin through a call site that takes this listener and asks
 * it for getEntityTracker(). It then hands the tracker and entity to a second call site of type
 * (EntityTracker, Entity)void. Every call site and both bootstrap handles are linked lazily on
 * first use and kept in one of the 18 shared cells of Linkage.cells. Later events only read the
 * cell and invoke, and a cached linkage error is rethrown on every later event.
 */
package aegis.shield;

import dev.audismp.aegishider.AegishiderPlugin;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.world.EntitiesLoadEvent;
import org.bukkit.event.world.EntitiesUnloadEvent;

/**
 * Has no mutable state of its own; all cached linkage lives in the static Linkage cells, so every
 * instance shares the same call sites.
 */
public final class EntityListener implements Listener {

    /**
     * Set once by the constructor; the resolve methods receive this listener as their only
     * call-site argument.
     */
    public final AegishiderPlugin plugin;

    public EntityListener(final AegishiderPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR runs after every other priority, and with ignoreCancelled a spawn that another
     * listener cancelled never reaches the tracker.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntitySpawn(final EntitySpawnEvent event) {
        // The plugin is resolved first (cell 2) and its tracker fetched before the send site (cell
        // 0) is linked or invoked.
        sendSpawn(resolveSpawnPlugin(this).getEntityTracker(), event.getEntity());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onCreatureSpawn(final CreatureSpawnEvent event) {
        sendCreatureSpawn(resolveCreaturePlugin(this).getEntityTracker(), event.getEntity());
    }

    /**
     * Item spawns use their own pair of cells (6 and 7), separate from the general and creature
     * spawn handlers.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onItemSpawn(final ItemSpawnEvent event) {
        sendItemSpawn(resolveItemPlugin(this).getEntityTracker(), event.getEntity());
    }

    /**
     * Unlike the spawn handlers, this one does not set ignoreCancelled.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntitiesLoad(final EntitiesLoadEvent event) {
        // An empty entity list does nothing, and no call site is linked until the first entity
        // arrives.
        for (final Entity entity : event.getEntities()) {
            // The plugin is resolved again for each entity; after the first pass cell 9 is filled,
            // so each repeat costs one cell read and one invoke.
            sendLoadedEntity(resolveLoadPlugin(this).getEntityTracker(), entity);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntitiesUnload(final EntitiesUnloadEvent event) {
        // Same per-entity loop as loading, but it uses cells 10 and 11.
        for (final Entity entity : event.getEntities()) {
            sendUnloadedEntity(resolveUnloadPlugin(this).getEntityTracker(), entity);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntityRemove(final EntityRemoveEvent event) {
        sendRemovedEntity(resolveRemovePlugin(this).getEntityTracker(), event.getEntity());
    }

    /**
     * The merge target is sent before the merged entity, each through its own pair of cells (14
     * with 15, then 16 with 17).
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onItemMerge(final ItemMergeEvent event) {
        sendMergeTarget(resolveMergeTargetPlugin(this).getEntityTracker(), event.getTarget());
        sendMergeEntity(resolveMergeEntityPlugin(this).getEntityTracker(), event.getEntity());
    }

    /**
     * Lazily linked call sites and bootstrap handles, cached once per cell;
     * a linkage failure is cached too and rethrown on every use.
     */
    private static final class Linkage {

        /**
         * Cell indexes are fixed. Cells 1 and 3 hold the two bootstrap handles. Cells 0, 4, 6, 8,
         * 10, 12, 14 and 16 hold the send sites. Cells 2, 5, 7, 9, 11, 13, 15 and 17 hold the
         * plugin getter sites. A new site needs an unused index and a larger length.
         */
        static final AtomicReferenceArray<Linkage> cells =
                new AtomicReferenceArray<Linkage>(18);

        /**
         * Null whenever error is set; get() decides by error alone.
         */
        final Object value;

        /**
         * A non-null error marks the cell as a permanent failure.
         */
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet lets only the first writer fill a cell, so when two threads link the same
         * site at once both end up with the stored winner and the loser's result is dropped. Once
         * filled, a cell never changes, cached errors included.
         */
        static Linkage keep(final int cell, final Object value, final LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the same cached error instance on every call, so a failed link never retries.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Invokes the bootstrap with the given arguments and accepts the result only if it is a
         * CallSite whose target type equals arguments[2], the call type. For a send site that is
         * (EntityTracker, Entity)void. The ClassCastException and WrongMethodTypeException thrown
         * here are not Errors, so the Throwable catch wraps them in a BootstrapMethodError.
         */
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (final Error error) {
                throw error;
            } catch (final Throwable thrown) {
                // BootstrapMethodError is a LinkageError, so each caller's catch block caches this
                // failure in its cell.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (final Error error) {
                throw error;
            } catch (final Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective lookup failure into the matching LinkageError so it can be cached
         * like any other link failure. A cause that is already a LinkageError is returned as is.
         * Otherwise IllegalAccessException becomes IllegalAccessError, NoSuchMethodException
         * becomes NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything
         * else becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(final ReflectiveOperationException thrown) {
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
            // The original cause is kept when present. For example, a NoSuchMethodException with
            // no cause becomes a NoSuchMethodError whose cause is that exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * At each call site T is inferred as RuntimeException, so any Throwable, checked or not,
         * is rethrown without being declared. The declared return type only lets callers write
         * throw Linkage.pass(...) so the compiler treats the branch as ending; the method never
         * returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static void sendSpawn(final EntityTracker target, final Entity entity) {
        // A null cell means nobody has linked this site yet; any non-null value, even a cached
        // failure, skips linking.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The arguments follow bootstrapType() position by position: Lookup, name "v", the
                // call type (EntityTracker, Entity)void, then EntityTracker.class, a String, a
                // MethodType and i.class.
                linked = Linkage.keep(0, Linkage.site(sendBootstrap(), MethodHandles.lookup(), "v", targetVoidType(), EntityTracker.class, "3:sdvD_tuCOVT80ojdZ9ovfsikrunmsdQ5CBgV-M5KpDY", entityVoidType(), i.class), null);
            } catch (final LinkageError error) {
                // Besides errors from site(), this also catches the error sendBootstrap() rethrows
                // from cell 1, so a missing bootstrap poisons this cell too.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the static types (EntityTracker, Entity) and a void result to match
        // targetVoidType() exactly. Changing a parameter type or using the result would throw
        // WrongMethodTypeException.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entity);
        } catch (final Throwable throwable) {
            // Whatever the tracker target throws reaches the event caller unchanged, with no
            // wrapping.
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Looks up the static method m800 on c.class with bootstrapType() and caches the handle in
     * cell 1. All nine send sites share it, so the lookup happens at most once per successful
     * link.
     */
    private static MethodHandle sendBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m800", bootstrapType()), null);
            } catch (final ReflectiveOperationException error) {
                // A reflective failure is converted before caching because a cell stores only
                // LinkageErrors.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (final LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Takes seven parameters (Lookup, String, MethodType, Class, String, MethodType, Class) and
     * returns a CallSite. Each argument list passed to site() for a send must follow this order
     * exactly, or invokeWithArguments fails and the failure is cached.
     */
    private static MethodType bootstrapType() {
        final Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Passed as the third bootstrap argument and compared by site() against the returned target's
     * type. It must match the static types used by invokeExact in the send methods.
     */
    private static MethodType targetVoidType() {
        final Class<?>[] parameters = new Class<?>[]{EntityTracker.class, Entity.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Sixth bootstrap argument for send sites: the shape (Entity)void, which has no tracker
     * parameter.
     */
    private static MethodType entityVoidType() {
        final Class<?>[] parameters = new Class<?>[]{Entity.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Links the getter call site in cell 2 through getterBootstrap() and invokes it with this
     * listener to get the plugin.
     */
    private static AegishiderPlugin resolveSpawnPlugin(final EntityListener listener) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // The arguments follow getterBootstrapType(): Lookup, name "f", the call type
                // (EntityListener)AegishiderPlugin, EntityListener.class, two Strings and i.class.
                linked = Linkage.keep(2, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", pluginGetterType(), EntityListener.class, "3:4nZnlaCpEQgNfdVDlk_NXuFzaiAUQWlH2XqSe8DDiac", "3:W1hS4IlIXvrIYFEEIaHdr7hKjZRatRBIZcuAn7T6gLQKlkg7wXnWjabsgk4ebTB2np1thc_mYs30tv04YU9qzekkNLBP", i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The cast sets invokeExact's return type to AegishiderPlugin. Without it the call
            // would be typed as returning Object and would throw WrongMethodTypeException against
            // the (EntityListener)AegishiderPlugin target.
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Same pattern as sendBootstrap() but for the static method m211 on c.class, cached in cell 3
     * and shared by all eight getter sites.
     */
    private static MethodHandle getterBootstrap() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m211", getterBootstrapType()), null);
            } catch (final ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (final LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Differs from bootstrapType() only in the sixth parameter, a String where the send bootstrap
     * takes a MethodType.
     */
    private static MethodType getterBootstrapType() {
        final Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, String.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Call type for every getter site, (EntityListener)AegishiderPlugin; the resolve methods'
     * invokeExact calls must keep exactly this shape.
     */
    private static MethodType pluginGetterType() {
        final Class<?>[] parameters = new Class<?>[]{EntityListener.class};
        return MethodType.methodType(AegishiderPlugin.class, parameters);
    }

    /**
     * Same linking and invocation as sendSpawn(), but it uses cell 4 and its own string argument,
     * so creature spawns get a site independent of general spawns.
     */
    private static void sendCreatureSpawn(final EntityTracker target, final Entity entity) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(sendBootstrap(), MethodHandles.lookup(), "v", targetVoidType(), EntityTracker.class, "3:A7isv7fxJzVoQSxEDNv9-XZ4ybO2kf7i6pTdoT21UAY", entityVoidType(), i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entity);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Getter site for creature spawns in cell 5, linked with its own pair of string arguments.
     */
    private static AegishiderPlugin resolveCreaturePlugin(final EntityListener listener) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", pluginGetterType(), EntityListener.class, "3:_RhTx2i7knoIC_GoDBdI9PoSxu0lev-h_bZfySm8OHs", "3:dHDacj-oNslgJlAXBSxnnHL_5y27l480EA3vNGK30j-z_o1LGGY3yLfLnK-tfCBQzBkbOAACvADqiQwIhlBoTRJNVYnI", i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Send site for item spawns in cell 6; its failure is cached only here and does not affect the
     * other handlers.
     */
    private static void sendItemSpawn(final EntityTracker target, final Entity entity) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(sendBootstrap(), MethodHandles.lookup(), "v", targetVoidType(), EntityTracker.class, "3:GxDSUzzvBmanNcj0Mvvq4Yt3ssJSsgRrqS_xKOwzV4c", entityVoidType(), i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entity);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Getter site for item spawns in cell 7.
     */
    private static AegishiderPlugin resolveItemPlugin(final EntityListener listener) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", pluginGetterType(), EntityListener.class, "3:yNtdlgXTEjFyB7KAomwkZaKLO2I2cQ4oRLXQB-x2nj4", "3:VV4EFMy0NjT5GnU25L3HuFSsFJWiEl0pzfsabGhlG5lHCkTJ42vxusEUlIjsqWkAFv22DJuYnQS-lDW7ncvQn7lkivHH", i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Send site for chunk loads in cell 8, invoked once per loaded entity.
     */
    private static void sendLoadedEntity(final EntityTracker target, final Entity entity) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(sendBootstrap(), MethodHandles.lookup(), "v", targetVoidType(), EntityTracker.class, "3:JvW6PQ_0WpUEqQDct_RWHf0gmlny5qPqE77YugThTXc", entityVoidType(), i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entity);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Getter site for chunk loads in cell 9.
     */
    private static AegishiderPlugin resolveLoadPlugin(final EntityListener listener) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", pluginGetterType(), EntityListener.class, "3:0mwCRCFSdcJ7TOEayYRbsZ1AP81GYLD23mdvys8QtKs", "3:ptOwiH2YOhL7poin2hrX0VQehmsrf5UgQqAnCzzkOtO54vf0MiEHcLmKAvriqm0gjKnhi271C8ut60bmI9U2zNn-eajc", i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Send site for chunk unloads in cell 10.
     */
    private static void sendUnloadedEntity(final EntityTracker target, final Entity entity) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(sendBootstrap(), MethodHandles.lookup(), "v", targetVoidType(), EntityTracker.class, "3:sUHXdEYpFzc-vYM9NnkVbyUVZImVR2o0btfvugm6kZw", entityVoidType(), i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entity);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Getter site for chunk unloads in cell 11.
     */
    private static AegishiderPlugin resolveUnloadPlugin(final EntityListener listener) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", pluginGetterType(), EntityListener.class, "3:3xymdWa91xfBqvROBRG4WYRBwF5RHvFsCKFhiGJJczs", "3:2GCHtp_6-xC3FFiFa0S-nGsuNf7mNWDOeHtZ1Xy6GfYxBlMKvristsmF72DMEahUP0GlpyIIFmRhDYDRWUE_gboyoOCc", i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Send site for entity removal in cell 12.
     */
    private static void sendRemovedEntity(final EntityTracker target, final Entity entity) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(sendBootstrap(), MethodHandles.lookup(), "v", targetVoidType(), EntityTracker.class, "3:sLqYGJpoYsMmuz9zU-nb1xmKSaWiTn8mPIhwlg3vjI8", entityVoidType(), i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entity);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Getter site for entity removal in cell 13.
     */
    private static AegishiderPlugin resolveRemovePlugin(final EntityListener listener) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", pluginGetterType(), EntityListener.class, "3:0jyZ-_p5qLmUqtlct5aQ7h0ZDOlmG3nQNZtYdLLQbak", "3:adGz15fkkRLanE7SSizQANgZiopdMd5hn67NdNhRE3WFGIKFTR1N_vJp0rSqPaMz0lBC5iwxrBHPFg23QDkPdzHK9daH", i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Send site for the surviving item of a merge in cell 14.
     */
    private static void sendMergeTarget(final EntityTracker target, final Entity entity) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(sendBootstrap(), MethodHandles.lookup(), "v", targetVoidType(), EntityTracker.class, "3:nLWheqTrxzQj8oEanfj3CEeogt6eFi9AB9bp4yVWtf0", entityVoidType(), i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entity);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Getter site for the merge target in cell 15.
     */
    private static AegishiderPlugin resolveMergeTargetPlugin(final EntityListener listener) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", pluginGetterType(), EntityListener.class, "3:CFMGvMasuqIb4EJ98SfZonoQ64Qzd5BmK_EZruzJRfo", "3:m0uVwMIMFFEvfLncfnp01z2KGDtxFX0lo-PDLPxpxE_HyHAHChlHgUGpJwxvND8Rt3OXW-36x99VYQh-wvRfJfdoXh9L", i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Send site for the item merged away in cell 16, invoked after the target has been sent.
     */
    private static void sendMergeEntity(final EntityTracker target, final Entity entity) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(sendBootstrap(), MethodHandles.lookup(), "v", targetVoidType(), EntityTracker.class, "3:ags6hMopFnftub5wHMl3ESH-WVB4w0H9Hl7cBYaO5l4", entityVoidType(), i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entity);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Getter site for the merged item in cell 17, the last index of the 18-cell array.
     */
    private static AegishiderPlugin resolveMergeEntityPlugin(final EntityListener listener) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", pluginGetterType(), EntityListener.class, "3:s0yrH4SzoXJqvTxcti-P2qYPK9OcG6JNAdD_OhfJhOk", "3:v6CbqeB48kHkjngVbbOWuuJVtrdbiPsf2THi3ny5hhUS0PSncAZAiet__bBUJ87_7UFWnO9HXYEGN8Cyh_sRIOJjv1zg", i.class), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (AegishiderPlugin) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (final Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
}
