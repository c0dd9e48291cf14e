/*
 * A mutable event record: the id and time are fixed, while properties can be added to data.
 */
package ads.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One mediation event: its id, the time it happened and its properties.
 */
public final class EventRecord {
    public final int eventId;
    public final long timestamp;
    public final JSONObject data;

    public EventRecord(int eventId, JSONObject data) {
        // Stamps the current wall-clock time in milliseconds.
        this(eventId, System.currentTimeMillis(), data);
    }

    public EventRecord(int eventId, long timestamp, JSONObject data) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.data = data;
    }

    public void setProperty(String key, Object value) throws JSONException {
        // Writes into the caller's JSONObject; JSONObject.put throws for a null key or a NaN
        // number.
        data.put(key, value);
    }
}
