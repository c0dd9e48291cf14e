/*
 * Immutable pair of a JSON payload and a timestamp; the JSON object itself can still be changed.
 */
package ads.bridge;

import org.json.JSONObject;

/** An analytics event: its data and when it happened. */
public class AnalyticsEvent {
    public final JSONObject data;
    public final long timestamp;

    public AnalyticsEvent(JSONObject data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }
}
