// Stand-in for Facebook's obfuscated applinks b_2: here the base of the app's background tasks
// (x does the work for a host, r hands the host its result) and a Bundle-to-JSON converter.
package com.facebook.applinks;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public abstract class b_2 {
    /** Does the work for the host and returns the result. */
    public abstract Object x(Object host);

    /** Hands the host its result. */
    public abstract void r(Object host, Object result);

    /** The bundle as JSON; nested bundles are converted too when deep is set. */
    public static JSONObject A(boolean deep, Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                if (value instanceof Bundle && deep) {
                    json.put(key, A(true, (Bundle) value));
                } else if (value instanceof List) {
                    JSONArray array = new JSONArray();
                    for (Object item : (List<?>) value) {
                        array.put(item instanceof Bundle && deep ? A(true, (Bundle) item) : JSONObject.wrap(item));
                    }
                    json.put(key, array);
                } else {
                    json.put(key, value == null ? JSONObject.NULL : JSONObject.wrap(value));
                }
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
