package b2;

/** How a stream is decrypted. */
public class DecryptionConfig {
}
