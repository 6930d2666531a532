/*
 * Keeps a per-world block index, two block logs and a chunk log in step with block changes
 * reported by Bukkit events. The place, break, burn and fade handlers turn the world and the block
 * position into two long keys, remove an index entry or, on placement, may add one, and then log
 * the position. Placement also reads the world's settings, and both placement and breaking pass
 * the block on to a change handler. Explosion and piston handlers send their block lists back into
 * this listener through call sites typed on the listener itself. Calls into the collaborators go
 * through private static stubs: each links a CallSite once, through a bootstrap handle found on c,
 * and caches the result or the link error in a numbered Linkage cell shared by all instances.
 * Later calls reuse the cached target with invokeExact, so each stub's argument and return types
 * must equal the call type it links.
 */
package aegis.shield;

import dev.audismp.aegishider.AegishiderPlugin;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * Holds no instance state besides the plugin reference. All link state is static in Linkage, so a
 * second instance reuses the sites the first one linked.
 */
public final class BlockListener implements Listener {
    /**
     * Each handler asks the plugin for the index, logs, registry and change handler on every event
     * instead of keeping them in fields, so it always uses whatever the plugin returns at that
     * moment.
     */
    public final AegishiderPlugin plugin;

    public BlockListener(AegishiderPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR listeners run after all lower priorities, and ignoreCancelled skips events already
     * cancelled, so placements cancelled earlier never reach this code. This handler itself
     * neither cancels nor edits the event.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        var block = event.getBlock();
        // History and records are written before the settings check, so a placement is logged even
        // in a world where protection is off or the material is not protected.
        recordBlockHistory(plugin.getBlockHistory(), block.getWorld(), block.getX(), block.getY(), block.getZ());
        recordBlockRecords(plugin.getBlockRecords(), block.getWorld(), block.getX(), block.getY(), block.getZ());
        // Settings are looked up by the world's name string, not by the World object, through the
        // site in cell 6.
        WorldSettings worldSettings = getWorldSettings(plugin.getWorldRegistry(), block.getWorld().getName());
        // A disabled world ends the handler here: no index entry is put and the change handler is
        // not called, although both logs were already written.
        if (!isEnabled(worldSettings)) return;
        var blockProtection = getProtection(worldSettings);
        // A material the protection does not cover also ends the handler here, after it has been
        // logged. The check uses the type the block has at MONITOR time.
        if (!isProtected(blockProtection, block.getType())) return;
        // The world key and the block key together address one index entry. The break, burn, fade
        // and explosion paths build the same pair through sites of the same types on WorldKeys and
        // BlockKeys before they remove an entry, always passing the world key first.
        long worldKey = worldKey(block.getWorld());
        long blockKey = blockKey(block.getX(), block.getY(), block.getZ());
        hasEntry(plugin.getBlockIndex(), worldKey, blockKey);
        // The put also needs a second, separately linked protection lookup to report enabled. When
        // it does not, the block still reaches the change handler below but leaves no index entry.
        if (isEnabled2(getProtection2(worldSettings))) {
            // Java evaluates these arguments left to right: the world and coordinates first, then
            // getProtection3 and its ignored-material set, then getProtection4 and its target
            // material, then resolveMaterial, and only then putEntry. A throw in any of them skips
            // both the put and the change handler.
            putEntry(plugin.getBlockIndex(), worldKey, blockKey, resolveMaterial(block.getWorld(), block.getX(), block.getY(), block.getZ(),
                    getIgnoredMaterials(getProtection3(worldSettings)), getTargetMaterial(getProtection4(worldSettings))));
        }
        // Runs for every protected placement in an enabled world, whether or not an entry was put
        // above.
        handleChange(plugin.getBlockChangeHandler(), block.getWorld(), block);
    }


