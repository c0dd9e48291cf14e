/*
 * Returns a new mutable HashMap with one entry; a null key or value is stored as given.
 */
package util;

import java.util.HashMap;

/** Map helpers. */
public final class MapUtils {
    private MapUtils() {
    }

    public static HashMap<String, Object> singleEntryMap(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
