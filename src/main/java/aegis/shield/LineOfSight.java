/*
 * Decides whether an axis-aligned box in a World is unobstructed, and measures points against an
 * Eye with squared distances and a cone test that avoids square roots. The Occlusion used by each
 * instance method, and each Eye coordinate, are not read directly. They come from call sites built
 * on first use from bootstrap handles looked up in c, then invoked with invokeExact. The nested
 * Linkage class keeps every built call site, bootstrap handle or linking failure in one of sixteen
 * atomic cells; the first value stored in a cell wins and later calls reuse it. Linking failures
 * are cached and rethrown on every later call, while exceptions from the linked targets are
 * rethrown unchanged.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.World;

/**
 * Holds only the Occlusion given at construction; all other state is static and shared by every
 * instance through Linkage.cells.
 */
public final class LineOfSight {
    /**
     * Slack added to the squared dot product in both cone tests, so a point lying exactly on the
     * cone's edge is not rejected by rounding.
     */
    public static final double EPSILON = 1.0E-9D;
    /**
     * Both isClear overloads and occlusion() do not read this field directly; each obtains an
     * Occlusion through its own call site that takes this instance.
     */
    public final Occlusion occlusion;

    public LineOfSight(Occlusion occlusion) {
        this.occlusion = occlusion;
    }

