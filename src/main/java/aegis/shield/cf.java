/*
 * Loads or creates a long-lived signing identity stored as two files in one directory: a metadata
 * file parsed into a map, and a private key file holding Base64 text that is decoded as PKCS#8.
 * The metadata holds an id, the Base64 public key, its fingerprint and a creation time in seconds.
 * m371 is the entry point: it prepares the directory, and if both files exist it reads them,
 * rebuilds the key pair and checks the stored fingerprint against one recomputed from the public
 * key; otherwise it falls back to generation. m94 creates a fresh key pair and stores both files,
 * and m822 writes a file through a temporary sibling and a rename. Nearly every helper call,
 * constant string and field read goes through a call site made by a bootstrap method and cached in
 * its own slot of the shared Linkage table, so the first call of each helper links it and later
 * calls reuse the result or rethrow the cached failure.
 */
package aegis.shield;

import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Instances are only built by m371 and m94 through the private constructor, and every field is
 * final, so an identity does not change after it is returned.
 */
public final class cf {
    /**
     * Identifier read from the metadata or produced by the id call site during generation.
     */
    public final String f197;
    /**
     * Public and private key together; the private half is what m689 signs with and what m503
     * hands out.
     */
    public final KeyPair f215;
    /**
     * Base64 text of the X.509-encoded public key, exactly as stored in the metadata, so it can be
     * written back or compared without re-encoding.
     */
    public final String f327;
    /**
     * Fingerprint of the public key; on load this is the recomputed value, not the text read from
     * the file.
     */
    public final String f176;
    /**
     * Creation time in whole seconds since the epoch, because both paths divide
     * System.currentTimeMillis() by 1000.
     */
    public final long f142;

    /**
     * Stores the five values as given, with no checks; callers are responsible for the fingerprint
     * already matching the key pair.
     */
    private cf(String id, KeyPair keyPair, String publicKeyText, String fingerprint, long createdAt) {
        this.f197 = id;
        this.f215 = keyPair;
        this.f327 = publicKeyText;
        this.f176 = fingerprint;
        this.f142 = createdAt;
    }

