/*
 * Static helpers for hashing logged text.
 */
package netlog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers for logged request entries.
 */
public final class QueueEntry {
    private QueueEntry() {
    }

    /** Hex digest of the text by the named algorithm, or null if the algorithm is unknown. */
    public static String digest(String text, String algorithm) {
        try {
            // Hashes the UTF-8 bytes; a null text throws NullPointerException.
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking prints each byte as two lowercase hex digits, -1 as ff, so SHA-256's 32
                // bytes give 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
