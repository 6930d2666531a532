/*
 * Verifies a signed lease token against a map of public keys, and builds such key maps from parsed
 * entries. m792 splits the token at its first separator, turns both halves into bytes, parses the
 * payload into a claims map, picks the key named by one claim and checks the signature. Only after
 * that does it check version, fingerprint, app id and the time window, and then it returns a
 * Lease. Most helpers, message pieces and claim keys included, are call sites linked on first use,
 * each stored once in a shared 67-slot cache with one slot per site. m104 and m478 turn encoded
 * key material into PublicKey objects, and m74 parses text into a map.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.TypeDescriptor;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.runtime.ObjectMethods;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Verifies signed leases and loads the public keys that check them. */
public final class ck {
    /**
     * The class has only static members, and the private constructor stops anyone from creating an
     * instance.
     */
    private ck() {}

    /**
     * Throws IllegalArgumentException for a malformed token, an unknown key id or a failed claim
     * check, and GeneralSecurityException when the signature does not verify. The fingerprint,
     * appId and keys arguments must be non-null, because the code calls equals and get on them
     * directly. The checks run in a fixed order. No claim decides anything except the key id until
     * the signature has passed, so claims are only trusted once they are signed.
     */
    public static Lease m792(
            String leaseBytes,
            java.util.Map<String, java.security.PublicKey> keys,
            String fingerprint,
            String appId,
            long now,
            long maxOfflineSeconds) throws java.security.GeneralSecurityException {
        // Null, empty and whitespace-only tokens such as "   " are rejected before any splitting.
        // The message pieces are fetched only on this failure path, so a valid token never links
        // their call sites.
        if (leaseBytes == null || leaseBytes.isBlank()) {
            throw new IllegalArgumentException(part40().concat(part39()));
        }
        // The token is payload and signature joined by a separator; both halves must be non-empty.
        int split = leaseBytes.indexOf(0x7CFE ^ 0 ^ (0x7CD0 ^ 0));
        // split <= 0 covers a missing separator (-1) and a separator at index 0, which would leave
        // an empty payload. The constant pair XORs to 1, so the second test is true exactly when
        // split equals length minus one. For example, a 6-character token with the separator at
        // index 5 has no signature and is rejected.
        if (split <= 0 || (split ^ leaseBytes.length() + -(0xffffd2e1 ^ 0 ^ (0xffffd2e0 ^ 0))) == 0) {
            throw new IllegalArgumentException(part38().concat(part37()).concat(part36()));
        }
        // The start offset XORs to 0, so the payload is every character before the first
        // separator.
        byte[] payloadBytes = payloadBytes(leaseBytes.substring(0xffffdd4b ^ 0 ^ (0xffffdd4b ^ 0), split));
        // The offset XORs to 1, so split - -1 is split + 1 and the separator itself is skipped.
        // Example: a 10-character token with its separator at index 4 gives payload characters 0
        // to 3 and signature characters 5 to 9. Because indexOf finds the first separator, any
        // later separator stays inside the signature half.
        byte[] signature = signatureBytes(leaseBytes.substring(split - -(0xfffff290 ^ 0 ^ (0xfffff291 ^ 0))));
        // The payload bytes are read as UTF-8 only to parse them. The signature is later checked
        // over these same bytes, not over a re-encoded string.
        Object parsed = parseValue(new String(payloadBytes, StandardCharsets.UTF_8));
        java.util.Map<String, Object> claims = asMap(parsed);

        // The key id has to be read before verification because it chooses which key to verify
        // with. The value is still unverified at this point.
        String keyId = stringField(claims, part5());
        java.security.PublicKey publicKey = keys.get(keyId);
        if (publicKey == null) {
            // The message is built from the unknown key id, so a token naming a missing key fails
            // here before any signature work.
            throw new IllegalArgumentException(missingKeyMessage(keyId));
        }
        // Verification covers the exact decoded payload bytes. If they were changed before this
        // call, good tokens would fail.
        if (!verifySignature(publicKey, payloadBytes, signature)) {
            throw new java.security.GeneralSecurityException(part9().concat(part8()));
        }

        // The fallback passed is 0L. A version read as 0, or as any value other than exactly 1, is
        // rejected with a message that includes that value.
        long version = longField(claims, part11(), 0L);
        if (version != 1L) {
            throw new IllegalArgumentException(versionMessage(version));
        }
        // The claim key is three pieces joined in the order 16, 15, 14. A null claim value makes
        // equals return false, so it is reported as a mismatch rather than throwing.
        String payloadFingerprint = textField(claims, part16().concat(part15()).concat(part14()));
        if (!fingerprint.equals(payloadFingerprint)) {
            throw new IllegalArgumentException(part18().concat(part17()));
        }
        // Same rule as the fingerprint: the caller's appId must equal the claim exactly, with case
        // and whitespace counting.
        String payloadAppId = tagField(claims, part20());
        if (!appId.equals(payloadAppId)) {
            throw new IllegalArgumentException(part23().concat(part22()).concat(part21()));
        }
        // Both times use fallback 0 and are compared directly with now, so the caller must pass
        // now in the same unit and epoch as the claims.
        long issuedAt = longField2(claims, part26().concat(part25()), 0L);
        long expiresAt = longField3(claims, part29().concat(part28()), 0L);
        // Expiry equal to now counts as expired. With now 1000, expiresAt 1000 is rejected and
        // 1001 is accepted.
        if (expiresAt <= now) {
            throw new IllegalArgumentException(part32().concat(part31()).concat(part30()));
        }
        // With now 1000 and maxOfflineSeconds 300, issuedAt 1300 passes and 1301 is rejected. The
        // sum is plain long addition. A sum past Long.MAX_VALUE wraps negative, and then any
        // non-negative issuedAt is rejected.
        if (issuedAt > now + maxOfflineSeconds) {
            throw new IllegalArgumentException(part35().concat(part34()).concat(part33()));
        }
        // The payload text is rebuilt from the same bytes. The claims map and the payloadBytes
        // array are handed to the record as they are.
        return new Lease(new String(payloadBytes, StandardCharsets.UTF_8), claims, payloadBytes, expiresAt, keyId);
    }

