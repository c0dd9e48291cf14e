/*
 * Keeps the untyped storage object it was given, for the pacing service.
 */
package ads.core;

/** The pacing service's repository over the storage it reads and writes. */
public final class PacingRepository {
    public final Object storage;

    public PacingRepository(Object storage) {
        this.storage = storage;
    }
}