    /**
     * Opens the identity kept in the directory, creating the directory and a new identity when
     * needed. The existing files are only used when both are regular files; if either is missing,
     * the method generates instead. IOException and GeneralSecurityException can also arrive
     * unchecked from the linked helpers, because Linkage.pass rethrows whatever their targets
     * throw.
     */
    public static cf m371(Path directory) throws IOException, GeneralSecurityException {
        // createDirectories does nothing if the directory already exists, so repeated opens of the
        // same directory are fine.
        Files.createDirectories(directory);
        // Runs the directory call site before either file is touched, so any permission change
        // applies before keys are read or written.
        hardenDirectory(directory);

        // File names are assembled from separately linked string parts, and the order of
        // concatenation is part of the name; swapping head, mid and tail gives a different path.
        Path meta = directory.resolve(metaFileHead().concat(metaFileMid()).concat(metaFileTail()));
        Path key = directory.resolve(keyFileHead().concat(keyFileTail()));

        // A directory holding only one of the two files, or a directory in place of a file, does
        // not count as an existing identity and goes to generation below.
        if (Files.isRegularFile(meta) && Files.isRegularFile(key)) {
            // The metadata is read as UTF-8 text, parsed, and then converted to a map before any
            // value is looked up.
            Map<String, Object> values = asMap(parseJson(Files.readString(meta, StandardCharsets.UTF_8)));
            String id = lookupId(values, idKeyHead().concat(idKeyTail()));
            String publicKeyText = lookupPublicKey(values, publicKeyHead().concat(publicKeyTail()));
            String fingerprint = lookupFingerprint(values, fingerprintHead().concat(fingerprintMid()).concat(fingerprintTail()));
            // The current time in seconds is passed as the fallback argument, for example 12,345
            // ms becomes 12 s, so the call always yields a number even when the metadata carries
            // no usable creation time.
            long createdAt = lookupCreatedAt(values, createdAtHead().concat(createdAtTail()), System.currentTimeMillis() / 1000L);
            // Raw bytes are kept in an array rather than a String, so they can be zeroed in the
            // finally block once the key objects exist.
            byte[] privateEncoded = Files.readAllBytes(key);
            // Starts as null so the finally block can tell whether decoding got far enough to
            // produce a second buffer that also needs zeroing.
            byte[] privateDecoded = null;
            try {
                // The file is read as US-ASCII and trimmed, so a trailing newline or surrounding
                // spaces in the key file do not break the Base64 decoder, which rejects any
                // character outside its alphabet.
                privateDecoded = Base64.getDecoder().decode(new String(privateEncoded, StandardCharsets.US_ASCII).trim());
                KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm());
                PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateDecoded));
                // The public key is rebuilt from the metadata text, not derived from the private
                // key, which is why the fingerprint check below is needed to tie the two files
                // together.
                PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyText)));
                // The fingerprint is recomputed from the rebuilt public key rather than trusted
                // from the metadata.
                String actualFingerprint = fingerprintOfLoaded(publicKey);
                // The comparison ignores case, so a stored fingerprint written in upper-case hex
                // still matches the recomputed value.
                if (!actualFingerprint.equalsIgnoreCase(fingerprint)) {
                    throw new GeneralSecurityException(mismatchA().concat(mismatchB()).concat(mismatchC()));
                }
                // Key file permissions are adjusted only after the key has been verified, on every
                // successful load and not just the first.
                restrictKeyFile(key);
                return new cf(id, new KeyPair(publicKey, privateKey), publicKeyText, actualFingerprint, createdAt);
            } finally {
                // Runs whether loading succeeds or throws, so the Base64 text and the decoded key
                // bytes are overwritten with zeros on every path out of the block.
                Arrays.fill(privateEncoded, (byte) 0);
                if (privateDecoded != null) {
                    Arrays.fill(privateDecoded, (byte) 0);
                }
            }
        }

        // Reached when either file is absent; the linked target takes the directory and both
        // resolved paths and returns a new identity.
        return generateIdentity(directory, meta, key);
    }

    /**
     * Builds a fresh identity and persists it. The metadata is stored before the private key, so
     * if the key write fails the metadata is left without a key file, and the next m371 call sees
     * a missing key and generates again.
     */
    private static cf m94(Path directory, Path meta, Path key) throws IOException, GeneralSecurityException {
        // No initialize call is made, so the key size and parameters are the provider's defaults
        // for the configured algorithm.
        KeyPairGenerator generator = KeyPairGenerator.getInstance(keyPairAlgorithm());
        KeyPair keyPair = generator.generateKeyPair();
        // The id comes from a separately linked call site that takes no arguments.
        String id = newId();
        String publicKeyText = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
        // Fingerprint is taken from the generated public key so that the metadata and the key pair
        // agree from the start.
        String fingerprint = fingerprintOfNew(keyPair.getPublic());
        // Seconds, matching the unit m371 uses for its fallback.
        long createdAt = System.currentTimeMillis() / 1000L;

        // A LinkedHashMap keeps insertion order, so anything that iterates the map sees id, public
        // key, fingerprint and creation time in that order.
        Map<String, Object> values = new LinkedHashMap<>();
        // The names written here come from call sites separate from those m371 reads with, so a
        // stored file is only read back correctly while both sets yield the same names.
        values.put(idKeyPutHead().concat(idKeyPutTail()), id);
        values.put(publicKeyPutHead().concat(publicKeyPutTail()), publicKeyText);
        values.put(fingerprintPutHead().concat(fingerprintPutMid()).concat(fingerprintPutTail()), fingerprint);
        values.put(createdAtPutHead().concat(createdAtPutTail()), createdAt);
        // The metadata is passed with the sensitive flag off, while the private key below has it
        // on; only the key write gets the extra permission steps.
        storeMeta(meta, serializeMap(values).getBytes(StandardCharsets.UTF_8), false);
        // The private key is stored as Base64 text of its encoded form, the same layout m371 trims
        // and decodes.
        storeKey(key, Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()).getBytes(StandardCharsets.UTF_8), true);
        return new cf(id, keyPair, publicKeyText, fingerprint, createdAt);
    }

    /**
     * Writes content to a temporary sibling and then renames it over the target, so a successful
     * atomic rename never leaves a partly written target. With the sensitive flag set, permission
     * steps run on the temporary file before writing and on the target after the rename.
     */
    private static void m822(Path target, byte[] content, boolean sensitive) throws IOException {
        // resolveSibling keeps the temporary file in the target's directory, which keeps the
        // rename on one file system. If the target has no file name, String.valueOf turns the null
        // into the text null.
        Path temp = target.resolveSibling(tempName(String.valueOf(target.getFileName())));
        // The temporary file is prepared before any content reaches it, so sensitive bytes are
        // written into a file that has already been through that step.
        if (sensitive) {
            hardenBeforeWrite(temp);
        }
        // Files.write creates the temporary file or truncates it if it exists, for example one
        // left behind by an earlier interrupted call.
        Files.write(temp, content);
        try {
            // With ATOMIC_MOVE the rename is all or nothing; whether an existing target is
            // replaced in that mode depends on the file system.
            Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (AtomicMoveNotSupportedException e) {
            // Fallback for file systems that cannot rename atomically: the target is still
            // replaced, but without the all-or-nothing guarantee.
            Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);
        }
        // Runs after the rename because a rename may not carry over every attribute, so the final
        // file is handled directly.
        if (sensitive) {
            hardenAfterWrite(target);
        }
    }

    /**
     * Limits a path to owner read, write and execute (rwx------), the mode suited to a directory
     * that must be traversed. Failures are swallowed: on a file system without POSIX permissions,
     * or on an I/O error, the path keeps its old mode and the caller continues.
     */
    private static void m637(Path path) {
        try {
            Files.setPosixFilePermissions(path, Set.of(
                    PosixFilePermission.OWNER_READ,
                    PosixFilePermission.OWNER_WRITE,
                    PosixFilePermission.OWNER_EXECUTE));
        } catch (UnsupportedOperationException ignored) {
        } catch (IOException ignored) {
        }
    }

    /**
     * Limits a path to owner read and write (rw-------). As above, unsupported file systems and
     * I/O errors are ignored and leave the mode unchanged.
     */
    private static void m639(Path path) {
        try {
            Files.setPosixFilePermissions(path, Set.of(
                    PosixFilePermission.OWNER_READ,
                    PosixFilePermission.OWNER_WRITE));
        } catch (UnsupportedOperationException ignored) {
        } catch (IOException ignored) {
        }
    }

    /**
     * Replaces the path with a new empty file that is created with owner read and write only, so
     * the file is never present with wider permissions before content is written. Any failure is
     * swallowed, and the caller goes on as if it had succeeded.
     */
    private static void m638(Path path) {
        try {
            // Deleting first is needed because createFile fails if the path already exists.
            Files.deleteIfExists(path);
            // The permission set is applied at creation, and the process umask can only remove
            // bits from it.
            Files.createFile(path, PosixFilePermissions.asFileAttribute(
                    Set.of(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE)));
        } catch (UnsupportedOperationException ignored) {
        } catch (IOException ignored) {
        }
    }

    /**
     * Hashes the public key's encoded bytes and returns the digest as hex, two characters per
     * byte, so the length is twice the digest size.
     */
    public static String m200(PublicKey publicKey) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance(digestAlgorithm());
        // Uses getEncoded, the same encoded form m94 stores as Base64, so the fingerprint depends
        // only on the key bytes and not on how the text was formatted.
        byte[] bytes = digest.digest(publicKey.getEncoded());
        // Pre-sized to the exact output length, two characters per digest byte.
        StringBuilder output = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // The high nibble is masked after the shift because Java bytes are signed. For 0xAB
            // (-85), -85 >> 4 is -6, and -6 & 0x0f is 10, giving a.
            output.append(Character.forDigit((value >> 4) & 0x0f, 16));
            // The low nibble of -85 is -85 & 0x0f = 11, giving b, so 0xAB becomes ab.
            // Character.forDigit returns lower-case letters.
            output.append(Character.forDigit(value & 0x0f, 16));
        }
        return output.toString();
    }

    /**
     * Returns the id through the field call site linked in readId rather than reading the field
     * directly.
     */
    public String m251() {
        return readId(this);
    }

    /**
     * Returns the Base64 public key text through the call site linked in readPublicKeyText.
     */
    public String m511() {
        return readPublicKeyText(this);
    }

    /**
     * Returns the fingerprint through the call site linked in readFingerprint.
     */
    public String m199() {
        return readFingerprint(this);
    }

    /**
     * Returns the creation time in seconds through the call site linked in readCreatedAt.
     */
    public long m96() {
        return readCreatedAt(this);
    }

    /**
     * Signs the UTF-8 bytes of the input and returns the raw signature bytes. A new Signature
     * object is made on every call, so concurrent callers share no signer state.
     */
    public byte[] m689(String signingInput) throws GeneralSecurityException {
        // The algorithm name comes from a linked constant and must suit the key type produced by
        // the key pair algorithm, or initSign throws.
        Signature signer = Signature.getInstance(signatureAlgorithm());
        signer.initSign(keyPairForSigning(this).getPrivate());
        // Encoding is fixed to UTF-8, so a verifier must hash the same text in UTF-8 to get a
        // matching signature.
        signer.update(signingInput.getBytes(StandardCharsets.UTF_8));
        return signer.sign();
    }

    /**
     * Hands out the private key object of the pair returned by the export field call site.
     */
    public PrivateKey m503() {
        return keyPairForExport(this).getPrivate();
    }

    /**
     * Runs the Path-to-void call site linked through the member bootstrap, with this class and the
     * encoded member text as arguments. The pattern here repeats in every helper below: read the
     * slot, link on first use, cache the site or the LinkageError, then invoke.
     */
    private static void hardenDirectory(Path directory) {
        // Slot 0 belongs only to this helper; each helper owns one fixed index, and reusing an
        // index would hand one helper another's call site.
        Linkage linked = Linkage.cells.get(0);
        // A null slot means nobody has linked it yet. Two threads can both get here, but keep
        // stores only the first result and both continue with that one.
        if (linked == null) {
            try {
                // The expected type is passed twice: once as the call site type that Linkage.site
                // checks, and once as a bootstrap argument.
                linked = Linkage.keep(0,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", pathToVoid(), cf.class,
                        "3:wsNundMAaiYwvzM3Aj6lq8t1xoseb5Q4796wbcHnoC0", pathToVoid(), i.class), null);
            } catch (LinkageError error) {
                // A failed link is cached too, so every later call rethrows the same error instead
                // of trying to link again.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the call's static type to match the target exactly; Linkage.site has
        // already checked that the target type equals pathToVoid.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(directory);
        } catch (Throwable thrown) {
            // Whatever the target throws, checked exceptions included, leaves unchanged; the throw
            // keyword here only satisfies the compiler, since pass never returns.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up static c.m651 with the seven-parameter bootstrap type and caches the handle in slot
     * 1. A reflective failure is turned into the matching LinkageError and cached, so a missing
     * method fails the same way on every call.
     */
    private static MethodHandle memberBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic matches name and exact type, so changing a parameter in
                // memberBootstrapType makes the lookup fail with a NoSuchMethodException.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m651", memberBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // get throws the cached error when the lookup failed, so callers never receive a null
        // handle.
        return (MethodHandle) linked.get();
    }

    /**
     * Type of the member bootstrap: lookup, name and call site type, then a class, an encoded
     * string, a second type and another class, returning a CallSite.
     */
    private static MethodType memberBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class,
                MethodType.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * A new MethodType is built on each call; MethodType compares by value, so the equality check
     * in Linkage.site still matches.
     */
    private static MethodType pathToVoid() {
        Class<?>[] parameters = {Path.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Returns the last part of the metadata file name from the string bootstrap, linked in slot 2
     * and reused after the first call.
     */
    private static String metaFileTail() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:lh4rR9VfcaseGeFhrII68CVI4PnAnwVIsO57ih6YB48nvaw"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up static i.site with the four-parameter string bootstrap type and caches the handle
     * in slot 3, with the same error caching as memberBootstrap.
     */
    private static MethodHandle stringBootstrap() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(i.class, "site", stringBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Lookup, name, call site type and one encoded string, returning a CallSite.
     */
    private static MethodType stringBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, String.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Type of a call site that takes nothing and returns a String, used for every linked constant
     * string.
     */
    private static MethodType noneToString() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Middle part of the metadata file name; slot 4.
     */
    private static String metaFileMid() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:0VOZ-XxpxXUtArH3xVXpQHDLGiM_z1bZbTKoRU136dM"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the metadata file name; slot 5.
     */
    private static String metaFileHead() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:YQn7bAEZ7wqBChm7QOnEQG3Weha3ACf8_uQU6Dzb"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Last part of the private key file name; slot 6.
     */
    private static String keyFileTail() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:sNMdcufZbrzl1TnNqp0hntORTLREp8B-d0XtsxGKN-WMU21F"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the private key file name; slot 7.
     */
    private static String keyFileHead() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:0_av3fKDGRYQ4OKOsuqa9_XYQFBB0I2daTbXVNvVKQ"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Converts the parsed metadata value to a Map through a member call site in slot 8, taking an
     * Object and returning a raw Map.
     */
    private static Map asMap(Object value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", objectToMap(), ci.class,
                        "3:AsCKPeYBHbno2PlDadDOUR9Tv8CrUqj6-grMid6aDA", objectToMap(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, Map out; the invokeExact cast in asMap must stay Map to match it.
     */
    private static MethodType objectToMap() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Map.class, parameters);
    }

    /**
     * Parses the metadata text through a member call site in slot 9, returning an untyped value
     * that asMap then converts.
     */
    private static Object parseJson(String source) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", stringToObject(), ci.class,
                        "3:JJ_vIge4UEXx9FGUCE-paouaKlNInAm1wJQ7fx4Crow", stringToObject(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            // The cast to Object looks redundant, but invokeExact uses it as the call's return
            // type, and without it the call would not match a target returning Object.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * String in, Object out, matching the parse call.
     */
    private static MethodType stringToObject() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Reads the id from the metadata map by key through slot 10; the map is passed as Object to
     * fit the call site type.
     */
    private static String lookupId(Object values, String key) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", objectStringToString(), ci.class,
                        "3:K7GxsslRzCjYBQ3k1XuHSFvN_CJDlQCu09SW-Cn4kkk", objectStringToString(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(values, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by the id, public key and fingerprint lookups, all of which take the map and a key
     * and return a String.
     */
    private static MethodType objectStringToString() {
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Last part of the metadata key used to read the id; slot 11.
     */
    private static String idKeyTail() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:AYfwGWBNovfyj57W0DpoRTGfPjtcq6N0e61b_fzGNi34AgpEkqB9Zp1pbA"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of that id key; slot 12.
     */
    private static String idKeyHead() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:pYSyQ_sUTjT-E1-v9jnDsANEDb2xEF46M-uyQtzM"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads the Base64 public key text from the metadata map through slot 13.
     */
    private static String lookupPublicKey(Object values, String key) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", objectStringToString(), ci.class,
                        "3:rhbi_zeFu9m6jSmu-qFf3_T8xkQWXNJh-U97mVlhciI", objectStringToString(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(values, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Last part of the public key metadata key; slot 14.
     */
    private static String publicKeyTail() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:MnYStbYP1gUPEHMc3X_XDkr3k8Ur88EVB5L7FMAjUg"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the public key metadata key; slot 15.
     */
    private static String publicKeyHead() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:52orq_dU9QOd4o38Y_Sf4GpSNwMURcga2Q6BhsCIjMz3EYw"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads the stored fingerprint from the metadata map through slot 16.
     */
    private static String lookupFingerprint(Object values, String key) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", objectStringToString(), ci.class,
                        "3:XwYL0BGn2cGDn5fdfdWUz8VUZTxVusz2_2uO5d3J648", objectStringToString(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(values, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Last of three parts of the fingerprint metadata key; slot 17.
     */
    private static String fingerprintTail() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:z0Ltn7Y6PuxH1uxatVXQ6sD39py6ScjPyNSYcUyuvw"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Middle part of the fingerprint metadata key; slot 18.
     */
    private static String fingerprintMid() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:UOag4bm71GIr8s2vSurepiKzTaBFGl6IU9BsKD56Fx0"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the fingerprint metadata key; slot 19.
     */
    private static String fingerprintHead() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:zAGsJ3o4yL8CEQrN6xTPxj9YSH771zE2NZQyXwYAQO6TCWmQG5ca"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads the creation time from the metadata map through slot 20, with a fallback number passed
     * along as a long.
     */
    private static long lookupCreatedAt(Object values, String key, long fallback) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", objectStringLongToLong(), ci.class,
                        "3:LRllO4jeLDyzpbMwAMjpG24wmZzRuDqQk-Niq_vpg78", objectStringLongToLong(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            // The cast to long and the primitive fallback argument must match
            // objectStringLongToLong exactly; boxing either side would break invokeExact.
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(values, key, fallback);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Map, key and a primitive long fallback in, primitive long out.
     */
    private static MethodType objectStringLongToLong() {
        Class<?>[] parameters = {Object.class, String.class, long.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Last part of the creation time metadata key; slot 21.
     */
    private static String createdAtTail() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:Xfo6g1BlY4VmNGILuekicCFy8T0kfl8sYnFSFv1IMhtFV7s"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the creation time metadata key; slot 22.
     */
    private static String createdAtHead() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:HRlDQ3KpaKWCaD1jA82P28eu65-qXlze6Jm6LmusZw"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Algorithm name given to KeyFactory when rebuilding keys on load; slot 23. It must name the
     * same key type that keyPairAlgorithm generates, or stored keys cannot be read back.
     */
    private static String keyAlgorithm() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:f8Y7oMzl6WDLdVLRKCLMElMB4cBcamb18zlLNrh3INBCvlM"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Computes the fingerprint of a loaded public key through the member call site in slot 24,
     * whose target takes a PublicKey and returns a String.
     */
    private static String fingerprintOfLoaded(PublicKey publicKey) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", publicKeyToString(), cf.class,
                        "3:78TLghdEfetGvx3LeLGpC8Xtq4lwzqGUOZl9ZZ1cvWg", publicKeyToString(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(publicKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * PublicKey in, String out; shared by both fingerprint call sites.
     */
    private static MethodType publicKeyToString() {
        Class<?>[] parameters = {PublicKey.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Last part of the fingerprint mismatch message; slot 25.
     */
    private static String mismatchC() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:p2zoPP5fATYb9QThm8kMUZlF5s5mmZKEZQTDbHO3rHMuiK4SzZtxRiJ9wSm_txHTTQ"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Middle part of the mismatch message; slot 26.
     */
    private static String mismatchB() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:hxiyyx7hNXOWxET8axcK6TS7bN5tmzOPODjtgdzDgC2M28F199JusW34vrzaNyOWEjEt"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the mismatch message; slot 27.
     */
    private static String mismatchA() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:B3khCkaeOaTiUyK8vUPU-9L2Vh0uXvgWq8O6LlYCl3Hf9dvbi-sNyxY"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Runs the Path-to-void call site in slot 28 on the private key file after a successful load.
     */
    private static void restrictKeyFile(Path key) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", pathToVoid(), cf.class,
                        "3:MgUJQAWObz6YSpov4I8_g6rp9fCErodk3kIkvbHF6oQ", pathToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links the generation target in slot 29, which takes the directory and both file paths and
     * returns a cf; m371 returns whatever it produces.
     */
    private static cf generateIdentity(Path directory, Path meta, Path key) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", threePathsToIdentity(), cf.class,
                        "3:3aNumXd3Grift7Ur7QSUINCZcOYrq3JQ-XhiNA-0Xg", threePathsToIdentity(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (cf) ((CallSite) linked.get()).getTarget().invokeExact(directory, meta, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Three Path arguments returning a cf, the same shape as m94.
     */
    private static MethodType threePathsToIdentity() {
        Class<?>[] parameters = {Path.class, Path.class, Path.class};
        return MethodType.methodType(cf.class, parameters);
    }

    /**
     * Algorithm name for KeyPairGenerator; slot 30.
     */
    private static String keyPairAlgorithm() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:mWgLWjvY6oa20TctgGuUHJvuBkfNIZE6kXWPP0c9JS3sQZY"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Produces a new id through a no-argument member call site in slot 31 that is linked against
     * ce.
     */
    private static String newId() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", noneToString(), ce.class,
                        "3:IjFf3paMlk3Nd6bklgdEIi1-AIoBXzXQBA-gja7WEFo", noneToString(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Computes the fingerprint of a newly generated public key through slot 32; it is linked
     * separately from fingerprintOfLoaded, so the two paths share no cached site.
     */
    private static String fingerprintOfNew(PublicKey publicKey) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", publicKeyToString(), cf.class,
                        "3:3bo7kbp3BcgCsRfAgeuu-OOeLHXlTC-k11alFTVUVak", publicKeyToString(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(publicKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Last part of the metadata key used to write the id; slot 33.
     */
    private static String idKeyPutTail() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:byWxM17vH8ztqq-UHeapj1m3cZ6HJ0IWQL29R1El1Cl-mE5erUDtr40"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the id key used when writing; slot 34.
     */
    private static String idKeyPutHead() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:SbWzUZRCminSDB_0yoWk5mGIwqKLDmQQJCYDYH__1Ro"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Last part of the public key key used when writing; slot 35.
     */
    private static String publicKeyPutTail() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:14ULBn6BRza2wR2aSJckm-VAJMo1z2gXq9qUaEcQCySdUA"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the public key key used when writing; slot 36.
     */
    private static String publicKeyPutHead() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:x5uthrsqOhTcOIPBTGcMRJQKdYql5Uc9ewIh2vjcdr4"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Last part of the fingerprint key used when writing; slot 37.
     */
    private static String fingerprintPutTail() {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:aT3ZAdys36PVNaCtvnTeD00JHdDGCqF7DcpUJupY6JwR7uUlgxyXWEo"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Middle part of the fingerprint key used when writing; slot 38.
     */
    private static String fingerprintPutMid() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:rfTl2Nj7SzpOP7cQd5Jping7yPUalqtpVCLN1JCd9Q"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the fingerprint key used when writing; slot 39.
     */
    private static String fingerprintPutHead() {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:zbrQWmtz2-OgdIi9APygULeoFufkjPZPgJHf6ycK"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Last part of the creation time key used when writing; slot 40.
     */
    private static String createdAtPutTail() {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:Y20fK3M_ZbJ0FlGk793TChamsPTTiZoJZRTJkQFw3sdk"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First part of the creation time key used when writing; slot 41.
     */
    private static String createdAtPutHead() {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:3Z86zFriUpNIh50GBtQKXR6nV2X_DgiLqaQMs0dmXXjt"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Writes the metadata bytes through the Path, byte array and flag call site in slot 42; any
     * IOException from the target passes through unchecked.
     */
    private static void storeMeta(Path meta, byte[] content, boolean sensitive) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", pathBytesFlagToVoid(), cf.class,
                        "3:qUlEpfphQEL52Moo3cUn90tfroUkxKYZSgmrRhNTWY4", pathBytesFlagToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(meta, content, sensitive);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Path, content bytes and a primitive boolean flag returning void, the same shape as m822.
     */
    private static MethodType pathBytesFlagToVoid() {
        Class<?>[] parameters = {Path.class, byte[].class, boolean.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Serializes the metadata map to text through slot 43; the result is encoded as UTF-8 before
     * it is stored.
     */
    private static String serializeMap(Object values) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", objectToString(), ci.class,
                        "3:K2qPIDM5SG9-1rr4PuV5W-lZWFONG99I-vR-yQTPyaU", objectToString(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(values);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, String out.
     */
    private static MethodType objectToString() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Writes the private key bytes through its own call site in slot 44, with the same type as
     * storeMeta.
     */
    private static void storeKey(Path key, byte[] content, boolean sensitive) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", pathBytesFlagToVoid(), cf.class,
                        "3:wXeN8cbXuD9pu_PuNIYwQOU-nnUc9OWBhFvWKCbp0Ao", pathBytesFlagToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, content, sensitive);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Derives the temporary file name from the target's file name through the concatenation
     * bootstrap in slot 45, linked under the name makeConcatWithConstants.
     */
    private static String tempName(String name) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45,
                        Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", stringToString(),
                        "3:vGGKigSdQfBrVMjhE9WqozWfqOd3t872OWzgwZ2kMT8g"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up static i.concat with the five-parameter type ending in Object[] and caches it in
     * slot 46.
     */
    private static MethodHandle concatBootstrap() {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, MethodHandles.lookup().findStatic(i.class, "concat", concatBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(46, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Lookup, name, type, an encoded string and an Object array of extra constants, returning a
     * CallSite.
     */
    private static MethodType concatBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, String.class,
                Object[].class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * One String in, one String out, as used for the temporary name.
     */
    private static MethodType stringToString() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Runs the Path-to-void call site in slot 47 on the temporary file before content is written.
     */
    private static void hardenBeforeWrite(Path temp) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", pathToVoid(), cf.class,
                        "3:DDD4e0bA0nbeUTgLX-iQss_6f_IlVNy1Okl5oZ0WUAw", pathToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(temp);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Runs the Path-to-void call site in slot 48 on the final file after the rename.
     */
    private static void hardenAfterWrite(Path target) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48,
                        Linkage.site(memberBootstrap(), MethodHandles.lookup(), "m", pathToVoid(), cf.class,
                        "3:wLcZG8lDB2TMB0ddKBgG9MRjE20Jdyl7lvYgu3VkxwM", pathToVoid(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Digest algorithm name used by m200; slot 49.
     */
    private static String digestAlgorithm() {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:lA-xvV4MBksV3QmnC9o80V30eIVe1CMVK8wVaHP-t48d400"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads a String from the given identity through the field bootstrap in slot 50, passing two
     * encoded strings and this class.
     */
    private static String readId(cf identity) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", identityToString(), cf.class,
                        "3:kJJ_Kvc4K8HqNWJQZw1HEHHW_1lSAzqSFLqVP1_HoL8",
                        "3:TVqlfZ_14Oiu_uXVARVMACh4hrSbw2AS6Fnvt9Jr1d4tiAU6UvjM_yZWtoWjYg", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identity);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up static c.m211 with the seven-parameter field bootstrap type and caches it in slot
     * 51.
     */
    private static MethodHandle fieldBootstrap() {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, MethodHandles.lookup().findStatic(c.class, "m211", fieldBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(51, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Lookup, name, call site type, a class, two encoded strings and another class, returning a
     * CallSite.
     */
    private static MethodType fieldBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class,
                String.class, Class.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Takes a cf and returns a String; used by the three String field readers.
     */
    private static MethodType identityToString() {
        Class<?>[] parameters = {cf.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Reads the public key text field through slot 52.
     */
    private static String readPublicKeyText(cf identity) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", identityToString(), cf.class,
                        "3:3q3XVLND4o-gMEIibGgiGaD5bNnbGZBErPcFeScUIhk",
                        "3:zV6Z1bQxsqgY25e3d6GiFB8RnekwmDf0GqvEsiEL2Z2Qw3DbIkNqtTTYKo6N7g", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identity);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads the fingerprint field through slot 53.
     */
    private static String readFingerprint(cf identity) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", identityToString(), cf.class,
                        "3:CaxKKudRNolv1HtArtKHCbjpUIUTEv-EYFneGPhuLlA",
                        "3:4mMNnoirSlrtUU5c69jQ_dp9ERf-6MDDQEhiSAlhxmmJ3C9x-OLvo02M7eZP9Q", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identity);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads the creation time through slot 54, whose type returns a primitive long.
     */
    private static long readCreatedAt(cf identity) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", identityToLong(), cf.class,
                        "3:gzhix6wWpVHiGNENF-sFcPeYBm0aYKJS4ZBdQkX85xo", "3:U2kyx2MTBIOVtbGK5g2Drr7Yy6mkU02kILAsB44",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(identity);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Takes a cf and returns a primitive long.
     */
    private static MethodType identityToLong() {
        Class<?>[] parameters = {cf.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Signature algorithm name used by m689; slot 55.
     */
    private static String signatureAlgorithm() {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55,
                        Linkage.site(stringBootstrap(), MethodHandles.lookup(), "s", noneToString(),
                        "3:NMse2-wYeFQr6byYSyoRb8eexq4tgZBhJmdpn3UiksqRkLI"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads the key pair for signing through slot 56.
     */
    private static KeyPair keyPairForSigning(cf identity) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", identityToKeyPair(), cf.class,
                        "3:-1WuXyv5H_2a8icSB3nilLh7FRz7vGXQF6g9gZoae4U",
                        "3:zbs1sEj2jh2sgBf4Kqfl7kpxQu99zH9M7jWsu-1waXKX5LSQzkygiInftWT4UI5IgWtg", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (KeyPair) ((CallSite) linked.get()).getTarget().invokeExact(identity);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Takes a cf and returns a KeyPair; shared by the signing and export readers.
     */
    private static MethodType identityToKeyPair() {
        Class<?>[] parameters = {cf.class};
        return MethodType.methodType(KeyPair.class, parameters);
    }

    /**
     * Reads the key pair for m503 through slot 57, the highest index, which is why the table holds
     * 58 slots.
     */
    private static KeyPair keyPairForExport(cf identity) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57,
                        Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", identityToKeyPair(), cf.class,
                        "3:I3S6rea86kF4P3bVvIlkZ2azNlQffaeWPHfLnNfTtrw",
                        "3:xC_fPpc-NVB1wJrCKsTVqC2h3PQ_LY1yg46nLCDafyL2wBenuedFwzagiyV6MA1MUzSX", i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return (KeyPair) ((CallSite) linked.get()).getTarget().invokeExact(identity);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each lazily bootstrapped call site or handle, together with any linkage failure.
    private static final class Linkage {
        /**
         * One slot per helper, indexes 0 to 57; a new helper needs an unused index and a larger
         * array, or get and compareAndSet throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(58);
        /**
         * The linked CallSite or MethodHandle; null when linking failed.
         */
        final Object value;
        /**
         * The failure to rethrow; when it is set, value is ignored.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes a result for a slot and returns whatever the slot holds afterwards.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet only stores into an empty slot, so the first result for a slot wins
            // and is never replaced.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            // Reading back, instead of returning the new object, makes a thread that lost the race
            // use the winner's result, so all callers see one site per slot.
            return cells.get(cell);
        }

        /**
         * Returns the cached value, or throws the cached error so a failed link fails the same way
         * every time.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls a bootstrap handle with the given arguments and checks the result before caching.
         * Index 0 is the lookup, 1 the name and 2 the expected call site type.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the argument array to the handle's type, so the
                // element count must match the bootstrap's parameters.
                Object made = bootstrap.invokeWithArguments(arguments);
                // Anything that is not a CallSite is rejected here, and the outer catch turns the
                // exception into a BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The target must have exactly the expected type, because the helpers call it with
                // invokeExact; a target typed (Object)Object for a String call site is refused
                // here rather than at each call.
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
         * Turns a failed reflective lookup into the LinkageError the runtime would raise for the
         * same problem.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError already present as the cause is returned as it is, with no extra
            // wrapping.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the default and is replaced by a closer match below;
            // for example, a NoSuchMethodException becomes a NoSuchMethodError.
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
            // The cause is set to the exception's own cause when it has one, and otherwise to the
            // exception itself, so the original reason stays in the chain.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable, checked ones included, without wrapping it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast is unchecked and erased, so this throws the original object as it is; with
            // T inferred as RuntimeException, callers need not declare checked exceptions, and the
            // declared return type lets them write throw in front of the call.
            throw (T) thrown;
        }
    }
}
