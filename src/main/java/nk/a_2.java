/*
 * Static JSON helpers: one merges two objects and one builds event data. Both swallow
 * JSONException and return whatever was built up to that point.
 */
package nk;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the mediation code. */
public final class a_2 {
    private a_2() {
    }

    /** A copy of first with the keys of second that first lacks. */
    public static JSONObject j(JSONObject first, JSONObject second) {
        JSONObject merged = new JSONObject();
        try {
            // Round-tripping through toString copies first, so changes to merged don't touch it; a
            // null argument counts as empty.
            if (first != null) {
                merged = new JSONObject(first.toString());
            }
            if (second != null) {
                Iterator<String> keys = second.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys already present keep first's value: {a:1} merged with {a:2,b:3} gives
                    // {a:1,b:3}.
                    if (!merged.has(key)) {
                        merged.put(key, second.get(key));
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        return merged;
    }

    /** The data sent with a mediation event. */
    public static JSONObject e(int programmatic, boolean isDemandOnly, boolean isBidder) {
        JSONObject data = new JSONObject();
        try {
            data.put("programmatic", programmatic);
            // Flags are added only when true, and always as 1: e(1, false, true) gives
            // {programmatic:1, isBidder:1}.
            if (isDemandOnly) {
                data.put("isDemandOnly", 1);
            }
            if (isBidder) {
                data.put("isBidder", 1);
            }
        } catch (JSONException ignored) {
        }
        return data;
    }
}
