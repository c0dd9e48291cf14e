/*
 * buildBaseData always sets provider to Mediation and programmatic as given. It adds isDemandOnly
 * and isBidder, each as 1, only when true, so a false flag leaves its key out entirely.
 */
package events;

import org.json.JSONException;
import org.json.JSONObject;

/** Base data that mediation events carry. */
public final class FeatureFlags {
    private FeatureFlags() {}

    public static JSONObject buildBaseData(int programmatic, boolean isDemandOnly, boolean isBidder) {
        JSONObject data = new JSONObject();
        try {
            data.put("provider", "Mediation");
            data.put("programmatic", programmatic);
            if (isDemandOnly) data.put("isDemandOnly", 1);
            if (isBidder) data.put("isBidder", 1);
        } catch (JSONException ignored) {
            // put only throws for a null key
        }
        return data;
    }
}
