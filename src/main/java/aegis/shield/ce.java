package aegis.shield;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.UUID;

/** Identity and signature helpers for the lease and server-identity checks. */
public final class ce {
    private ce() {
    }

    /** A new random identity id. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** Decodes Base64, in the URL-safe or the standard alphabet, padded or not. */
    public static byte[] decode(String value) {
        // Rewriting '+' and '/' as '-' and '_' lets the URL-safe decoder also read the standard
        // alphabet. That decoder does not need '=' padding. A null value throws at trim.
        return Base64.getUrlDecoder().decode(value.trim().replace('+', '-').replace('/', '_'));
    }

    /** Whether the signature is the key's signature of the data, with the key's own algorithm. */
    public static boolean verify(PublicKey key, byte[] data, byte[] signature) throws GeneralSecurityException {
        // RSA and EC name key types, not signature schemes, so both get a SHA-256 scheme. Any
        // other name goes to Signature as it stands, and throws NoSuchAlgorithmException if no
        // scheme has that name.
        String algorithm = switch (key.getAlgorithm()) {
            case "RSA" -> "SHA256withRSA";
            case "EC" -> "SHA256withECDSA";
            default -> key.getAlgorithm();
        };
        Signature verifier = Signature.getInstance(algorithm);
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(signature);
    }
}
