/*
 * Callers read the clock only through this single method, so any implementation can supply it.
 */
package timing;

/** Milliseconds since boot. */
public interface TimeSource {
    long elapsedRealtime();
}
