/*
 * Pairs a key and a TaggedRunnable with the time in milliseconds at which the entry was made.
 */
package ads.bridge;

import ads.offline.TaggedRunnable;

public final class TimedEntry {

    public final String key;
    public final TaggedRunnable config;
    public final long timestampMillis;
    /**
     * The only mutable field; it starts false and is set by other code when the entry no longer
     * applies.
     */
    public boolean expired;

    public TimedEntry(String key, TaggedRunnable config, long timeMillis) {
        this.key = key;
        this.config = config;
        this.timestampMillis = timeMillis;
    }
}
