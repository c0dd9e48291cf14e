/*
 * Volatile, so a snapshot written on one thread is visible to other threads.
 */
package anr;

/**
 * The latest snapshot of all threads' stack traces, taken for an ANR report.
 */
public final class AnrState {
    public static volatile String stackTraces;

    private AnrState() {
    }
}
