/*
 * Flags and values whose single reads and writes are seen across threads.
 */
package ads.core;

public final class SharedState {
    public volatile boolean ready;
    public volatile int limit;
    public volatile String token;
    public volatile int count;
}
