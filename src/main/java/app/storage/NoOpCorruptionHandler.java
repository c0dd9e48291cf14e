/*
 * A single shared instance, reached through DEFAULT; the private constructor allows no other.
 */
package app.storage;

/**
 * Corruption handler that replaces nothing: a corrupt store file stays an error.
 */
public final class NoOpCorruptionHandler {
    public static final NoOpCorruptionHandler DEFAULT = new NoOpCorruptionHandler();

    private NoOpCorruptionHandler() {
    }
}
