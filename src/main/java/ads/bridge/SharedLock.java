/*
 * The private constructor allows no instances; the monitor used is the class object.
 */
package ads.bridge;

/** The class whose monitor guards the shared field lookups. */
public final class SharedLock {
    private SharedLock() {
    }
}
