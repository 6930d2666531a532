/*
 * Chooses a block material for a position in a Bukkit world from the blocks around it. resolve
 * reads the block above, the block below and the neighbours on the faces returned by a linked call
 * site, then passes them to a linked selection routine whose method type matches pick. pick
 * prefers the floor when the space above is open; otherwise it tallies the floor and the solid
 * neighbours and returns the most common, falling back to a given material or STONE. Each helper
 * ending in Site links its target through a bootstrap handle once, caches the CallSite or the
 * linkage error in a shared slot of Linkage.cells, and invokes it exactly on every call.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public final class MaterialResolver {
    /**
     * Horizontal neighbour faces in north, south, east, west order.
     */
    public static final BlockFace[] SIDES = new BlockFace[] { BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST,
            BlockFace.WEST };

    private MaterialResolver() {
    }

    /**
     * Samples around (x, y, z): the block one step up is the ceiling and the block one step down
     * is the floor, both taken relative to the centre block.
     */
    public static Material resolve(World world, int x, int y, int z, Set<Material> crumbleAllowed,
            Material fallbackAllowed) {
        Block logic = world.getBlockAt(x, y, z);
        Block ceil = logic.getRelative(BlockFace.UP);
        Block floor = logic.getRelative(BlockFace.DOWN);
        Material[] four = new Material[4];
        int index = 0;
        // Fills the array in the order the faces come back, and the array holds exactly four
        // entries to match the four-neighbour shape pick takes.
        for (BlockFace face : facesSite())
            four[index++] = logic.getRelative(face).getType();
        // The linked target receives the raw types, air included, so all filtering happens in the
        // selection step.
        return pickMaterialSite(ceil.getType(), floor.getType(), four, crumbleAllowed, fallbackAllowed);
    }

    /**
     * Returns the floor when it qualifies and nothing solid sits above; otherwise returns the most
     * frequent qualifying material among the floor and the neighbours.
     */
    public static Material pick(Material ceil, Material floor, Material[] fourCardinals,
            Set<Material> crumbleAllowed, Material fallbackAllowed) {
        // fallbackAllowed is used only when the allowed check accepts it against the set;
        // otherwise STONE is what comes back when no candidate survives.
        Material fallback = isAllowedSite(fallbackAllowed, crumbleAllowed) ? fallbackAllowed : Material.STONE;
        // Open means null, not solid, or air, so a missing or non-solid ceiling counts as open
        // while a solid block such as stone does not.
        boolean ceilOpen = !(ceil != null && ceil.isSolid() && !ceil.isAir());
        boolean floorOk = isAllowedBaseSite(floor, crumbleAllowed)
                && (floor.isSolid());
        Material floorPick = floorOk ? floor : null;
        if (ceilOpen && floorPick != null)
            return floorPick;
        Map<Material, Integer> counts = new EnumMap<>(Material.class);
        // A qualifying floor gets one vote in the tally alongside the neighbours.
        if (floorPick != null)
            counts.merge(floorPick, 1, Integer::sum);
        if (fourCardinals != null) {
            for (Material material : fourCardinals)
                if (isAllowedNeighbourSite(material, crumbleAllowed) && material.isSolid())
                    counts.merge(material, 1, Integer::sum);
        }
        Material best = null;
        int bestCount = -1;
        // EnumMap iterates in ordinal order, so a strictly higher count replaces the leader, and
        // on a tie the earlier entry stays unless the later one is the floor. Example, assuming
        // every input passes its allowed check: floor DIRT under a solid ceiling with neighbours
        // COBBLESTONE, COBBLESTONE, DIRT, AIR gives DIRT 2 and COBBLESTONE 2 (AIR is not solid),
        // and DIRT wins the tie whichever comes first.
        for (Map.Entry<Material, Integer> entry : counts.entrySet()) {
            int count = entry.getValue();
            if (count > bestCount) {
                best = entry.getKey();
                bestCount = count;
            } else if (count == bestCount && best != null && entry.getKey() == floorPick)
                best = entry.getKey();
        }
        // An empty tally, for example a non-qualifying floor and no solid allowed neighbours,
        // yields the fallback.
        return best == null ? fallback : best;
    }

    /**
     * Accepts only solid, non-air, non-legacy, occluding materials other than the three listed
     * liquids, then rejects any material the full-occlusion check accepts or that appears in
     * crumbleAllowed; a null set rejects nothing at that last step.
     */
    private static boolean isSolidOpaque(Material material, Set<Material> crumbleAllowed) {
        if (material == null || material.isAir() || !material.isSolid() || material.isLegacy())
            return false;
        if (material == Material.WATER || material == Material.LAVA || material == Material.BUBBLE_COLUMN)
            return false;
        if (!material.isOccluding())
            return false;
        if (isOccludingFullSite(material))
            return false;
        return !(crumbleAllowed != null && crumbleAllowed.contains(material));
    }

    /**
     * Links slot 0 on first use by running the faces bootstrap with the lookup, the name g, a
     * no-argument BlockFace[] type, this class, two string constants and i.class; a LinkageError
     * is stored so later calls rethrow it instead of linking again.
     */
    private static BlockFace[] facesSite() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapFaces(), MethodHandles.lookup(), "g", facesType(), MaterialResolver.class,
                                "3:dSth69tUoE2AlzoCznXE41znkQ-vTnV1pQw9Rwk0Kg",
                                "3:t6auT4jQBy7-m4ATzgOUKFR4canWR4ZZ2yDgfOp0gCBMwZF-I5Ti6eUK2JfLmb_9EaodSdAfRbcY",
                                i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's type to match the target's exactly, which site already
            // checked against facesType; any throwable, checked or not, propagates unchanged
            // through pass.
            return (BlockFace[]) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves slot 1 to the static method m213 of c with the seven-parameter bootstrap signature;
     * reflective failures are converted to the matching LinkageError before caching.
     */
    private static MethodHandle bootstrapFaces() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m213", faceBootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Lookup, name and type come first, as bootstrap methods require, followed by the caller
     * class, two strings and a class.
     */
    private static MethodType faceBootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[] { MethodHandles.Lookup.class, String.class,
                MethodType.class, Class.class, String.class, String.class, Class.class });
    }

    private static MethodType facesType() {
        return MethodType.methodType(BlockFace[].class, new Class[0]);
    }

    /**
     * The parameter and cast types here form the symbolic type of invokeExact, so they must stay
     * Material, Material, Material[], Set and Material, or the call throws
     * WrongMethodTypeException.
     */
    private static Material pickMaterialSite(Material p0, Material p1, Material[] p2, Set p3, Material p4) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // Passes the requested type twice, once as the call-site type that site checks and
                // once as a trailing constant.
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "m", pickType(), MaterialResolver.class,
                                "3:_Vagl-E8K483QqQ2I-Ly4EyOMEJfgg-_EtCUqXS3fQ", pickType(), i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 3 holds the handle to m651 of c, fetched once and reused when linking slots 2 and 4
     * through 7.
     */
    private static MethodHandle bootstrapMethod() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m651", methodBootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType methodBootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[] { MethodHandles.Lookup.class, String.class,
                MethodType.class, Class.class, String.class, MethodType.class, Class.class });
    }

    private static MethodType pickType() {
        return MethodType.methodType(Material.class,
                new Class[] { Material.class, Material.class, Material[].class, Set.class, Material.class });
    }

    /**
     * Slots 4, 5 and 6 link with the same (Material, Set) to boolean type but different string
     * constants, so each keeps its own cached site.
     */
    private static boolean isAllowedSite(Material p0, Set p1) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "m", isAllowedType(), MaterialResolver.class,
                                "3:VWLgej31lKz1J5KDo0oDlbN00ksNK8ZAPeCtBwBZaP0", isAllowedType(), i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            // The (boolean) cast makes the exact return type boolean rather than Object, matching
            // isAllowedType.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType isAllowedType() {
        return MethodType.methodType(boolean.class, new Class[] { Material.class, Set.class });
    }

    private static boolean isAllowedBaseSite(Material p0, Set p1) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "m", isAllowedType(), MaterialResolver.class,
                                "3:560Av9GqQo_7_UD637VMa83yJfAvehjnVRCej3_QkgU", isAllowedType(), i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean isAllowedNeighbourSite(Material p0, Set p1) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "m", isAllowedType(), MaterialResolver.class,
                                "3:hJudn3OpeDEcg6SKZbGE2QR3C5FU1ZTKs2c7edElk6g", isAllowedType(), i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unlike the other sites, this one passes Materials.class as the class argument to the
     * bootstrap.
     */
    private static boolean isOccludingFullSite(Material p0) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "m", occludingType(), Materials.class,
                                "3:OJOK_UvkGqLcy_QyZ3Pd4XHvY7UcxRHlCe5MRbVS9fI", occludingType(), i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType occludingType() {
        return MethodType.methodType(boolean.class, new Class[] { Material.class });
    }

    // Links each call site once and caches either the result or the linkage error.
    private static final class Linkage {
        /**
         * Eight slots, one per linked item: 0 faces site, 1 faces bootstrap, 2 selection site, 3
         * shared bootstrap, 4 to 7 predicate sites.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(8);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet keeps the first stored entry, so threads racing to link the same slot all
         * end up using one result and drop their own.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached error is rethrown on every access, so a slot that failed once never retries.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes the bootstrap with (lookup, name, type, extras); index 2 must be the MethodType
         * the caller will invoke with, and the returned site's target type is compared with it.
         * Errors pass through unchanged and other throwables are wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap whose first of at least two parameters is a Lookup, treats
         * arguments[2] as the expected class, and passes the bootstrap result through an identity
         * handle of that class, so a result not convertible to it throws.
         */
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
         * Maps a reflective failure to a LinkageError: a LinkageError cause is returned as is;
         * otherwise the exception type picks IllegalAccessError, NoSuchMethodError or
         * NoSuchFieldError, defaulting to IncompatibleClassChangeError, with the underlying cause
         * attached.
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
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any throwable without wrapping by erasing its checked type; the
         * RuntimeException return type lets callers write throw pass(t), though the method never
         * returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
