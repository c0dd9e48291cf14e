/*
 * Builds a new JSON object on every call. It always holds the provider number, and adds
 * isDemandOnly and isBidder with the value 1 only when they are true, so a false flag leaves its
 * key out instead of writing 0.
 */
package payloads;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayloads {
    private EventPayloads() {
    }

    /** A new event payload with its provider, and the two flags when they are set. */
    public static JSONObject create(int provider, boolean isDemandOnly, boolean isBidder) {
        JSONObject json = new JSONObject();
        try {
            json.put("provider", provider);
            if (isDemandOnly) {
                json.put("isDemandOnly", 1);
            }
            if (isBidder) {
                json.put("isBidder", 1);
            }
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so a caller never gets back a partly filled
            // payload.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
