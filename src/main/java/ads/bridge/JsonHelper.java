/*
 * Returns a deep copy made by reparsing the object's JSON text.
 */
package ads.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Copies a JSON object, optionally keeping only its non-null values. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static JSONObject transform(JSONObject json, boolean dropNulls) {
        try {
            JSONObject copy = new JSONObject(json.toString());
            if (dropNulls) {
                java.util.Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // isNull is true when a key's value is JSONObject.NULL, so {"a":1,"b":null}
                    // becomes {"a":1}; keys come from the original, so removing them from the copy
                    // doesn't disturb the loop.
                    if (json.isNull(key)) {
                        copy.remove(key);
                    }
                }
            }
            return copy;
        } catch (JSONException e) {
            // A parse failure returns an empty object instead of throwing.
            return new JSONObject();
        }
    }
}
