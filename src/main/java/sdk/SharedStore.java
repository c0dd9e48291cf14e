/*
 * Backs the values with a ConcurrentHashMap, which cannot hold nulls, hence the removal in put.
 * snapshot hands out a HashMap copy, and the static putJson and putValue always write to the
 * shared instance.
 */
package sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/** Device and SDK values by key, shared by the whole process; a null value removes its key. */
public final class SharedStore {
    static final SharedStore shared = new SharedStore(28, false);

    private final ConcurrentHashMap<String, Object> values;
    private final boolean readOnly;

    public SharedStore(int initialCapacity, boolean readOnly) {
        this.values = new ConcurrentHashMap<>(initialCapacity);
        this.readOnly = readOnly;
    }

    public void put(String key, Object value) {
        if (readOnly) {
            // A read-only store rejects every put, even one that would only remove a key.
            throw new UnsupportedOperationException("read-only store");
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Map<String, Object> snapshot() {
        // The copy may or may not include writes that run while it is made, and changes to it
        // never reach the store.
        return new HashMap<>(values);
    }

    public static void putJson(String key, JSONObject json) {
        shared.put(key, json);
    }

    public static void putValue(String key, Object value) {
        shared.put(key, value);
    }
}