    /**
     * Returns true only when the linked containment check reports false, so any exception from
     * either call site propagates instead of producing a result. The six bounds are passed on in
     * the order given, min corner then max corner, without reordering.
     */
    public boolean isClear(World world, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return !resolveContains(resolveRefB(this), world, minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Uses call-site cells 6 and 5, separate from the cells the other overload uses, so linking
     * one overload does not link the other.
     */
    public boolean isClear(World world, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, int blockX, int blockY, int blockZ) {
        // Negated like isClear, with the block coordinates passed along with the box.
        return !resolveBlock(resolveRefC(this), world, minX, minY, minZ, maxX, maxY, maxZ, blockX, blockY, blockZ);
    }

    /**
     * Each call runs the call site in cell 0, linking it on the first call; the result is whatever
     * that site's target returns for this instance.
     */
    public Occlusion occlusion() {
        return resolveRef(this);
    }

    /**
     * Squared distance from the coordinates read from the Eye through three accessor sites (cells
     * 7 to 9) to (x, y, z). With those coordinates at the origin and the point (3, 4, 0), the
     * result is 25, so any comparison needs a squared radius.
     */
    public static double distanceSquared(Eye point, double x, double y, double z) {
        double dx = x - resolveOriginX(point);
        double dy = y - resolveOriginY(point);
        double dz = z - resolveOriginZ(point);
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Pure arithmetic variant: for (1, 2, 3) and (4, 6, 3) the differences are 3, 4 and 0, giving
     * 25. Swapping the two points gives the same result, since each difference is squared.
     */
    public static double distanceSquared(double x1, double y1, double z1, double x2, double y2, double z2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        double dz = z1 - z2;
        return dx * dx + dy * dy + dz * dz;
    }

    // True when the point lies inside the cone whose axis starts at origin; threshold is the cosine limit.
    public static boolean inCone(Eye origin, double x, double y, double z, double threshold) {
        // The apex comes from the resolvePoint sites (cells 10 to 12) and the axis from the
        // resolveDir sites (cells 13 to 15), not from the resolveOrigin sites that distanceSquared
        // uses.
        double diffX = x - resolvePointX(origin);
        double diffY = y - resolvePointY(origin);
        double diffZ = z - resolvePointZ(origin);
        double diffLenSq = diffX * diffX + diffY * diffY + diffZ * diffZ;
        // A squared length under 1.0E-6, which is a distance below 0.001, counts as inside because
        // the direction to the apex is not defined there.
        if (diffLenSq < 1.0E-6) {
            return true;
        }
        double diffDotDir = diffX * resolveDirX(origin) + diffY * resolveDirY(origin) + diffZ * resolveDirZ(origin);
        // The sign test must come first: the final comparison squares the dot product, so without
        // it a point straight behind would pass as easily as one straight ahead.
        if (diffDotDir <= 0.0) {
            return false;
        }
        // A zero or negative threshold accepts the whole forward half-space. The squared
        // comparison below could not express this, because squaring drops the sign of threshold.
        if (threshold <= 0.0) {
            return true;
        }
        // Comparing dot squared with threshold squared times length squared is the same as dot
        // divided by length being at least threshold for a unit axis, without taking a root.
        // Example: difference (1, 1, 0) and axis (1, 0, 0) give dot 1 and length squared 2.
        // Threshold 0.7 needs 0.98 and passes; threshold 0.75 needs 1.125 and fails.
        return diffDotDir * diffDotDir + EPSILON >= threshold * threshold * diffLenSq;
    }

    // Same cone test with the origin and direction given as plain coordinates.
    public static boolean inCone(double x1, double y1, double z1, double dirX, double dirY, double dirZ, double targetX, double targetY, double targetZ, double threshold) {
        // Same rules as inCone: near points are inside, points behind are outside, a non-positive
        // threshold accepts any forward point, and dirX, dirY, dirZ must have length 1 for
        // threshold to be a cosine.
        double dx = targetX - x1;
        double dy = targetY - y1;
        double dz = targetZ - z1;
        // Despite its name, length is the squared length, which is the quantity the final
        // comparison needs.
        double length = dx * dx + dy * dy + dz * dz;
        if (length < 1.0E-6) {
            return true;
        }
        double dot = dx * dirX + dy * dirY + dz * dirZ;
        if (dot <= 0.0) {
            return false;
        }
        if (threshold <= 0.0) {
            return true;
        }
        return dot * dot + EPSILON >= threshold * threshold * length;
    }

    /**
     * Reads cell 0 and, when it is empty, builds a call site through Linkage.site. It passes the
     * handle from fieldAccessorHandle, this class's lookup, the name, refType, LineOfSight.class,
     * two strings and i.class. A LinkageError while building is stored in the cell, including the
     * BootstrapMethodError that site wraps other failures in, so every later call rethrows it
     * without retrying.
     */
    private static Occlusion resolveRef(LineOfSight p0) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(fieldAccessorHandle(), MethodHandles.lookup(), "f", refType(), LineOfSight.class,
                        "3:bY_luNx9SMqP0mpJ1ldlgYnrVmOETzOmzRTu8vvXCpo",
                        "3:Ei9nF4--jB-ENNkjGF5XaDSy1xfdYPsuRnpwmbFLtksQjXFkxD-SUZUK2pn1", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // The cast to Occlusion and the argument's static type form the exact call type; if
            // they differ from refType, invokeExact throws WrongMethodTypeException.
            return (Occlusion) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            // pass rethrows the target's own exception, checked or not, without wrapping it; the
            // throw keyword is only there for the compiler, since pass never returns.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 holds the static method m211 of c, found with fieldAccessorBootstrapType; the three
     * single-argument ref resolvers share it. A lookup failure is turned into a LinkageError by
     * Linkage.failure and cached.
     */
    private static MethodHandle fieldAccessorHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m211", fieldAccessorBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // get throws the cached error before the cast, so a failed lookup never yields null here.
        return (MethodHandle) linked.get();
    }

    /**
     * Seven parameters: the lookup, name and type that bootstrap methods take first, then a Class
     * and two Strings, matching what the ref resolvers pass to site.
     */
    private static MethodType fieldAccessorBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class,
                String.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Every ref site's target must have exactly this type, because site compares the target
     * against it and the resolvers' casts must match it for invokeExact.
     */
    private static MethodType refType() {
        Class<?>[] parameters = {LineOfSight.class};
        return MethodType.methodType(Occlusion.class, parameters);
    }

    /**
     * Cell 2 holds the site for the eight-argument check. Its extra bootstrap arguments are one
     * string, containsWorldType and i.class, so the handle comes from accessorHandle, whose sixth
     * parameter is a MethodType where the field variant's is a String.
     */
    private static boolean resolveContains(Occlusion p0, World p1, double p2, double p3, double p4, double p5, double p6, double p7) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "i", containsType(), Occlusion.class,
                        "3:emCVAzpC_QXZ3BYJmwvkDjUJz3McNiyyKD78L40Hbb0", containsWorldType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The boolean cast and the static types of p0 to p7 must equal containsType exactly,
            // or invokeExact throws WrongMethodTypeException.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5, p6, p7);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 3 caches method m800 of c. Eleven resolvers share it: the two box checks and the nine
     * Eye coordinate reads.
     */
    private static MethodHandle accessorHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m800", accessorBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Differs from fieldAccessorBootstrapType only in the sixth parameter, a MethodType instead of
     * a String.
     */
    private static MethodType accessorBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class,
                MethodType.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Receiver first, then the World and the six box bounds, in the order resolveContains passes
     * them.
     */
    private static MethodType containsType() {
        Class<?>[] parameters = {Occlusion.class, World.class, double.class, double.class, double.class, double.class,
                double.class, double.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Same shape as resolveRef, but with its own cell 4 and its own strings; only the box-only
     * isClear overload calls it.
     */
    private static Occlusion resolveRefB(LineOfSight p0) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(fieldAccessorHandle(), MethodHandles.lookup(), "f", refType(), LineOfSight.class,
                        "3:unIwkn_4iiGM-1v6LnkAMaFVkd9npjKGFh9_B8M0-jM",
                        "3:rZrqwb-2Rte8-gqgZjI4wD4-KhOr-MQCa9_9UniftzMaaMm7N8OXP9G2_mpw", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Occlusion) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * containsType without the leading Occlusion; it is handed to the bootstrap as an argument,
     * not used as the site's type.
     */
    private static MethodType containsWorldType() {
        Class<?>[] parameters = {World.class, double.class, double.class, double.class, double.class, double.class,
                double.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 5: like resolveContains, with three int block coordinates appended to match blockType.
     */
    private static boolean resolveBlock(Occlusion p0, World p1, double p2, double p3, double p4, double p5, double p6, double p7,
            int p8, int p9, int p10) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "i", blockType(), Occlusion.class,
                        "3:-NgoY8ap7ZEIyFNmeFhhCs0Rq9z27MtqJ49cZ7_3Gm4", blockWorldType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget()
                    .invokeExact(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType blockType() {
        Class<?>[] parameters = {Occlusion.class, World.class, double.class, double.class, double.class, double.class,
                double.class, double.class, int.class, int.class, int.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * blockType without the receiver, handed to the bootstrap in resolveBlock.
     */
    private static MethodType blockWorldType() {
        Class<?>[] parameters = {World.class, double.class, double.class, double.class, double.class, double.class,
                double.class, int.class, int.class, int.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 6, used by the overload with block coordinates. Because the cell is separate, its
     * linking, or a failure to link, does not depend on cells 0 and 4.
     */
    private static Occlusion resolveRefC(LineOfSight p0) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(fieldAccessorHandle(), MethodHandles.lookup(), "f", refType(), LineOfSight.class,
                        "3:J9n2nexsGWxwa0WAvCFBCvaW_Q677STCKHu5xmSAO9Q",
                        "3:fKiNUsdN3XRjxkvS094sCmcYtLfHbH5YOPExNsxEE8Uaku5ChbJLXvyDzoTx", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (Occlusion) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Each of the nine Eye resolvers follows this pattern with its own cell, 7 to 15, and its own
     * string. The site has vectorType, taking an Eye and returning a double, and noArgDoubleType
     * is passed to the bootstrap.
     */
    private static double resolveOriginX(Eye p0) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:iQ72kvwwFDnbaxB2BpnE4K6WbLutRrm7KmzGCbxxsXk", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The type every Eye coordinate site must match exactly for the double casts in the resolvers.
     */
    private static MethodType vectorType() {
        Class<?>[] parameters = {Eye.class};
        return MethodType.methodType(double.class, parameters);
    }

    private static MethodType noArgDoubleType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(double.class, parameters);
    }

    private static double resolveOriginY(Eye p0) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:o5g7hCZWbjGd_95Jl_CKibxJJ2wPI1SHFepiM7J27Lo", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double resolveOriginZ(Eye p0) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:69sBf27jeO_lEoI_suGOGjr8ZdJFUaLyIsmHXJfPzjM", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 10: the first of the three apex reads that the Eye form of inCone makes before any
     * other work.
     */
    private static double resolvePointX(Eye p0) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:P6ZTmsPQ8po9ktHuu2bTLDXT1ktcJDq9ZsnJXrrczps", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double resolvePointY(Eye p0) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:iieDNFvJXSEmKm7vtzPEneTvRCtBa8M90FwJu7ykwOY", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double resolvePointZ(Eye p0) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:t06Nc4U2qfgOvWtzye_9bKJNFuQIApk1KYycfIFvhys", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cells 13 to 15 supply the cone axis, which the cone test treats as a unit vector when
     * threshold is positive.
     */
    private static double resolveDirX(Eye p0) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:IqMF3o-vdbPZpNVd4K5t_pkIj3si5Xp1rm8FWsBJOng", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double resolveDirY(Eye p0) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:R4je5HmkTqqWQFuixrvkVuIjFdSa1n1WhjxWxYFTPmA", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double resolveDirZ(Eye p0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(accessorHandle(), MethodHandles.lookup(), "v", vectorType(), Eye.class,
                        "3:cAY1ThBC460XBei9s7wU5r1wF9YIXzQGlxexLMmoLac", noArgDoubleType(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each lazily bootstrapped call site, or the linkage error it failed with.
    private static final class Linkage {
        /**
         * Sixteen cells, indexed 0 to 15, one per resolver or handle. A null cell means not yet
         * linked, and keep never replaces a stored Linkage.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);
        /**
         * keep stores either a result with a null error or a null value with the error, so get
         * checks the error first.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only if the cell is still empty, and the cell is then reread. When
         * two threads link at once, both get the first stored Linkage and the other's work is
         * dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the same cached error object on every call, so a failed link is never retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments[2] is the MethodType the caller needs, third after the lookup and the name. A
         * result that is not a CallSite, or whose target has another type, is rejected. Those
         * exceptions are not Errors, so they fall into the last catch and leave as
         * BootstrapMethodError, which the resolvers catch as a LinkageError and cache.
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
         * Requires the bootstrap to take at least two parameters with a Lookup first; otherwise it
         * throws BootstrapMethodError. The bootstrap's result goes through identity for the class
         * in arguments[2] via invoke, which adapts it to that class, so a value that does not fit
         * fails and is wrapped as in site.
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
         * Maps a reflection failure to a LinkageError. A cause that is already a LinkageError is
         * returned as is; otherwise the exception's type picks the error, defaulting to
         * IncompatibleClassChangeError. Example: a NoSuchMethodException with no cause becomes a
         * NoSuchMethodError whose cause is that exception.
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
            // The new error has no cause yet, so initCause accepts one; the original's own cause
            // is preferred so the deepest failure is kept.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Erasure makes the cast to T unchecked, so thrown leaves as itself, even a checked
         * exception, with no wrapping. The RuntimeException return type only lets callers write
         * throw pass(...); nothing is ever returned.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
