/*
 * Declares a functional obstruction test for a World position and a vector, plus a default
 * overload that reaches an implementation through a call site instead of a direct call. checkLink
 * resolves that site once through the static method m800 on c and caches it, or its LinkageError,
 * in slot 0 of the nested Linkage. It then invokes the site's target with this instance as the
 * first argument. The bootstrap handle itself is cached in slot 1.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.World;

@FunctionalInterface
public interface Occlusion {
    boolean isObstructed(World world, double x, double y, double z, double vx, double vy, double vz);

    /**
     * eye, snapshot and direction are not passed on; only the receiver, world, position and vector
     * reach the call site.
     */
    default boolean isObstructedBy(World world, double x, double y, double z, double vx, double vy, double vz, int eye, int snapshot, int direction) {
        return checkLink(this, world, x, y, z, vx, vy, vz);
    }

    /**
     * siteType() is targetType() with Occlusion prepended, so invokeExact takes the receiver
     * first. site() has already checked that the target has exactly this type.
     */
    private static boolean checkLink(Occlusion self, World world, double x, double y, double z, double vx, double vy, double vz) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // targetType() goes to the bootstrap as an argument, while siteType() is the type
                // the returned target must have.
                linkage = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "i", siteType(), Occlusion.class, "3:XWHpvnRrviJMJzg1bSnyjEKjb6p4SnRH6HZC8W93OMI", targetType(), i.class), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // The boolean cast and the argument order must match siteType() exactly, or
            // invokeExact throws.
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(self, world, x, y, z, vx, vy, vz);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Looks up m800 on c with bootstrapType() once. The handle, or the converted failure, is
     * cached in slot 1, so later calls return the same handle or rethrow the same error.
     */
    private static MethodHandle bootstrap() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m800", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * The sixth parameter is a MethodType, which checkLink fills with targetType().
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class,
                String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class);
    }

    private static MethodType siteType() {
        return MethodType.methodType(boolean.class, Occlusion.class, World.class, double.class, double.class, double.class,
                double.class, double.class, double.class);
    }

    private static MethodType targetType() {
        return MethodType.methodType(boolean.class, World.class, double.class, double.class, double.class,
                double.class, double.class, double.class);
    }

    /** Caches resolved call sites and bootstrap handles, one slot each. */
    final class Linkage {
        /**
         * Two slots: 0 for checkLink's call site and 1 for the bootstrap handle, each set at most
         * once.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The first store wins; a thread that loses the race receives the stored Linkage instead
         * of its own.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the cached failure instead of resolving again.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * args[2] must be the MethodType the target is required to have. Non-Error failures are
         * wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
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
         * Requires a bootstrap with a Lookup first parameter and at least two parameters, then
         * casts its result to the class in args[2] through an identity handle.
         */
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
         * Maps a reflective lookup failure to the matching LinkageError; each later instanceof
         * check overrides the IncompatibleClassChangeError default.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * Throws t as is without declaring it; the return type only lets callers write throw
         * pass(t).
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
