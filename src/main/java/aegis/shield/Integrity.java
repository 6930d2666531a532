/*
 * Computes a hex digest of the file this class was loaded from and compares it with a
 * caller-supplied expected hex string, returning a Result with a status, both hashes and the path.
 * inspect drives the flow: normalize cleans the expected value, the code source location becomes a
 * path, digestHex hashes that file, and choose picks the status. Every status text, the algorithm
 * name and the validation pattern come from text. text links each encoded string once through a
 * bootstrap handle and caches the call site, or the linkage error, in a shared ten-slot array.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Compares a digest of this class's code source with an expected digest.
 */
public final class Integrity {
    private Integrity() {
    }

    public static Result inspect(String expectedHash) {
        // Computed before the try so every Result carries it; a null or non-matching input becomes
        // empty, which choose reports as the no-expected status.
        final String expected = normalize(expectedHash);
        // Exceptions such as an unreadable file, a URI that cannot become a path or an unknown
        // algorithm become a Result with null hash and path; Errors, including linkage errors
        // rethrown by text, propagate.
        try {
            final java.security.CodeSource source = Integrity.class.getProtectionDomain().getCodeSource();
            // Either the code source or its location may be null, and both lead to the no-location
            // status.
            final java.net.URL location = source == null ? null : source.getLocation();
            if (location == null) {
                return new Result(statusWithoutLocation(), null, expected, null);
            }

            final java.nio.file.Path path = java.nio.file.Path.of(location.toURI());
            // A location that exists but is not a regular file, such as a class directory, gets
            // its own status and still reports the path.
            if (!java.nio.file.Files.isRegularFile(path)) {
                return new Result(statusNotAFile(), null, expected, path.toString());
            }

            final String actual = digestHex(path);
            return new Result(choose(actual, expected), actual, expected, path.toString());
        } catch (Exception ex) {
            return new Result(statusOnError(), null, expected, null);
        }
    }

    public static String normalize(String value) {
        if (value == null) {
            return "";
        }
        // Locale.ROOT keeps lowercasing independent of the default locale, so letters are not
        // changed by locale-specific case rules.
        final String normalized = value.trim().toLowerCase(java.util.Locale.ROOT);
        // String.matches needs the whole string to fit the pattern built from the start piece
        // followed by the end piece.
        return normalized.matches(hashPatternStart().concat(hashPatternEnd())) ? normalized : "";
    }

    public static String choose(String current, String candidate) {
        // A missing expectation wins over everything, even when current is null.
        if (candidate == null || candidate.isEmpty()) {
            return statusNoExpected();
        }
        // The comparison ignores case, so "AB12" and "ab12" match; a null current is always a
        // mismatch.
        return current == null || !current.equalsIgnoreCase(candidate) ? statusMismatch() : statusMatch();
    }

    public static String digestHex(java.nio.file.Path path) throws java.io.IOException, java.security.NoSuchAlgorithmException {
        final java.security.MessageDigest digest = java.security.MessageDigest.getInstance(digestAlgorithm());
        // The file is hashed in 64 KiB chunks, so large files are never held in memory whole.
        final byte[] buffer = new byte[65536];
        try (java.io.InputStream in = java.nio.file.Files.newInputStream(path)) {
            int read;
            // With a non-empty buffer, read returns at least one byte or -1 at end of stream, so
            // the loop ends only at end of file.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
        }
        final byte[] hash = digest.digest();
        final StringBuilder out = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // The mask drops sign extension: byte 0xA5 is -91, -91 >> 4 is -6, and -6 & 0xF is 10,
            // giving 'a', then 5 gives '5', so "a5"; forDigit yields lowercase.
            out.append(Character.forDigit((b >> 4) & 0xF, 16));
            out.append(Character.forDigit(b & 0xF, 16));
        }
        return out.toString();
    }

    public record Result(String status, String actualHash, String expectedHash, String path) {
    }

    private static String statusWithoutLocation() {
        return text(1, "3:3Ju0lw435PXHfvConUQy_cBOF8vtABm9tDhPRGQHv9xc7aQ");
    }

    private static String statusNotAFile() {
        return text(2, "3:9z18prq-M2KypW5clTco3u1azHa5I2E8vFa1soUxscPmuigt");
    }

    private static String statusOnError() {
        return text(3, "3:F8zbGHoHxnX-fo2IYEcmHL4URvLZ4BgJEDTOdLewLQC-");
    }

    private static String hashPatternEnd() {
        return text(4, "3:INGdkgtiE3UuybRLrcP3150-wDCP8VnlJgKi2NJKJRrboEMcpVs");
    }

    private static String hashPatternStart() {
        return text(5, "3:WnXPgfQyqBwBC375t8-ggA-ZtJTsaac89nv2vfRX");
    }

    private static String statusMatch() {
        return text(6, "3:_MrtBgR55eSGm283pqhJrpeuxcz3lPTlsa_8bNhNniiauKVu");
    }

    private static String statusMismatch() {
        return text(7, "3:v66rdmls60y95AKDxRXvwULan80PN_Loox7OHa6m6xoEzuOi");
    }

    private static String statusNoExpected() {
        return text(8, "3:5KE547U6eyJ2jwqkZeo8pX82gMsV26yr7_Dcy3xdV840CBo1");
    }

    private static String digestAlgorithm() {
        return text(9, "3:pB1fS0ZFooywRy64uvBBi_5PTxjTCx6tuQ0rnBRLbC0rqGw");
    }

    // Decodes an encoded string through the bootstrap in class i, linking it once per cell.
    private static String text(int cell, String encoded) {
        // If two threads link the same cell at once, keep stores only the first result and both
        // use it; a failure is cached too, so later calls rethrow the same error.
        Linked linked = Linked.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linked.keep(cell,
                        Linked.site(stringBootstrap(), MethodHandles.lookup(), "s", textType(), encoded), null);
            } catch (LinkageError error) {
                linked = Linked.keep(cell, null, error);
            }
        }
        try {
            // invokeExact needs the target type to be exactly ()String, which site has already
            // checked against textType.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            // pass rethrows the original throwable unwrapped; its return value is never reached.
            throw Linked.pass(thrown);
        }
    }

    private static MethodHandle stringBootstrap() {
        Linked linked = Linked.cells.get(0);
        if (linked == null) {
            try {
                // Reflective failures are turned into LinkageErrors by failure so they can be
                // cached and rethrown like linking errors.
                linked = Linked.keep(0, MethodHandles.lookup().findStatic(i.class, "site", stringBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linked.keep(0, null, Linked.failure(error));
            } catch (LinkageError error) {
                linked = Linked.keep(0, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType stringBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, String.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType textType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
    }

    private static final class Linked {
        /**
         * Slot 0 holds the bootstrap handle and slots 1 to 9 the strings, one per caller.
         */
        static final AtomicReferenceArray<Linked> cells = new AtomicReferenceArray<>(10);
        final Object value;
        final LinkageError error;

        Linked(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linked keep(int cell, Object value, LinkageError error) {
            // compareAndSet writes only into an empty slot, so the returned entry may come from
            // another thread.
            cells.compareAndSet(cell, null, new Linked(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * A result that is not a CallSite, or whose target type differs from the requested
         * MethodType in arguments[2], is rejected; checked throwables are wrapped in
         * BootstrapMethodError while Errors pass through unchanged.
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
         * A LinkageError cause is returned as is; otherwise the error type follows the exception,
         * for example a causeless NoSuchMethodException becomes a NoSuchMethodError caused by that
         * exception.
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

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
