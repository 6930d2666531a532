/*
 * Supplies two strings at class initialization by reading a properties resource from the
 * classpath, and two more through getters. Each string comes from a call site: s and g fetch a
 * bootstrap handle through ib or gb, run it once per slot with string arguments, and cache the
 * resulting CallSite, or the LinkageError it raised, in Linkage.cells. Later calls only invoke the
 * cached target. lookup uses the strings from slots 0 and 2 as property names, and takes the
 * resource path and fallback texts from other s slots.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;

public final class Config {

    /**
     * Evaluated during class initialization, so the first s calls and the resource read happen
     * when Config is first used.
     */
    public static final String FIRST = lookup(decodeFirstKey());

    public static final String SECOND = lookup(decodeSecondKey());

    private Config() {}

    /**
     * Does not return FIRST: it goes through g on slot 3, whose call site is bootstrapped on the
     * first call and reused on each later call.
     */
    public static String getFirst() {
        return loadFirst();
    }

    public static String getSecond() {
        return loadSecond();
    }

    /**
     * Opens the resource again on every call and reads only property k. try-with-resources closes
     * the stream on every path.
     */
    private static String lookup(String k) {
        try (java.io.InputStream in = loadInputStream()) {
            if (in == null) {
                // getResourceAsStream returns null when no resource exists at the path, and that
                // case returns a fixed text instead of throwing.
                return missingMessage();
            }
            java.util.Properties props = new java.util.Properties();
            props.load(in);
            String v = props.getProperty(k);
            // A value of "  x  " becomes "x". A missing, empty or whitespace-only value yields
            // defaultValue().
            return (v == null || v.isBlank()) ? defaultValue() : v.trim();
        } catch (Exception e) {
            // Catches IOException from load and other Exceptions. A LinkageError from s is an
            // Error, so it is not caught here and propagates to the caller.
            return errorMessage();
        }
    }

    private static String decodeFirstKey() {
        return s(0, "3:ulPkricxbuRE3Xv_O249PDXxTwfreTfVuU8SU1_kx65rCw");
    }

    private static String decodeSecondKey() {
        return s(2, "3:liayrc3dZeTeiNO0a7P2crYtJPHhbi0Ut3s2-PZZj0Df");
    }

    private static String loadFirst() {
        return g(3, Config.class, "3:7EJF_GxSPBUS0lFtZFFpHqte4DaqUopVNsN9GRbdiw", "3:vdJcrVkgitpi5FFqIo0kk9g3D5n0yUG0qgpUEX2zfpkjSFBht3cnQr-x37u9ig");
    }

    private static String loadSecond() {
        return g(5, Config.class, "3:XprmQWwltSB-ZJBq0FSjRDivFKzGe8OhpbHK2408KQ", "3:EuoYLTUE3eKoKqzyTKrfC-0hOyOYadeb87k7MkQaB3pVRN6ucLsKjghLO3Qjzw");
    }

    private static java.io.InputStream loadInputStream() {
        // The path is folder() followed by suffix(). Class.getResourceAsStream resolves it against
        // Config's package unless it starts with '/'.
        return Config.class.getResourceAsStream(folder().concat(suffix()));
    }

    private static String suffix() {
        return s(6, "3:7k1rZMnNNUOy2DNiV2UQVo4LJdpt0hazekxxbjg5HKo");
    }

    private static String folder() {
        return s(7, "3:y9iw8P-q0akWGHHve9f4I7jNlt4lkepp5Ws06mF5dMswP7MplJLb7YE");
    }

    private static String missingMessage() {
        return s(8, "3:19uqCpA-5qu3g_xWtt76v8XfYoHqxQiUCgCiz3IBpTwzV-Q");
    }

    private static String defaultValue() {
        return s(9, "3:n2dBRxgxeDbKh2YF_7Lh5l4TpJMaUPKnnZsiodG8occOD-M");
    }

    private static String errorMessage() {
        return s(10, "3:Tll41onR4y1sPju2Uir3PaDm1iOm8nHju7YkpUMeL-XQjjw");
    }

    // The call site for each slot is bootstrapped once and cached, including a linkage failure.
    private static String s(int cell, String p) {
        // A null slot means this cell has not been linked yet. Two threads may both bootstrap, but
        // linkAfresh keeps only the first result.
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                // The arguments line up with SI(): the lookup, the name "s", the call type
                // ()String and the string p.
                linked = Linkage.linkAfresh(cell,
                        Linkage.callSite(
                                ib(),
                                MethodHandles.lookup(),
                                "s",
                                SS(),
                                p),
                        null);
            } catch (LinkageError error) {
                // The error is stored so every later call on this cell rethrows the same
                // LinkageError without running the bootstrap again.
                linked = Linkage.linkAfresh(cell, null, error);
            }
        }
        try {
            // get() throws a stored error. The cast and the empty argument list must match
            // ()String exactly, which callSite already checked.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            // pass rethrows t unchanged, checked or not. The throw statement only satisfies the
            // compiler.
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle ib() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Slot 1 holds the bootstrap handle shared by every s call, so the reflective
                // lookup runs at most once successfully.
                linked = Linkage.linkAfresh(1, MethodHandles.lookup().findStatic(i.class, "site", SI()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.linkAfresh(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.linkAfresh(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Has no initializer, so a value cached while FIRST and SECOND are initialized is not reset
     * afterwards. Racing threads may each build an equal MethodType.
     */
    private static MethodType SST;

    private static MethodType SI() {
        return SST == null
                ? SST =
                MethodType.methodType(
                        CallSite.class,
                        MethodHandles.Lookup.class,
                        String.class,
                        MethodType.class,
                        String.class)
                : SST;
    }

    /**
     * Declared after FIRST and SECOND with no initializer. The value set during their
     * initialization therefore survives once class initialization reaches this declaration.
     */
    private static MethodType SS;

    private static MethodType SS() {
        return SS == null
                ? SS = MethodType.methodType(String.class)
                : SS;
    }

    /**
     * Works like s, but the bootstrap also receives class h, two strings and i.class, matching
     * GBT(). Slots 3 and 5 are its only cells.
     */
    private static String g(int cell, Class<?> h, String np, String mp) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.linkAfresh(cell,
                        Linkage.callSite(
                                gb(),
                                MethodHandles.lookup(),
                                "g",
                                SS(),
                                h,
                                np,
                                mp,
                                i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.linkAfresh(cell, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle gb() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.linkAfresh(4, MethodHandles.lookup().findStatic(c.class, "m213", GBT()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.linkAfresh(4, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.linkAfresh(4, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType GBT;

    private static MethodType GBT() {
        return GBT == null
                ? GBT =
                MethodType.methodType(
                        CallSite.class,
                        MethodHandles.Lookup.class,
                        String.class,
                        MethodType.class,
                        Class.class,
                        String.class,
                        String.class,
                        Class.class)
                : GBT;
    }

    private static final class Linkage {

        /**
         * Holds either the linked object or, when error is set, a failure. get() checks error
         * first.
         */
        private final Object value;

        private final LinkageError error;

        private Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Eleven slots. Each index from 0 to 10 belongs to exactly one caller: 0, 2 and 6–10 to s,
         * 1 to ib, 3 and 5 to g, and 4 to gb.
         */
        private static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage>
                cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(11);

        static Linkage linkAfresh(int slot, Object value, LinkageError error) {
            // Only the first entry for a slot is stored. A losing thread discards its own entry
            // and returns the winner's, so every caller sees one result.
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object callSite(MethodHandle bootstrap, Object... args) {
            try {
                Object callSite = bootstrap.invokeWithArguments(args);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is the requested MethodType, because args is lookup, name, type, then
                // extras. A target of any other type is rejected here instead of failing at
                // invokeExact.
                if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error error) {
                // Errors, including LinkageError, pass through unwrapped. Other throwables become
                // BootstrapMethodError, which s and g then cache.
                throw error;
            } catch (Throwable t) {
                throw new java.lang.BootstrapMethodError(t);
            }
        }

        static Object constantValue(MethodHandle bootstrap, Object... args) {
            try {
                MethodType bootstrapType = bootstrap.type();
                if (bootstrapType.parameterCount() < 2
                        || bootstrapType.parameterType(0) != MethodHandles.Lookup.class) {
                    throw new java.lang.BootstrapMethodError();
                }

                Class<?> constantType = (Class<?>) args[2];

                return MethodHandles.identity(constantType).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable t) {
                throw new java.lang.BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            // Reflection sometimes wraps a LinkageError, and that error is returned as is.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            // The checks run in order and each match replaces the default. For example,
            // NoSuchMethodException yields NoSuchMethodError, and an unmatched type stays
            // IncompatibleClassChangeError.
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // T is inferred as RuntimeException at the call site, so checked throwables escape
            // without a throws clause. The method never returns normally.
            throw (T) t;
        }
    }
}
