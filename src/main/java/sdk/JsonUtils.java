/*
 * Static-only helper that changes the given JSONObject in place rather than returning a copy.
 */
package sdk;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Turns every value of the metadata object into its string form; null is left alone. */
    public static void normalizeMetadata(JSONObject metadata) throws JSONException {
        if (metadata == null) {
            return;
        }
        Iterator<String> keys = metadata.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = metadata.get(key);
            if (!(value instanceof String)) {
                // Example: 5 becomes "5", true becomes "true" and JSONObject.NULL becomes "null".
                // Replacing the value of an existing key is not a structural change, so the keys()
                // iterator keeps working.
                metadata.put(key, String.valueOf(value));
            }
        }
    }
}
