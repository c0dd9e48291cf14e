/*
 * Per-kind instances share one process-wide, thread-safe value map.
 */
package ads.core;

import java.util.concurrent.ConcurrentHashMap;

/** A store for one kind of ad service data; kind names the service it holds data for. */
public final class DataStore {
    private static final ConcurrentHashMap<String, Object> VALUES = new ConcurrentHashMap<>();

    public final int kind;

    public DataStore(int kind) {
        this.kind = kind;
    }

    /** Keeps one process-wide value under key, replacing any earlier one. */
    public static void setValue(String key, Object value) {
        // ConcurrentHashMap refuses null keys and values with NullPointerException; setting a and
        // then b under one key leaves b.
        VALUES.put(key, value);
    }
}
