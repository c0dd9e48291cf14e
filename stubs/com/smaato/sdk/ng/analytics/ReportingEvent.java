// Stand-in for Smaato NG ReportingEvent: an analytics event's fields; it is reported nowhere.
package com.smaato.sdk.ng.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportingEvent {
    private final JSONObject eventData = new JSONObject();

    private void put(String key, Object value) {
        try {
            eventData.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void setTimestamp(long timestamp) {
        put("timestamp", timestamp);
    }

    public void setAdFormat(String adFormat) {
        put("ad_format", adFormat);
    }

    public void setPlatform(String platform) {
        put("platform", platform);
    }

    public JSONObject getEventData() {
        return eventData;
    }
}
