package ads.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class LayeredJsonConfig {

    public JSONObject localConfig;

    public JSONObject remoteConfig;

    public JSONObject overrides;

    /**
     * Returns the value for the key from the first layer that has it, checking
     * overrides, then remoteConfig, then localConfig; null if none has it.
     */
    public final Object getValue(String key) throws JSONException {
        // All three layers must be non-null. A key holding JSONObject.NULL counts as present and
        // stops the search.
        if (overrides.has(key)) return overrides.get(key);
        if (remoteConfig.has(key)) return remoteConfig.get(key);
        if (localConfig.has(key)) return localConfig.get(key);
        return null;
    }
}
