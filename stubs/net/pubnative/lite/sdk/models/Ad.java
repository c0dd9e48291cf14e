// Stand-in for HyBid (PubNative) Ad: a served ad's ids; no ad is served here.
package net.pubnative.lite.sdk.models;

public class Ad {
    private final String sessionId;
    private final String campaignId;
    private final String configId;

    public Ad(String sessionId, String campaignId, String configId) {
        this.sessionId = sessionId;
        this.campaignId = campaignId;
        this.configId = configId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getConfigId() {
        return configId;
    }
}