    /**
     * Follows the same priority rules as placement. Removal here has no settings or material
     * check, so the position's entry is dropped in any world.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        var block = event.getBlock();

        long worldKey = worldKey2(block.getWorld());
        long blockKey = blockKey2(block.getX(), block.getY(), block.getZ());
        // The index entry is removed before the logs, the change handler and the plugin's own
        // break handling run.
        removeEntry(plugin.getBlockIndex(), worldKey, blockKey);
        recordBlockHistory2(plugin.getBlockHistory(), block.getWorld(), block.getX(), block.getY(), block.getZ());
        recordBlockRecords2(plugin.getBlockRecords(), block.getWorld(), block.getX(), block.getY(), block.getZ());
        // Settings come from a separate site in cell 37. Unlike placement, they are handed to the
        // change handler rather than checked here, so breaks in disabled worlds still reach it.
        handleChangeWithSettings(plugin.getBlockChangeHandler(), block.getWorld(), block, getWorldSettings2(plugin.getWorldRegistry(), block.getWorld().getName()));
        // The plugin's own break handling gets the whole event last, after the index, the logs and
        // the change handler have all been called.
        plugin.handleBreak(event);
    }

    /**
     * Block-caused and entity-caused explosions use two sites, cells 40 and 41, of the same type.
     * Both pass the event's block list together with this listener as the receiver.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockExplode(BlockExplodeEvent event) {
        // The list is whatever the event holds at MONITOR time, so blocks removed from it by
        // earlier listeners are never processed.
        removeExplodedBlocks(this, event.blockList());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityExplode(EntityExplodeEvent event) {
        removeExplodedBlocks2(this, event.blockList());
    }

    // Reached only through the linked call sites of the explode handlers.
    private void removeAll(List<Block> blocks) {
        // An empty list ends the call at once. The loop alone would also do nothing, so the check
        // only saves creating the iterator.
        if (blocks.isEmpty()) return;
        for (Block block : blocks) {
            // Each block's own world is used for its key, so a list is not assumed to share a
            // single world.
            long worldKey = worldKey3(block.getWorld());
            long blockKey = blockKey3(block.getX(), block.getY(), block.getZ());
            // For each block the entry is removed before that block is logged, the same order as a
            // single break. No change handler is called for exploded blocks.
            removeEntry2(plugin.getBlockIndex(), worldKey, blockKey);
            recordBlockHistory3(plugin.getBlockHistory(), block.getWorld(), block.getX(), block.getY(), block.getZ());
            recordBlockRecords3(plugin.getBlockRecords(), block.getWorld(), block.getX(), block.getY(), block.getZ());
        }
    }

    /**
     * Burning keeps the break order of removal then logging, but it calls neither the change
     * handler nor the plugin, and it uses its own cells 50 to 56.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBurn(BlockBurnEvent event) {
        var block = event.getBlock();
        long worldKey = worldKey4(block.getWorld());
        long blockKey = blockKey4(block.getX(), block.getY(), block.getZ());
        removeEntry3(plugin.getBlockIndex(), worldKey, blockKey);
        recordBlockHistory4(plugin.getBlockHistory(), block.getWorld(), block.getX(), block.getY(), block.getZ());
        recordBlockRecords4(plugin.getBlockRecords(), block.getWorld(), block.getX(), block.getY(), block.getZ());
    }

    /**
     * Fading follows the same steps as burning through its own cells 58 to 64, again without the
     * change handler.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockFade(BlockFadeEvent event) {
        var block = event.getBlock();
        long worldKey = worldKey5(block.getWorld());
        long blockKey = blockKey5(block.getX(), block.getY(), block.getZ());
        removeEntry4(plugin.getBlockIndex(), worldKey, blockKey);
        recordBlockHistory5(plugin.getBlockHistory(), block.getWorld(), block.getX(), block.getY(), block.getZ());
        recordBlockRecords5(plugin.getBlockRecords(), block.getWorld(), block.getX(), block.getY(), block.getZ());
    }

    /**
     * Extension and retraction pass the piston block and the moved blocks to two sites, cells 66
     * and 67, whose call type puts this listener first.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPistonExtend(BlockPistonExtendEvent event) {
        refreshBlocks(this, event.getBlock(), event.getBlocks());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPistonRetract(BlockPistonRetractEvent event) {
        refreshBlocks2(this, event.getBlock(), event.getBlocks());
    }

    // Reached only through the linked call sites of the piston handlers.
    private void recordPiston(Block block, List<Block> secondary) {
        // The location's block coordinates feed both the chunk computation and the log entries, so
        // all three writes describe the same position.
        var loc = block.getLocation();
        // An arithmetic shift by 4 divides by 16 and rounds toward negative infinity. For example,
        // x 37 gives chunk 2 and x -17 gives chunk -2, where plain integer division would give -1.
        int chunkX = loc.getBlockX() >> 4;
        int chunkZ = loc.getBlockZ() >> 4;
        // The world and chunk pair goes to the chunk log before the position is written to history
        // and records.
        updateChunkLog(plugin.getChunkLog(), block.getWorld(), chunkX, chunkZ);
        recordBlockHistory6(plugin.getBlockHistory(), block.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
        recordBlockRecords6(plugin.getBlockRecords(), block.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
    }


    /**
     * Template for every stub below: read the cell, link on first use, store the outcome, then
     * call the cached target. Two threads that both find the cell empty may both link, but keep
     * lets the first stored outcome win and both continue with it.
     */
    private static void recordBlockHistory(BlockHistory p0, World p1, int p2, int p3, int p4) {
        // A null cell means nothing has been stored yet. A stored failure is not null, so a failed
        // link is never retried.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The arguments are: bootstrap handle, lookup, name "v", call type with the
                // receiver first, owner class, a string key, the member type without the receiver,
                // and i.class. The order must match bootstrapType(), and index 2 must stay the
                // call type because site() checks against it.
                linked = Linkage.keep(0, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockHistoryType(), BlockHistory.class, "3:p_6XYYhaDBmvtPpR2qYOdqhMaBb9-ypndUcofC_XKtw",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                // Only LinkageError is caught, which covers the BootstrapMethodError that site
                // throws. It is kept so every later call rethrows the same error. Other Errors
                // from the bootstrap pass through without being cached, so the next call tries to
                // link again.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the static type of the call to equal the target's type exactly, here
        // (BlockHistory, World, int, int, int)void, which site has already checked against
        // recordBlockHistoryType.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            // pass rethrows the caught throwable unchanged, checked or not. It never returns; its
            // RuntimeException return type only lets this line be written as a throw.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap for the "v" sites, whose call types carry the receiver first. It is looked up
     * once, stored in cell 1 and shared by all of them.
     */
    private static MethodHandle virtualHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic requires m800 on c to be static and to have exactly the signature
                // given by bootstrapType.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m800", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError, so a cell only
                // ever holds that kind of failure.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // A stored failure is thrown here, inside the calling stub's try block. That stub's
        // LinkageError catch then stores it in the stub's own cell, so a missing bootstrap makes
        // every dependent stub fail permanently as well.
        return (MethodHandle) linked.get();
    }

    /**
     * Seven parameters in the order each site passes them: lookup, name, call type, owner class,
     * string key, member type and the trailing class. invokeWithArguments spreads the argument
     * array against this order.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class});
    }

    /**
     * Call type for the history stubs: the BlockHistory receiver first, then the world and three
     * ints, with no result.
     */
    private static MethodType recordBlockHistoryType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{BlockHistory.class, World.class, Integer.TYPE, Integer.TYPE, Integer.TYPE});
    }

    /**
     * The same member without its receiver, passed as the separate member-type argument. The
     * record stubs share it.
     */
    private static MethodType worldBlockIntsType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{World.class, Integer.TYPE, Integer.TYPE, Integer.TYPE});
    }

    /**
     * Same shape as recordBlockHistory, but owned by BlockRecords and stored in cell 4. The call
     * type is the only part site checks, so swapping the two type helpers would fail at link time.
     */
    private static void recordBlockRecords(BlockRecords p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockRecordsType(), BlockRecords.class, "3:YW3EiAU41q15nH_LLQGumq7um8tpyAlOqLsaQjqDBpA",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType recordBlockRecordsType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{BlockRecords.class, World.class, Integer.TYPE, Integer.TYPE, Integer.TYPE});
    }

    /**
     * The cast to WorldSettings is part of the type invokeExact sees. Casting to a supertype such
     * as Object would make the call throw WrongMethodTypeException.
     */
    private static WorldSettings getWorldSettings(WorldRegistry p0, String p1) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        worldRegistryGetType(), WorldRegistry.class, "3:gcXkjIRYcsRp6gS9YjqWbzxpGLLKQxkYt453Ssojg78",
                        worldNameType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (WorldSettings) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receiver WorldRegistry plus the world name, returning the settings. site compares the linked
     * target against this type.
     */
    private static MethodType worldRegistryGetType() {
        return MethodType.methodType(WorldSettings.class, new Class<?>[]{WorldRegistry.class, String.class});
    }

    /**
     * Member type for the registry lookup: the name alone, with the receiver left out.
     */
    private static MethodType worldNameType() {
        return MethodType.methodType(WorldSettings.class, new Class<?>[]{String.class});
    }

    /**
     * The (boolean) cast keeps the return primitive. Casting to Boolean would no longer match the
     * boolean call type and would make invokeExact fail.
     */
    private static boolean isEnabled(WorldSettings p0) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        isEnabledType(), WorldSettings.class, "3:1LjgSyWJ--eVcfnKqMjPpjIo-zRj5-MJgKjXd07YEA",
                        noArgBooleanType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType isEnabledType() {
        return MethodType.methodType(Boolean.TYPE, new Class<?>[]{WorldSettings.class});
    }

    /**
     * Empty parameter list, because the settings object is the only argument and it is the
     * receiver.
     */
    private static MethodType noArgBooleanType() {
        return MethodType.methodType(Boolean.TYPE, (Class<?>[])new Class[0]);
    }

    /**
     * The receiver is the protection object and the argument is the placed block's material,
     * giving a boolean.
     */
    private static boolean isProtected(WorldSettings.BlockProtection p0, Material p1) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        isProtectedType(), WorldSettings.BlockProtection.class, "3:0tlmcg-gWFEzKzPXdpjAXUa4m11E_1SICcw7ZWbYs8o",
                        materialBooleanType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType isProtectedType() {
        return MethodType.methodType(Boolean.TYPE, new Class<?>[]{WorldSettings.BlockProtection.class, Material.class});
    }

    private static MethodType materialBooleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class<?>[]{Material.class});
    }

    /**
     * First of four separately linked calls of this same type, in cells 10, 17, 22 and 24. Each
     * caches its own site, so they link and can fail independently.
     */
    private static WorldSettings.BlockProtection getProtection(WorldSettings p0) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        getProtectionType(), WorldSettings.class, "3:Yozh--XZfnXYIo_TMEQJwvsmwFpC71wcVG58m8A1RQ",
                        noArgProtectionType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (WorldSettings.BlockProtection) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getProtectionType() {
        return MethodType.methodType(WorldSettings.BlockProtection.class, new Class<?>[]{WorldSettings.class});
    }

    private static MethodType noArgProtectionType() {
        return MethodType.methodType(WorldSettings.BlockProtection.class, (Class<?>[])new Class[0]);
    }

    /**
     * The "m" sites use staticHandle. Because there is no receiver, the call type doubles as the
     * member type.
     */
    private static long worldKey(World p0) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        worldKeyType(), WorldKeys.class, "3:vN1YdOVQiIUiHNGz8KD_RdWEi3919RrZv5Eo5tjyEzk",
                        worldKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap for the "m" sites, found once as m651 on c and stored in cell 12. It has the same
     * seven-parameter signature as the one behind virtualHandle.
     */
    private static MethodHandle staticHandle() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, MethodHandles.lookup().findStatic(c.class, "m651", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(12, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * One World in, one long key out. All five world-key stubs share this type.
     */
    private static MethodType worldKeyType() {
        return MethodType.methodType(Long.TYPE, new Class<?>[]{World.class});
    }

    /**
     * Three int coordinates in, one long key out, in the x, y, z order the handlers pass.
     */
    private static long blockKey(int p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        blockKeyType(), BlockKeys.class, "3:ZM-RfAKTIW0dqC_d1bLDzYsGptBK01xB9JQ69yIUAzA",
                        blockKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType blockKeyType() {
        return MethodType.methodType(Long.TYPE, new Class<?>[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
    }

    /**
     * Shares indexLookupType with the four removeEntry stubs. They differ only in cell and key
     * string, so the type alone does not tell a lookup apart from a removal.
     */
    private static boolean hasEntry(BlockIndex p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        indexLookupType(), BlockIndex.class, "3:GzIHFKdugv2HSghnvp3Hf640dXrMOrGjTKpCcMBZR3k",
                        longLongBooleanType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receiver index plus the world key and block key, returning a boolean.
     */
    private static MethodType indexLookupType() {
        return MethodType.methodType(Boolean.TYPE, new Class<?>[]{BlockIndex.class, Long.TYPE, Long.TYPE});
    }

    private static MethodType longLongBooleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class<?>[]{Long.TYPE, Long.TYPE});
    }

    /**
     * Reads a flag from a protection object. Its member type is the same empty boolean type used
     * by isEnabled on WorldSettings.
     */
    private static boolean isEnabled2(WorldSettings.BlockProtection p0) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        protectionBooleanType(), WorldSettings.BlockProtection.class, "3:6GXlgbA9sy_baLBxu_CM-Qp9y9st_nr5gGKrbX7O",
                        noArgBooleanType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType protectionBooleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class<?>[]{WorldSettings.BlockProtection.class});
    }

    /**
     * Second protection lookup, stored in cell 17, whose result only gates the put in
     * onBlockPlace.
     */
    private static WorldSettings.BlockProtection getProtection2(WorldSettings p0) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        getProtectionType(), WorldSettings.class, "3:G9BXsp9j3ku4qQnM1Bp9f_NDmUN2cmpS2xXAUW73Qw",
                        noArgProtectionType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (WorldSettings.BlockProtection) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns nothing, so the outcome of the put is not reported back to the placement handler.
     */
    private static void putEntry(BlockIndex p0, long p1, long p2, Material p3) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        indexPutType(), BlockIndex.class, "3:Im8eum3ilMwOc2ajWEJVWbHQjyG4sLgxzXkam2Xvpck",
                        longLongMaterialType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receiver index, the two long keys and the material to store.
     */
    private static MethodType indexPutType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{BlockIndex.class, Long.TYPE, Long.TYPE, Material.class});
    }

    private static MethodType longLongMaterialType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Long.TYPE, Long.TYPE, Material.class});
    }

    /**
     * Raw Set parameter: the call type uses Set.class, and after erasure a typed set argument
     * matches it as well.
     */
    private static Material resolveMaterial(World p0, int p1, int p2, int p3, Set p4, Material p5) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        resolveMaterialType(), MaterialResolver.class, "3:WYEfFl5AyKXwUiJUI3TqAteTeo3kueWwCma3Hxb3lw",
                        resolveMaterialType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Six parameters: world, x, y, z, the ignored set and the target material, returning the
     * material that putEntry stores.
     */
    private static MethodType resolveMaterialType() {
        return MethodType.methodType(Material.class, new Class<?>[]{World.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Set.class, Material.class});
    }

    /**
     * Returns the set as the raw Set.class named in the call type, so its element type is not
     * checked here.
     */
    private static Set getIgnoredMaterials(WorldSettings.BlockProtection p0) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        ignoredMaterialsType(), WorldSettings.BlockProtection.class, "3:6w8hcs8sCEp1YZC5gsGTyPC7beH1WYfcwVGIsPAL",
                        noArgSetType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Set) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType ignoredMaterialsType() {
        return MethodType.methodType(Set.class, new Class<?>[]{WorldSettings.BlockProtection.class});
    }

    private static MethodType noArgSetType() {
        return MethodType.methodType(Set.class, (Class<?>[])new Class[0]);
    }

    /**
     * Third protection lookup, stored in cell 22. It supplies only the ignored-material set for
     * resolveMaterial.
     */
    private static WorldSettings.BlockProtection getProtection3(WorldSettings p0) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        getProtectionType(), WorldSettings.class, "3:KMzoKK6_JzJQdyEVIdDGKqSNxX9fAMR94v1TDDevNQ",
                        noArgProtectionType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (WorldSettings.BlockProtection) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The target material comes from a fourth protection lookup, stored in cell 24, not from the
     * one used for the ignored set.
     */
    private static Material getTargetMaterial(WorldSettings.BlockProtection p0) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        targetMaterialType(), WorldSettings.BlockProtection.class, "3:XcYFP2YQRirkNHmQfipa2i8j3hVipfThLPzuYl3a",
                        noArgMaterialType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType targetMaterialType() {
        return MethodType.methodType(Material.class, new Class<?>[]{WorldSettings.BlockProtection.class});
    }

    private static MethodType noArgMaterialType() {
        return MethodType.methodType(Material.class, (Class<?>[])new Class[0]);
    }

    private static WorldSettings.BlockProtection getProtection4(WorldSettings p0) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        getProtectionType(), WorldSettings.class, "3:OhR21XI8Aw3RJAPJv0_fNQmGhLC8fvwqgq6Yos2vYQ",
                        noArgProtectionType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (WorldSettings.BlockProtection) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receiver change handler, then the world and the placed block. The world is passed separately
     * even though the block also carries one.
     */
    private static void handleChange(BlockChangeHandler p0, World p1, Block p2) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        handleChangeType(), BlockChangeHandler.class, "3:uQbLRNHZMRATfcabynGLUxRtkoE6RkaaGuq2zJtnnTY",
                        worldBlockVoidType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType handleChangeType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{BlockChangeHandler.class, World.class, Block.class});
    }

    private static MethodType worldBlockVoidType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{World.class, Block.class});
    }

    /**
     * World-key site for breaking, stored in cell 27. It has the same types as worldKey but is
     * linked and cached on its own.
     */
    private static long worldKey2(World p0) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        worldKeyType(), WorldKeys.class, "3:T7e-F-cJX_7WlOZphO2gBraH28AGD_B6KbSioibfnt8",
                        worldKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Block-key site for breaking, stored in cell 28, with the same three-int type as blockKey.
     */
    private static long blockKey2(int p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        blockKeyType(), BlockKeys.class, "3:Lk2qg6CjBdQeb7jG6oQ7vlGUNzgdhpv_n_urMFVNBV4",
                        blockKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same call type as hasEntry, so the two can be told apart only by their cell and key string.
     */
    private static boolean removeEntry(BlockIndex p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        indexLookupType(), BlockIndex.class, "3:2koyQx1lwdfBg-4Md2HGUk29VtTY1OksbREvUJJOg2A",
                        longLongBooleanType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * History stub for breaking, stored in cell 31. It has the same types as the placement one but
     * a separate site.
     */
    private static void recordBlockHistory2(BlockHistory p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockHistoryType(), BlockHistory.class, "3:7RZelguIq7lzFmRh8TJerURQ-y9vUMSckNgAMEBTWKE",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Record stub for breaking, stored in cell 33.
     */
    private static void recordBlockRecords2(BlockRecords p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockRecordsType(), BlockRecords.class, "3:idaTvK-icX7WzIsnIIDJjDgejNFlMWOSiyvbVtoUYDE",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Four-argument form used on break: the handler as receiver, then the world, the block and the
     * settings looked up just before.
     */
    private static void handleChangeWithSettings(BlockChangeHandler p0, World p1, Block p2, WorldSettings p3) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        handleChangeSettingsType(), BlockChangeHandler.class, "3:EFB15sB33Qvt-KY0-1ncBDNpjKuIPPklaUowS0WXWJY",
                        worldBlockSettingsVoidType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receiver change handler followed by world, block and settings, with no result.
     */
    private static MethodType handleChangeSettingsType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{BlockChangeHandler.class, World.class, Block.class, WorldSettings.class});
    }

    /**
     * The same member without its receiver.
     */
    private static MethodType worldBlockSettingsVoidType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{World.class, Block.class, WorldSettings.class});
    }

    /**
     * Second settings lookup, stored in cell 37, with the same types as getWorldSettings.
     */
    private static WorldSettings getWorldSettings2(WorldRegistry p0, String p1) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        worldRegistryGetType(), WorldRegistry.class, "3:f1kVjeW25TJVHluQUrhpS9wr5HYoG24MqX2kCEufHNY",
                        worldNameType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (WorldSettings) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The call type (BlockListener, List)void mirrors removeAll's erased signature, with this
     * listener as the receiver. The event's list is passed through as it is.
     */
    private static void removeExplodedBlocks(BlockListener p0, List p1) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        listenerListType(), BlockListener.class, "3:fK9X1IHfickD9ZMrO-RJWjIRCjvfT2F9saIePm8Mu0s_AfywWQ",
                        listVoidType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This listener as receiver plus the block list, with no result.
     */
    private static MethodType listenerListType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{BlockListener.class, List.class});
    }

    /**
     * Member type without the receiver: the list alone.
     */
    private static MethodType listVoidType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{List.class});
    }

    /**
     * Counterpart for entity explosions, stored in cell 41, with a type identical to the
     * block-explosion stub.
     */
    private static void removeExplodedBlocks2(BlockListener p0, List p1) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        listenerListType(), BlockListener.class, "3:KxvBe-PvCJzQaFSzKLPKrPerCN12_hL1f0TtTXWRLE9Ay1xVWw",
                        listVoidType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * World-key site used for each exploded block, stored in cell 42. It links on the first block
     * of the first explosion.
     */
    private static long worldKey3(World p0) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        worldKeyType(), WorldKeys.class, "3:pSymMuCjVqrumP6uCZqDLL6drEjc0bVtHjl-swWHcPA",
                        worldKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Block-key site for exploded blocks, stored in cell 43.
     */
    private static long blockKey3(int p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        blockKeyType(), BlockKeys.class, "3:RSyGz_52yTOlT6qWPFpCupmVTFjsKLTWk-CV0dAv1pM",
                        blockKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Removal site for exploded blocks, stored in cell 44, called once per block in the list.
     */
    private static boolean removeEntry2(BlockIndex p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        indexLookupType(), BlockIndex.class, "3:he_EZhx2rPz5vrAuPOCiIqrzCZf2-bp8pQp0TIGvljQ",
                        longLongBooleanType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * History site for exploded blocks, stored in cell 46.
     */
    private static void recordBlockHistory3(BlockHistory p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockHistoryType(), BlockHistory.class, "3:DtTFsP8jC5EJp8xDzLFmjtGBDGmng4gSayF5hXYont4",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Record site for exploded blocks, stored in cell 48.
     */
    private static void recordBlockRecords3(BlockRecords p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockRecordsType(), BlockRecords.class, "3:n5BysUSgHf_yT5qdG7LkgNAJntVCCIymHvDWiFr-WSM",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * World-key site for burning, stored in cell 50.
     */
    private static long worldKey4(World p0) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        worldKeyType(), WorldKeys.class, "3:3CMJLhmi7EM66tDZlZwQ4IdS48WEidWv4OniIk45HsM",
                        worldKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Block-key site for burning, stored in cell 51.
     */
    private static long blockKey4(int p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        blockKeyType(), BlockKeys.class, "3:eZdjORWFvynL13oN20YCDoLqoezdGwz5K9VqGFNRs_A",
                        blockKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Removal site for burning, stored in cell 52.
     */
    private static boolean removeEntry3(BlockIndex p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        indexLookupType(), BlockIndex.class, "3:oRP7SzPgWA5K1jQkoaRcuzjCllDyjrdLF1kbpS5jN4E",
                        longLongBooleanType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void recordBlockHistory4(BlockHistory p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockHistoryType(), BlockHistory.class, "3:ZvcOaZoTWvmtlAC7FJu2fO5IGcIxadJjEDA72mmWxJk",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void recordBlockRecords4(BlockRecords p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockRecordsType(), BlockRecords.class, "3:SdSyw7jnrfYs_CQB7Kt7s7X3XUcODreVfmEk_O4t6LY",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * World-key site for fading, stored in cell 58. It is linked separately from the burning one
     * even though the types match.
     */
    private static long worldKey5(World p0) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        worldKeyType(), WorldKeys.class, "3:kHp06M3-emZU0WW0Mn2jiuJVMA977kBmyWRXCaQ-108",
                        worldKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long blockKey5(int p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.site(staticHandle(), MethodHandles.lookup(), "m",
                        blockKeyType(), BlockKeys.class, "3:mQc3Cp6OZ9VC9dzW9vvGbReIpj4M6vluGn4Whgsyihk",
                        blockKeyType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Removal site for fading, stored in cell 60.
     */
    private static boolean removeEntry4(BlockIndex p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        indexLookupType(), BlockIndex.class, "3:t4ZI0Ylw2sKQa1tuTTuptTJDXiuAOMy54ev6M5ChDl8",
                        longLongBooleanType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void recordBlockHistory5(BlockHistory p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockHistoryType(), BlockHistory.class, "3:l9YZSFfdGu1hZHJiCFbDRgreW8XFyeJbUvVB7R16SCI",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void recordBlockRecords5(BlockRecords p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockRecordsType(), BlockRecords.class, "3:ULI0b5NGG9p3tjT9-P-v4Oa51POkrJ7gvPPv30QOp_k",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Piston extension site, stored in cell 66. Its call type mirrors recordPiston's erased
     * signature, with this listener as receiver.
     */
    private static void refreshBlocks(BlockListener p0, Block p1, List p2) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        listenerBlockListType(), BlockListener.class, "3:PZS_bhTcNY6CyCX2Pr4dOjhu9F6mzIDRrbCwSTGUQMQ",
                        blockListVoidType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This listener as receiver, then the piston block and the moved-block list.
     */
    private static MethodType listenerBlockListType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{BlockListener.class, Block.class, List.class});
    }

    /**
     * The same member without its receiver.
     */
    private static MethodType blockListVoidType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Block.class, List.class});
    }

    /**
     * Piston retraction site, stored in cell 67, with the same type as extension.
     */
    private static void refreshBlocks2(BlockListener p0, Block p1, List p2) {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        listenerBlockListType(), BlockListener.class, "3:oDjRBJSpjCmvaB3XXv07CYWjKGXIleZKpoLqMiJCLXM",
                        blockListVoidType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receiver chunk log, the world, then chunk x and chunk z. It takes chunk coordinates, not
     * block coordinates.
     */
    private static void updateChunkLog(ChunkLog p0, World p1, int p2, int p3) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        chunkLogType(), ChunkLog.class, "3:VFaeSW0n2a6vvfMtaI23AxrF_LRtC_h8ktsQ7qxTs9Q",
                        worldIntsVoidType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Call type with the ChunkLog receiver first and no result.
     */
    private static MethodType chunkLogType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{ChunkLog.class, World.class, Integer.TYPE, Integer.TYPE});
    }

    private static MethodType worldIntsVoidType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{World.class, Integer.TYPE, Integer.TYPE});
    }

    /**
     * Piston history site, stored in cell 70.
     */
    private static void recordBlockHistory6(BlockHistory p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockHistoryType(), BlockHistory.class, "3:GQL54XW6U4Gd___Jm_3yeGkgOP3Ydgc3CrwXzy5b0OQ",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Piston record site, stored in cell 72.
     */
    private static void recordBlockRecords6(BlockRecords p0, World p1, int p2, int p3, int p4) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.site(virtualHandle(), MethodHandles.lookup(), "v",
                        recordBlockRecordsType(), BlockRecords.class, "3:o7y1-7WHpCOnjc9_oRTPwgebDOjjAD1JDFfTcQmSQR8",
                        worldBlockIntsType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // One lazily linked value per cell; a failed link is kept and rethrown on every use.
    private static final class Linkage {
        /**
         * 74 slots. Each stub and each bootstrap holder owns one fixed index, and the highest
         * index used is 72. If two stubs share an index, the second gets the first one's value and
         * fails at invokeExact with WrongMethodTypeException, or at the CallSite cast if that
         * value is a bootstrap handle.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(74);
        /**
         * The linked value: a CallSite for call stubs, or a MethodHandle for the two bootstrap
         * holders.
         */
        final Object value;
        /**
         * The failure to rethrow. Every keep call shown sets exactly one of value and error.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet fills only an empty slot, so the first stored outcome wins. The re-read
         * returns that winner, which may not be the instance this thread just built.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A stored error is rethrown as the same instance on every call, so its stack trace always
         * comes from the first failure.
         */
        Object get() {
            if (this.error != null) throw this.error;
            return this.value;
        }

        /**
         * Links one site by spreading the arguments into the bootstrap. arguments[2] must be the
         * call type, after the lookup and the name.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                // With a bootstrap typed to return CallSite, only null can fail this test. It
                // becomes a ClassCastException, which the catch below wraps as a
                // BootstrapMethodError.
                if (!(site instanceof CallSite)) throw new ClassCastException();
                // The target must have exactly the call type, because every stub calls it with
                // invokeExact. A mismatch is wrapped the same way and cached by the stub.
                if (!((CallSite)site).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return site;
            }
            catch (Error error) {
                // Errors, LinkageError included, pass through unwrapped.
                throw error;
            }
            catch (Throwable exception) {
                // Any other throwable, checked or unchecked, becomes a BootstrapMethodError with
                // it as the cause. That is a LinkageError, so the stubs cache it.
                throw new BootstrapMethodError(exception);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        /**
         * Maps a failed reflective lookup to a LinkageError so it can be stored in a cell.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            // If the lookup failed because of a LinkageError, that error is returned as it is,
            // with no new wrapper.
            if (exception.getCause() instanceof LinkageError) return (LinkageError)exception.getCause();
            // Default for any other reflective failure. The checks below replace it for the three
            // specific kinds; since those kinds are distinct types, at most one of them applies.
            LinkageError failure = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) failure = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException) failure = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException) failure = new NoSuchFieldError(exception.getMessage());
            // The cause is the original cause when there is one, otherwise the exception itself.
            // For example, a NoSuchMethodException with no cause yields a NoSuchMethodError whose
            // cause is that exception.
            failure.initCause(exception.getCause() == null ? exception : exception.getCause());
            return failure;
        }

        /**
         * The unchecked cast to an inferred type parameter lets a checked throwable leave without
         * being declared. The cast is erased, so the original throwable is thrown unchanged.
         */
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T)exception;
        }
    }

}
