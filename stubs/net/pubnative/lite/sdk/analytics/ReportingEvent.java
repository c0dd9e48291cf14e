// Stand-in for HyBid (PubNative) ReportingEvent: an analytics event's fields; it is reported nowhere.
package net.pubnative.lite.sdk.analytics;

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

    public void setEventType(String eventType) {
        put("event_type", eventType);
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

    public void setImpId(String impId) {
        put("imp_id", impId);
    }

    public void setCampaignId(String campaignId) {
        put("campaign_id", campaignId);
    }

    public void setConfigId(String configId) {
        put("config_id", configId);
    }

    public JSONObject getEventData() {
        return eventData;
    }
}
