/*
 * Turns the controllerConfig entry of the static extras map into a JSONObject, whether it was
 * stored as an object or as JSON text; encode is a separate percent-encoding helper.
 */
package remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * The init parameters of the network SDK and the controller configuration they carry.
 */
public final class SdkConfig {

    public static HashMap extras;

    private SdkConfig() {
    }

    /**
     * Parses the "controllerConfig" entry of the init extras; an absent or unreadable entry gives
     * an empty object.
     */
    public static JSONObject getConfig() {
        // Read once into a local so another thread reassigning extras cannot slip in between the
        // null check and the get.
        HashMap map = extras;
        Object config = map != null ? map.get("controllerConfig") : null;
        if (config instanceof JSONObject) {
            return (JSONObject) config;
        }
        if (config instanceof String) {
            try {
                return new JSONObject((String) config);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
        return new JSONObject();
    }

    /**
     * URL-encodes a value as UTF-8 with spaces as %20; null gives "".
     */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder writes spaces as plus signs and a literal plus as %2B, so the replace
            // touches only spaces; for example "a b+c" becomes "a%20b%2Bc".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