    /**
     * The argument must be standard Base64 of an X.509 SubjectPublicKeyInfo structure. The
     * algorithm name comes from part41.
     */
    public static java.security.PublicKey m104(String base64Spki)
            throws java.security.GeneralSecurityException {
        // The basic decoder rejects characters outside the Base64 alphabet, line breaks included,
        // with IllegalArgumentException. That exception is unchecked and is not a
        // GeneralSecurityException.
        byte[] bytes = Base64.getDecoder().decode(base64Spki);
        // An unknown algorithm name throws NoSuchAlgorithmException. Key bytes that do not fit the
        // spec throw InvalidKeySpecException.
        return java.security.KeyFactory.getInstance(part41())
                .generatePublic(new java.security.spec.X509EncodedKeySpec(bytes));
    }

    /**
     * Each list element becomes an id-to-key pair. A null list throws at the loop, and an empty
     * list gives an empty map.
     */
    public static java.util.Map<String, java.security.PublicKey> m478(
            java.util.List<Object> keys) throws java.security.GeneralSecurityException {
        // Insertion order is kept. A repeated id replaces the earlier key but keeps the position
        // where that id first appeared.
        java.util.Map<String, java.security.PublicKey> result = new java.util.LinkedHashMap<>();
        for (Object value : keys) {
            // Each element is turned into a map through its own call site before its fields are
            // read.
            java.util.Map<String, Object> entry = entryMap(value);
            String id = idField(entry, part44());
            String pem = pemField(entry, part47().concat(part46()));
            // Entries missing either the id or the key text are skipped without any error.
            if (id == null || pem == null) continue;
            // A single key that fails to convert throws out of the whole method, so no partial map
            // is returned.
            result.put(id, toPublicKey(pem));
        }
        return result;
    }

    /**
     * The text is parsed by one call site and the result is converted to a map by another. The
     * conversion fails if the parsed value is not accepted as a map.
     */
    public static java.util.Map<String, Object> m74(String text) {
        return asMap2(parseObject(text));
    }

    /**
     * Holds the result of linking one call site or method handle: either the linked value or the
     * LinkageError the attempt threw, never both.
     */
    private record Linkage(Object value, LinkageError error) {
        /**
         * Every index from 0 to 66 belongs to exactly one site in this class. A new site needs an
         * unused index and therefore a larger array.
         */
        private static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage>
                CACHE = new java.util.concurrent.atomic.AtomicReferenceArray<>(67);

        /**
         * compareAndSet only stores into an empty slot, and the stored entry is returned. Threads
         * that race to link the same site may each run the bootstrap, but they all end up using
         * whichever entry was stored first.
         */
        private static Linkage keep(int key, Object value, LinkageError error) {
            CACHE.compareAndSet(key, null, new Linkage(value, error));
            return CACHE.get(key);
        }

