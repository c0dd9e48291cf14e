/*
 * Copies three values out of an AdInfo2 once, at construction, so later changes to it aren't seen.
 */
package ads.core;

/**
 * What a callback reports about a served ad: its id, provider and session.
 */
public final class AdInfoAdapter {
    public final String adId;
    public final String providerName;
    public final String sessionId;

    public AdInfoAdapter(AdInfo2 adInfo) {
        this.adId = adInfo.getAdId();
        this.providerName = adInfo.getProviderName();
        this.sessionId = adInfo.getSessionId();
    }

    @Override
    public String toString() {
        // Null values print as the word null.
        return "adId: " + adId + ", provider: " + providerName + ", session: " + sessionId;
    }
}
