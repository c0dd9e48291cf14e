/*
 * Holds a JSON configuration object, inherited from BaseRequest as content, and answers lookups
 * inside one section of it chosen by a decoded key. Callers may ask hasConfig before reading, and
 * getConfigString then goes from section to child object to a single string field. The content
 * reference is read under the object's own lock and then used outside it.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

import org.json.JSONObject;

import requests.BaseRequest;

public final class ConfigStore extends BaseRequest {
    public final String configKey;
    public final String sessionId;

    public ConfigStore(ConfigRequest request) {
        super(12, false);
        this.configKey = StringFog.decrypt("", "");
        // Each instance gets its own id: a decoded prefix followed by a random UUID with every
        // occurrence of a decoded substring removed.
        this.sessionId = StringFog.decrypt("", "") + UUID.randomUUID().toString().replace(
                StringFog.decrypt("", ""), "");
        this.owner = request;
    }

    /**
     * Assumes content has already been set to a JSONObject; a null content throws a
     * NullPointerException here.
     */
    public final boolean hasConfig() {
        JSONObject config;
        synchronized (this) {
            config = (JSONObject) this.content;
        }
        return config.has(this.configKey);
    }

    public final String getConfigString(String key) {
        JSONObject config;
        synchronized (this) {
            config = (JSONObject) this.content;
        }

        // A missing section becomes an empty object, so a lookup on it returns null instead of
        // throwing.
        JSONObject sectionObject = config.optJSONObject(this.configKey);
        if (sectionObject == null) {
            sectionObject = new JSONObject();
        }

        JSONObject childObject = sectionObject.optJSONObject(key);
        // Null when the child object is missing; if the child exists but lacks the field,
        // optString gives an empty string.
        return childObject != null ? childObject.optString(
                StringFog.decrypt("", "")) : null;
    }
}