        /**
         * A cached failure is rethrown on every call, so a site that failed to link never retries.
         */
        private Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * arguments[0] is the lookup, [1] the site name and [2] the MethodType the caller will
         * invoke with exactly. The target's type must equal it, or invokeExact would fail later
         * instead of at link time.
         */
        private static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object value = bootstrap.invokeWithArguments(arguments);
                // Both this ClassCastException and the WrongMethodTypeException below are caught
                // further down and wrapped in BootstrapMethodError.
                if (!(value instanceof CallSite call)) throw new ClassCastException();
                if (!call.getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return value;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                // Any other failure is wrapped in BootstrapMethodError. That type is a
                // LinkageError, so the caller caches it as well.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Links a constant rather than a call site. It demands a bootstrap with at least two
         * parameters whose first parameter is Lookup, and then checks the result against the class
         * in arguments[2].
         */
        private static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Calling identity with invoke forces a cast to that class, or an unboxing for a
                // primitive class. A wrong result type throws and is wrapped in
                // BootstrapMethodError below.
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a failed reflective lookup into the LinkageError that the same failure would raise
         * during normal linking.
         */
        private static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError cause is returned unchanged, without wrapping.
            if (thrown.getCause() instanceof LinkageError cause) return cause;
            LinkageError result = new IncompatibleClassChangeError(thrown.getMessage());
            // These exception types do not overlap, so at most one of the three replacements
            // applies. Anything else, such as ClassNotFoundException, stays
            // IncompatibleClassChangeError.
            if (thrown instanceof IllegalAccessException) result = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException) result = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException) result = new NoSuchFieldError(thrown.getMessage());
            // The cause chain points to the underlying cause when there is one, and otherwise to
            // the reflective exception itself.
            result.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return result;
        }

        /**
         * Rethrows any Throwable without wrapping it. The cast to T is erased, so checked
         * exceptions escape even though the callers do not declare them. It never returns; the
         * RuntimeException return type only lets callers write throw pass(x) so the compiler
         * accepts the branch.
         */
        private static <T extends Throwable> RuntimeException pass(Throwable value) throws T {
            throw (T) value;
        }
    }

    /**
     * Supplies the claim key whose value names the signing key. It reads slot 6, links it through
     * the string bootstrap on first use, and then invokes the stored call site with no arguments.
     */
    private static String part5() {
        // The slot is read first so that calls after the first skip linking entirely.
        Linkage linkage = Linkage.CACHE.get(6);
        if (linkage == null) {
            try {
                // The site is named "s" with type ()String, and its one extra string argument
                // fills the last parameter of stringSiteType.
                linkage = Linkage.keep(6, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:9NvUZfgBopmImBnQjDl7PftyQNJe960Isi7e-mQL4nmppg"), null);
            } catch (LinkageError error) {
                // Caching the error means every later call rethrows the same LinkageError instead
                // of linking again.
                linkage = Linkage.keep(6, null, error);
            }
        }
        try {
            // invokeExact needs the static types at the call to match the site type exactly, here
            // no arguments and a String cast. Changing the cast or the arguments gives
            // WrongMethodTypeException.
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            // Whatever the target throws propagates unchanged, checked exceptions included.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 0 turns the payload half of the token into bytes. Its seven bootstrap arguments are
     * lookup, name "m", call type, ce.class, a string, the call type again and i.class, in the
     * order bootstrapType lists.
     */
    private static byte[] payloadBytes(final String value) {
        Linkage linkage = Linkage.CACHE.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            bytesFromStringType(), ce.class, "3:K2JEiwdCGgf1LX7W2QaOQkd-hKrVZJ9Wenhx3zaUE2c", bytesFromStringType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The seven parameter types must line up position by position with the arguments every "m"
     * site passes to site().
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(
                CallSite.class,
                new Class<?>[] {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class});
    }

    /**
     * Slot 1 holds the bootstrap shared by all "m" sites, found as static m651 on c. A reflective
     * miss becomes the matching LinkageError through failure and is cached like any other link
     * error.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.CACHE.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(
                            c.class,
                            "m651",
                            bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * The (String)byte[] type is used both as the call type and as the repeated type argument in
     * the two byte sites.
     */
    private static MethodType bytesFromStringType() {
        return MethodType.methodType(byte[].class, new Class<?>[] {String.class});
    }

    /**
     * Slot 2 turns the signature half into bytes. Only the string argument differs from the
     * payload site, so the two sites can link to different targets.
     */
    private static byte[] signatureBytes(final String value) {
        Linkage linkage = Linkage.CACHE.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            bytesFromStringType(), ce.class, "3:otlNT4VfXfz86rnMlTVIeltNFDjVvcFs1i_1aE2K1PY", bytesFromStringType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (Object)Map type is shared by every site that converts a parsed value into a map.
     */
    private static MethodType objectToMapType() {
        return MethodType.methodType(java.util.Map.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 3 converts the parsed payload into the claims map. It returns a raw Map, so the
     * caller's typed assignment is unchecked.
     */
    private static java.util.Map asMap(final Object value) {
        Linkage linkage = Linkage.CACHE.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectToMapType(), ci.class, "3:FLmKoZUgfwF85PgL_bA4uyuJlc79qiMutgZuf-j3Sg", objectToMapType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        try {
            return (java.util.Map) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (String)Object type is shared by both parsing sites.
     */
    private static MethodType stringToObjectType() {
        return MethodType.methodType(Object.class, new Class<?>[] {String.class});
    }

    /**
     * Slot 4 parses the payload text. The declared return type stays Object so that it matches the
     * site type exactly.
     */
    private static Object parseValue(final String value) {
        Linkage linkage = Linkage.CACHE.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            stringToObjectType(), ci.class, "3:ILHYgMsPkulkiL1J0yEpS-RdQh56mgaibosZ7-YnqMA", stringToObjectType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (Object, String)String type is shared by the claim readers and the key-entry readers.
     */
    private static MethodType objectStringType() {
        return MethodType.methodType(String.class, new Class<?>[] {Object.class, String.class});
    }

    /**
     * Slot 5 reads the key-id claim. The key argument is passed through exactly as given.
     */
    private static String stringField(final Object values, final String key) {
        Linkage linkage = Linkage.CACHE.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectStringType(), ci.class, "3:PuW6KL33gkst0a9ls6iCkfoNeysU0CXenNlLhBkzn2I", objectStringType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(values, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7 holds the bootstrap shared by every "s" site, found as static site on i with
     * stringSiteType.
     */
    private static MethodHandle stringBootstrap() {
        Linkage linkage = Linkage.CACHE.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(
                            i.class,
                            "site",
                            stringSiteType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Lookup, name, type and one extra string: four parameters, matching the arguments each part
     * method passes.
     */
    private static MethodType stringSiteType() {
        return MethodType.methodType(
                CallSite.class,
                new Class<?>[] {MethodHandles.Lookup.class, String.class, MethodType.class, String.class});
    }

    /**
     * The no-argument String type that every part method invokes with.
     */
    private static MethodType noArgStringType() {
        return MethodType.methodType(String.class, new Class<?>[] {});
    }

    /**
     * Slot 11 is the second half of the bad-signature message. It is linked only when verification
     * has failed.
     */
    private static String part8() {
        Linkage linkage = Linkage.CACHE.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:GtNRZ5XZjQ2PNn1LRPOhEjrndUU54WXl1WIP3mpalLQ"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 12 is the first half of that message. Its result comes first because the concatenation
     * starts with it.
     */
    private static String part9() {
        Linkage linkage = Linkage.CACHE.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:6OPIfn0fSj1f5iRyPithEstJKX2VqRJMw-wLfNrh-nTdtq7bXXW1Y7eXtyVZtrA7JGI"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (Object, String, long)long type is shared by the three numeric claim readers, with the
     * fallback as the third argument.
     */
    private static MethodType objectStringLongType() {
        return MethodType.methodType(
                long.class, new Class<?>[] {Object.class, String.class, long.class});
    }

    /**
     * Slot 13 reads the version claim. The fallback goes to the site unchanged, and the caller
     * passes 0.
     */
    private static long longField(
            final Object values, final String key, final long fallback) {
        Linkage linkage = Linkage.CACHE.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectStringLongType(), ci.class, "3:ZaSrqvMe2BUsoL0Af5P-Mg4M4y92z2XZKPWEN18TTlo", objectStringLongType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(13, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(values, key, fallback);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 14 supplies the key under which the version claim is read.
     */
    private static String part11() {
        Linkage linkage = Linkage.CACHE.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:lKKTKFg6gSVFx6KQIT1dxB4qR0YOkmYqNzS7fCo"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (long)String type used only by the version message site.
     */
    private static MethodType longStringType() {
        return MethodType.methodType(String.class, new Class<?>[] {long.class});
    }

    /**
     * Slot 15 is linked through the concatenation bootstrap under the name
     * makeConcatWithConstants. The rejected version goes in as the single long argument, and the
     * result becomes the exception message.
     */
    private static String versionMessage(final long value) {
        Linkage linkage = Linkage.CACHE.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.site(
                            concatBootstrap(),
                            MethodHandles.lookup(),
                            "makeConcatWithConstants",
                            longStringType(), "3:2KmT3qjhSx4QW9bU7mJ2SRO9qzVTOaoEAeZ5JrYeo-gldrQ6niAHdsefQPFCwXZgbtAEK_4xJw"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(15, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 16 reads the fingerprint claim. It has its own slot even though its type matches
     * stringField, because each site owns one slot.
     */
    private static String textField(final Object value, final String key) {
        Linkage linkage = Linkage.CACHE.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectStringType(), ci.class, "3:98IEX60eqDuDHndsd5gyp8z2kb8vWtNcOaCVUt_oS_I", objectStringType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(16, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 17 is the last of the three pieces of the fingerprint claim key.
     */
    private static String part14() {
        Linkage linkage = Linkage.CACHE.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:37GwbZKRsMwSrUulgMi9VpX8p4x_rL2JKUC1EtTWkOn_"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 18 is the middle piece of the fingerprint claim key.
     */
    private static String part15() {
        Linkage linkage = Linkage.CACHE.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:_cTS1iXc4C8vRsFIB5-pRiQawuVJ9UFOJQac1V0"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 19 is the first piece of the fingerprint claim key.
     */
    private static String part16() {
        Linkage linkage = Linkage.CACHE.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:R79NEUtWiQM1MT8qb8JtCGl7YwIyPKovx0f1qj2cGaaf1ngCXp3k"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(19, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 20 is the second half of the fingerprint mismatch message.
     */
    private static String part17() {
        Linkage linkage = Linkage.CACHE.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:oySjRmn6x07LxbWbTKh9JrahGtJiPfzVNTgJfAHihNXS"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(20, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 21 is the first half of the fingerprint mismatch message.
     */
    private static String part18() {
        Linkage linkage = Linkage.CACHE.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:IgICDtPVf6kvyMwmX091qndNilcGIpV-8RUFzoKlBaiYnOz2XMMuhYv2xaKnV5NiikHgki9CuDMtbya1ixj_Sw"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 22 reads the app-id claim with the key supplied by part20.
     */
    private static String tagField(final Object value, final String key) {
        Linkage linkage = Linkage.CACHE.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectStringType(), ci.class, "3:JEip-iB1gPivSARTPIzRGoj9inG_8RMDjZq96HPZONs", objectStringType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 23 supplies the claim key for the app id.
     */
    private static String part20() {
        Linkage linkage = Linkage.CACHE.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:6abPGFnGfoeBQCVb3pQ8NnZA8WklZxJg40GHadm0OjmT9VI"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(23, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 24 is the last of the three app-mismatch message pieces.
     */
    private static String part21() {
        Linkage linkage = Linkage.CACHE.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:fLy6CdUyheV3xeLa7yixx3ZHwFBj4w8Xn-oU8yrfxMBglyY"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(24, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 25 is the middle app-mismatch message piece.
     */
    private static String part22() {
        Linkage linkage = Linkage.CACHE.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:wO1HKzVOsgcVJiq46qO7WQYGPp04kSAc0VvopE8GeCbXlwEmHUylkBtUDFbawNLCiA"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(25, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 26 is the first app-mismatch message piece.
     */
    private static String part23() {
        Linkage linkage = Linkage.CACHE.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:7g1tEIHjg4BU8ygPluSlVs2LqK9DXME41qvBlcD1ZTk"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 27 reads the issue time. Its separate slot lets it link to a different target than the
     * version reader, though the types are the same.
     */
    private static long longField2(
            final Object values, final String key, final long fallback) {
        Linkage linkage = Linkage.CACHE.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectStringLongType(), ci.class, "3:A0Ou4KsIzeEWi0U57amKL-1JWYzB6aRYTJkNQ2kI85I", objectStringLongType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(27, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(values, key, fallback);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 28 is the second half of the issue-time claim key.
     */
    private static String part25() {
        Linkage linkage = Linkage.CACHE.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:wyUWshSsQEe7w9AhGTij8_6jhE4xCU2jRBuL0bij4yQm"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(28, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 29 is the first half of the issue-time claim key.
     */
    private static String part26() {
        Linkage linkage = Linkage.CACHE.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:YeG6Gu1S8TAadMcHGFGkc0LpjBsFAQlTQ4q8IVdlRSk"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(29, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 30 reads the expiry time, with fallback 0 from the caller.
     */
    private static long longField3(
            final Object values, final String key, final long fallback) {
        Linkage linkage = Linkage.CACHE.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectStringLongType(), ci.class, "3:9o_mPGc0lqebVdB5Qx55-8CLR_qRakkWJsxde1LTNe8", objectStringLongType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(30, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(values, key, fallback);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 31 is the second half of the expiry claim key.
     */
    private static String part28() {
        Linkage linkage = Linkage.CACHE.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:mXUXij3l8_hhW4MmVACYH6p6bgzNi_uk--AoGmUU7oBjIhpP"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 32 is the first half of the expiry claim key.
     */
    private static String part29() {
        Linkage linkage = Linkage.CACHE.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(32, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:98tmzjG3-E4AcgtCnSyT3qaABABYOqo0xwLFBCmJ"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(32, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 33 is the last piece of the expired-lease message. It is linked only when a lease is
     * already expired.
     */
    private static String part30() {
        Linkage linkage = Linkage.CACHE.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(33, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:1Ix-zQG7KnZkFaWo7VRi2e7pRARdxTiX-J85hMGhQEvutMjypMQohg"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(33, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 34 is the middle piece of the expired-lease message.
     */
    private static String part31() {
        Linkage linkage = Linkage.CACHE.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(34, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:OLTWTv0Ca0712zNfxQoTulIyOTpMPq1iGYTOZ8WS"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(34, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 35 is the first piece of the expired-lease message.
     */
    private static String part32() {
        Linkage linkage = Linkage.CACHE.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(35, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:lHDMM6Ml68jPk5frxHXHZYf43V8bz__vsDCYLUA9Cg"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 36 is the last piece of the message for an issue time beyond the offline window.
     */
    private static String part33() {
        Linkage linkage = Linkage.CACHE.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(36, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:PcW_ZWVWEn44a3ZLTJvZEIxRPfGB0lfs0sqb7dbrBI0WZQ"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(36, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 37 is the middle piece of that issue-time message.
     */
    private static String part34() {
        Linkage linkage = Linkage.CACHE.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(37, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:1SFtpeTJOifszVUbWhr3_GQ643SX_Um2Pdv0or8c_lM"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(37, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 38 is the first piece of that issue-time message.
     */
    private static String part35() {
        Linkage linkage = Linkage.CACHE.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(38, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:nmfazMAD7DZ9-utGsKL6RikQW4uLHiYdxfyD-rOYX8uP501xRzSrOS1tOryv0MpP"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(38, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 39 is the last piece of the malformed-token message.
     */
    private static String part36() {
        Linkage linkage = Linkage.CACHE.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(39, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:JOITtIIA_C5qlovd_w1jNxIApOQUPXGQI7A4mSFPtgt2i4rCcYHJrVyhjBVOhO6C6qZAPsWr"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 40 is the middle piece of the malformed-token message.
     */
    private static String part37() {
        Linkage linkage = Linkage.CACHE.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(40, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:LM0crIfvVPIQw5BjZYGo0dSWwO173FEZsBYJOB21"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(40, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 41 is the first piece of the malformed-token message.
     */
    private static String part38() {
        Linkage linkage = Linkage.CACHE.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(41, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:jJZdjuFw1sw8SEW6P-tqh-ovCor514SbXoGu1tLHLg"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(41, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 42 is the second half of the empty-token message.
     */
    private static String part39() {
        Linkage linkage = Linkage.CACHE.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(42, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:KSwHTyN2IDZm0LdWaZKkJZVgx9Di4zn5xp6A3syPzZY"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(42, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 43 is the first half of the empty-token message.
     */
    private static String part40() {
        Linkage linkage = Linkage.CACHE.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(43, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:tBlvoJRe0iqdIyCimomPEg9QSAlrYuegub3iqAwc4ct_Lug"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 44 supplies the algorithm name given to KeyFactory in m104.
     */
    private static String part41() {
        Linkage linkage = Linkage.CACHE.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(44, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:Ga0-CndJDUqA37j1JTkTK4p313TwcsaDoxseHmb9YUvFisk"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(44, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 45 converts one key-list element into a map. It is kept apart from the claims
     * conversion at slot 3.
     */
    private static java.util.Map entryMap(final Object value) {
        Linkage linkage = Linkage.CACHE.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(45, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectToMapType(), ci.class, "3:iVMyo4vayMAlk5uvcned2fInnIaOdcKp2IJyO_DNpg", objectToMapType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(45, null, error);
            }
        }
        try {
            return (java.util.Map) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 46 reads an entry's id. A null result makes m478 skip that entry.
     */
    private static String idField(final Object value, final String key) {
        Linkage linkage = Linkage.CACHE.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(46, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectStringType(), ci.class, "3:-IKiJfiSTQgPZGJ97Q7e_oaFrfrRqx3tz1_ncyM_Yfg", objectStringType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(46, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 47 supplies the key under which an entry's id is read.
     */
    private static String part44() {
        Linkage linkage = Linkage.CACHE.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(47, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:R-0Ki-Ghw3YSUzgxCC-uHrHu6dfOMGfAGCDQVYj9tbR6_A"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(47, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 48 reads an entry's key text. A null result also makes m478 skip the entry.
     */
    private static String pemField(final Object value, final String key) {
        Linkage linkage = Linkage.CACHE.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(48, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectStringType(), ci.class, "3:TTLE0L5kLXiXuU0G8EZ2mP9HBRSPW5a3jlcjr2o-pIE", objectStringType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(48, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 49 is the second half of the key-text field name.
     */
    private static String part46() {
        Linkage linkage = Linkage.CACHE.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(49, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:HsJiFI_UrBXvw99ym4uCAsGW6iS3kJa7OJLfQxCSVw"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(49, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 50 is the first half of the key-text field name.
     */
    private static String part47() {
        Linkage linkage = Linkage.CACHE.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(50, Linkage.site(
                            stringBootstrap(),
                            MethodHandles.lookup(),
                            "s",
                            noArgStringType(), "3:h8E_qUJ4cuZrwJG3k2TziJmC49i615Lgun3RWio37lSGZmk"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(50, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (String)PublicKey type used by the key-conversion site.
     */
    private static MethodType stringPublicKeyType() {
        return MethodType.methodType(
                java.security.PublicKey.class,
                new Class<?>[] {String.class});
    }

    /**
     * Slot 51 converts one entry's key text into a PublicKey. Unlike the other "m" sites, it
     * passes ck.class as the class argument.
     */
    private static java.security.PublicKey toPublicKey(final String value) {
        Linkage linkage = Linkage.CACHE.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(51, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            stringPublicKeyType(), ck.class, "3:WUHZGz9LxGsykXfA_Nej1HlBx_KfoZlJEL6htYxM32Q", stringPublicKeyType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(51, null, error);
            }
        }
        try {
            return (java.security.PublicKey) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Lookup, name, type, a string and a trailing Object array, matching the arguments the two
     * message sites pass.
     */
    private static MethodType concatSiteType() {
        return MethodType.methodType(
                CallSite.class,
                new Class<?>[] {
                    MethodHandles.Lookup.class,
                    String.class,
                    MethodType.class,
                    String.class,
                    Object[].class
                });
    }

    /**
     * The (String)String type used by the missing-key message site.
     */
    private static MethodType stringConcatType() {
        return MethodType.methodType(String.class, new Class<?>[] {String.class});
    }

    /**
     * Slot 9 holds the bootstrap shared by both message-building sites, found as static concat on
     * i.
     */
    private static MethodHandle concatBootstrap() {
        Linkage linkage = Linkage.CACHE.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(
                            i.class,
                            "concat",
                            concatSiteType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(9, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Slot 8 builds the unknown-key message from the key id. The id is passed exactly as read, so
     * null reaches the site unchanged.
     */
    private static String missingKeyMessage(final String value) {
        Linkage linkage = Linkage.CACHE.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(
                            concatBootstrap(),
                            MethodHandles.lookup(),
                            "makeConcatWithConstants",
                            stringConcatType(), "3:sy19xNIX_xcoOB-KfVpFmr7IQtqpUEJRvLA7t_xhih58_f5juPgaVVJmHvat6FkumR8vAKery89DyKN69QUZ1w"), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 52 converts m74's parse result into a map. It is separate from slot 3, so the two
     * conversions can differ.
     */
    private static java.util.Map asMap2(final Object value) {
        Linkage linkage = Linkage.CACHE.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(52, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            objectToMapType(), ci.class, "3:Yo1_cdhcXKyx3z9uikWAmRVSKcQ56tlzxDAJJnK79A", objectToMapType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(52, null, error);
            }
        }
        try {
            return (java.util.Map) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 53 parses text for m74. It is a separate site from the payload parser at slot 4.
     */
    private static Object parseObject(final String value) {
        Linkage linkage = Linkage.CACHE.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(53, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            stringToObjectType(), ci.class, "3:2oIlCYDdktAH57b2n6NZ_Yc1ITDQBfZ54P6PpP90L2g", stringToObjectType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(53, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 10 checks the signature over the payload bytes. A false result makes m792 throw
     * GeneralSecurityException. Exceptions from the target propagate unchanged through pass.
     */
    private static boolean verifySignature(
            final java.security.PublicKey publicKey, final byte[] payloadBytes, final byte[] signature) {
        Linkage linkage = Linkage.CACHE.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(
                            bootstrapHandle(),
                            MethodHandles.lookup(),
                            "m",
                            verifyType(), ce.class, "3:eh0j-hILxsEZGpaQQyKYMOWyHx9aOMlRE2Y4j4VrP6o", verifyType(), i.class), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(10, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(publicKey, payloadBytes, signature);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The argument order is key, payload, signature. The call in verifySignature must keep this
     * order and these exact types for invokeExact.
     */
    private static MethodType verifyType() {
        return MethodType.methodType(
                boolean.class, new Class<?>[] {java.security.PublicKey.class, byte[].class, byte[].class});
    }

    /**
     * A verified lease: f0 payload text, f1 parsed claims, f2 payload bytes,
     * f3 expiry time, f4 id of the signing key.
     */
    public record Lease(
            String f0,
            java.util.Map<String, Object> f1,
            byte[] f2,
            long f3,
            String f4) {

        /**
         * Equality is linked through ObjectMethods over all five fields. That compares reference
         * fields with Objects.equals, so two leases holding distinct byte arrays with equal
         * contents are not equal, while the maps are compared with Map.equals.
         */
        @Override public boolean equals(final Object other) {
            int marker = 2;
            return equalsSite(Lease.this, other);
        }

        /**
         * The returned value comes from the call site in slot 61, not from a direct field read.
         */
        @Override public String f0() {
            return invokeF0(Lease.this);
        }

        /**
         * Served by the call site in slot 63.
         */
        @Override public java.util.Map<String, Object> f1() {
            return invokeF1(Lease.this);
        }

        /**
         * Served by the call site in slot 64.
         */
        @Override public byte[] f2() {
            return invokeF2(Lease.this);
        }

        /**
         * Served by the call site in slot 65. The long return needs the exact long cast in
         * invokeF3.
         */
        @Override public long f3() {
            return invokeF3(Lease.this);
        }

        /**
         * Served by the call site in slot 66.
         */
        @Override public String f4() {
            return invokeF4(Lease.this);
        }

        /**
         * Seven parameters: lookup, name, type, the record class, two strings and a class. This is
         * the order the five accessor sites pass their arguments in.
         */
        private static MethodType recordSiteType() {
            return MethodType.methodType(
                    CallSite.class,
                    new Class<?>[] {
                        MethodHandles.Lookup.class, String.class, MethodType.class,
                        Class.class, String.class, String.class, Class.class
                    });
        }

        /**
         * Slot 62 holds the bootstrap shared by the accessor sites, found as static m211 on c.
         */
        private static MethodHandle recordBootstrap() {
            Linkage linkage = Linkage.CACHE.get(62);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(62, MethodHandles.lookup().findStatic(
                                c.class,
                                "m211",
                                recordSiteType()), null);
                } catch (ReflectiveOperationException error) {
                    linkage = Linkage.keep(62, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linkage = Linkage.keep(62, null, error);
                }
            }
            return (MethodHandle) linkage.get();
        }

        /**
         * The (Lease)String type is shared by the f0 and f4 accessor sites.
         */
        private static MethodType leaseToStringType() {
            return MethodType.methodType(
                    String.class, new Class<?>[] {ck.Lease.class});
        }

        /**
         * Slot 61 links under the name "f" with the record class, two strings and i.class. The
         * record instance is the only call argument.
         */
        private static String invokeF0(final Lease value) {
            Linkage linkage = Linkage.CACHE.get(61);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(61, Linkage.site(
                                recordBootstrap(),
                                MethodHandles.lookup(),
                                "f",
                                leaseToStringType(), ck.Lease.class, "3:an_1VXaXgLu0QODZpwJaqHO9NNv-amtn7I_rydAl", "3:JTICgI1N40yk28hjqVS4EpTXmSdxTG0bvhRfts-qDYCpBrG9I9pPrx2fffJPSQ", i.class), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(61, null, error);
                }
            }
            try {
                return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * The (Lease)Map type for the claims accessor site.
         */
        private static MethodType leaseToMapType() {
            return MethodType.methodType(java.util.Map.class, new Class<?>[] {ck.Lease.class});
        }

        /**
         * Slot 63 serves the claims accessor. It returns a raw Map, and the record method's typed
         * return makes that unchecked.
         */
        private static java.util.Map invokeF1(final Lease value) {
            Linkage linkage = Linkage.CACHE.get(63);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(63, Linkage.site(
                                recordBootstrap(),
                                MethodHandles.lookup(),
                                "f",
                                leaseToMapType(), ck.Lease.class, "3:EA7c6F_6qz3YRkknuB6Vd0uv3-7rzzTtomkWDaXl", "3:y3GNA9Nh0tzBxoGa69akl_CZOjawizFgcb_iI2-cS_FuUPXsCvAqlRgUEg", i.class), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(63, null, error);
                }
            }
            try {
                return (java.util.Map) ((CallSite) linkage.get()).getTarget().invokeExact(value);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * The (Lease)byte[] type for the payload-bytes accessor site.
         */
        private static MethodType leaseToBytesType() {
            return MethodType.methodType(byte[].class, new Class<?>[] {ck.Lease.class});
        }

        /**
         * Slot 64 serves the payload-bytes accessor. The array comes back as the site returns it.
         */
        private static byte[] invokeF2(final Lease value) {
            Linkage linkage = Linkage.CACHE.get(64);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(64, Linkage.site(
                                recordBootstrap(),
                                MethodHandles.lookup(),
                                "f",
                                leaseToBytesType(), ck.Lease.class, "3:nDojguhfZwDW-TfFveAYIC7aUi4nUGFZpUD1wiBV", "3:5VjGx--hvF1Q4V0VM37qcPrh9kL0g64uzMgGSn4s", i.class), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(64, null, error);
                }
            }
            try {
                return (byte[]) ((CallSite) linkage.get()).getTarget().invokeExact(value);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * The (Lease)long type for the expiry accessor site.
         */
        private static MethodType leaseToLongType() {
            return MethodType.methodType(long.class, new Class<?>[] {ck.Lease.class});
        }

        /**
         * Slot 65 serves the expiry accessor.
         */
        private static long invokeF3(final Lease value) {
            Linkage linkage = Linkage.CACHE.get(65);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(65, Linkage.site(
                                recordBootstrap(),
                                MethodHandles.lookup(),
                                "f",
                                leaseToLongType(), ck.Lease.class, "3:lix61hVagX8SWQ0KJSmMqq_oKaSZU4AgKTUq3Fqu", "3:97Z-GiT0KgGjT8r8V5ieWj2KSKNPX7U245PfJ7o", i.class), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(65, null, error);
                }
            }
            try {
                return (long) ((CallSite) linkage.get()).getTarget().invokeExact(value);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Slot 66 serves the key-id accessor, sharing its call type with f0.
         */
        private static String invokeF4(final Lease value) {
            Linkage linkage = Linkage.CACHE.get(66);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(66, Linkage.site(
                                recordBootstrap(),
                                MethodHandles.lookup(),
                                "f",
                                leaseToStringType(), ck.Lease.class, "3:Nn_rmXTjYQDoHloshvvVeUbD0mc4dMXzzgHUNZj9", "3:_ck0rsONJ34coUyyHHsk_Uhjp4BpZv-tcfW4-cbx7jpEmPDo0ALVuRGcOLrl9A", i.class), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(66, null, error);
                }
            }
            try {
                return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }

        /**
         * Matches the public signature of ObjectMethods.bootstrap, with MethodHandle[] as its
         * trailing varargs parameter. Any mismatch makes the lookup fail with NoSuchMethodError
         * through failure.
         */
        private static MethodType objectMethodsType() {
            return MethodType.methodType(Object.class,
                    new Class<?>[] {MethodHandles.Lookup.class, String.class,
                                    TypeDescriptor.class, Class.class, String.class,
                                    MethodHandle[].class});
        }

        /**
         * The (Lease, Object)boolean type that record equality needs.
         */
        private static MethodType leaseEqualsType() {
            return MethodType.methodType(boolean.class,
                    new Class<?>[] {ck.Lease.class, Object.class});
        }

        /**
         * Slot 55 holds the ObjectMethods bootstrap. Because that method is varargs, findStatic
         * returns a varargs collector, and invokeWithArguments then gathers the trailing getters
         * into the array.
         */
        private static MethodHandle objectMethodsBootstrap() {
            Linkage linkage = Linkage.CACHE.get(55);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(55, MethodHandles.lookup().findStatic(
                                ObjectMethods.class,
                                "bootstrap",
                                objectMethodsType()), null);
                } catch (ReflectiveOperationException error) {
                    linkage = Linkage.keep(55, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linkage = Linkage.keep(55, null, error);
                }
            }
            return (MethodHandle) linkage.get();
        }

        /**
         * Slot 56 holds a getter handle for field f0. It works because a lookup made inside Lease
         * has private access to its own fields.
         */
        private static MethodHandle getterF0() {
            Linkage linkage = Linkage.CACHE.get(56);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(56, MethodHandles.lookup().findGetter(Lease.class, "f0", String.class), null);
                } catch (ReflectiveOperationException error) {
                    linkage = Linkage.keep(56, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linkage = Linkage.keep(56, null, error);
                }
            }
            return (MethodHandle) linkage.get();
        }

        /**
         * Slot 57 holds the getter for f1. The field type given must be the erased Map, or the
         * lookup fails with NoSuchFieldError.
         */
        private static MethodHandle getterF1() {
            Linkage linkage = Linkage.CACHE.get(57);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(57, MethodHandles.lookup().findGetter(Lease.class, "f1", java.util.Map.class), null);
                } catch (ReflectiveOperationException error) {
                    linkage = Linkage.keep(57, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linkage = Linkage.keep(57, null, error);
                }
            }
            return (MethodHandle) linkage.get();
        }

        /**
         * Slot 58 holds the getter for f2.
         */
        private static MethodHandle getterF2() {
            Linkage linkage = Linkage.CACHE.get(58);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(58, MethodHandles.lookup().findGetter(Lease.class, "f2", byte[].class), null);
                } catch (ReflectiveOperationException error) {
                    linkage = Linkage.keep(58, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linkage = Linkage.keep(58, null, error);
                }
            }
            return (MethodHandle) linkage.get();
        }

        /**
         * Slot 59 holds the getter for f3. It is typed as long, and a boxed type here would not
         * match the field.
         */
        private static MethodHandle getterF3() {
            Linkage linkage = Linkage.CACHE.get(59);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(59, MethodHandles.lookup().findGetter(Lease.class, "f3", long.class), null);
                } catch (ReflectiveOperationException error) {
                    linkage = Linkage.keep(59, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linkage = Linkage.keep(59, null, error);
                }
            }
            return (MethodHandle) linkage.get();
        }

        /**
         * Slot 60 holds the getter for f4.
         */
        private static MethodHandle getterF4() {
            Linkage linkage = Linkage.CACHE.get(60);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(60, MethodHandles.lookup().findGetter(Lease.class, "f4", String.class), null);
                } catch (ReflectiveOperationException error) {
                    linkage = Linkage.keep(60, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linkage = Linkage.keep(60, null, error);
                }
            }
            return (MethodHandle) linkage.get();
        }

        /**
         * Slot 54 links equality for the record. The semicolon-separated names must list the
         * fields in the same order as the five getters that follow. The getters are linked first,
         * as arguments, so a failure in any of them is cached under this slot too.
         */
        private static boolean equalsSite(final Lease value, final Object other) {
            Linkage linkage = Linkage.CACHE.get(54);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(54, Linkage.site(
                                objectMethodsBootstrap(),
                                MethodHandles.lookup(),
                                "equals",
                                leaseEqualsType(), Lease.class, "f0;f1;f2;f3;f4", getterF0(), getterF1(), getterF2(), getterF3(), getterF4()), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(54, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
            } catch (Throwable thrown) {
                throw Linkage.pass(thrown);
            }
        }
    }
}
