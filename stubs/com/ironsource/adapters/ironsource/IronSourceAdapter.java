// Stand-in for the ironSource network adapter: keeps its init timing (j) and its loaded
// instances by name (g); no ironSource ad is ever loaded into it here.
package com.ironsource.adapters.ironsource;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

public class IronSourceAdapter {
    public long j;
    public final ConcurrentHashMap<String, Object> g = new ConcurrentHashMap<>();

    /** The instance name that the ad unit config names. */
    public String m(Object config) {
        if (config instanceof JSONObject) {
            return ((JSONObject) config).optString("instanceName");
        }
        return String.valueOf(config);
    }
}
