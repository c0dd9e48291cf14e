/*
 * An eagerly made singleton that keeps the general properties in a concurrent map. Every call to
 * getGeneralProperties copies them into a fresh JSON object.
 */
package ads.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the general properties that every sent event batch carries.
 */
public final class SdkInitOrchestrator {
    private static final SdkInitOrchestrator instance = new SdkInitOrchestrator();

    public final ConcurrentHashMap<String, Object> properties = new ConcurrentHashMap<>();

    public static SdkInitOrchestrator getInstance() {
        return instance;
    }

    /** A new object each call, so a caller may add keys to it. */
    public JSONObject getGeneralProperties() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            try {
                // A value that JSONObject rejects, such as a NaN or infinite double, is skipped,
                // so the other properties are still sent.
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
