/*
 * A static concurrent map of flag values by name. Like any ConcurrentHashMap, it rejects null keys
 * and null values.
 */
package measurement;

import java.util.concurrent.ConcurrentHashMap;

/** Measurement flags read so far, by name. */
public final class FlagRegistry {
    public static final ConcurrentHashMap<String, Object> flags = new ConcurrentHashMap<>();

    private FlagRegistry() {
    }
}
