/*
 * Singleton whose snapshot is a detached copy of SharedStore.shared, plus a static key filter for
 * JSON objects.
 */
package sdk;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the shared store's values. */
public final class DataStore {
    private static final DataStore instance = new DataStore();

    public static DataStore getInstance() {
        return instance;
    }

    public Map<String, Object> snapshot() {
        return SharedStore.shared.snapshot();
    }

    /** The entries of source under the given keys; keys that source lacks are left out. */
    public static JSONObject getDataByKeys(JSONObject source, String[] keys) throws JSONException {
        JSONObject result = new JSONObject();
        for (String key : keys) {
            // Missing keys are skipped rather than making get throw; for example, source {a:1,
            // b:2} with keys [b, c] gives {b:2}.
            if (source.has(key)) {
                result.put(key, source.get(key));
            }
        }
        return result;
    }
}
