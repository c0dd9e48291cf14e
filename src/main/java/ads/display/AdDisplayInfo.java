/*
 * Wraps one ad info. getAdId reads its adId field, and toString gives "null" when adInfo is null.
 */
package ads.display;

import ads.core.AdInfoAdapter;

/**
 * The ad a display callback is about.
 */
public final class AdDisplayInfo {
    public final AdInfoAdapter adInfo;

    public AdDisplayInfo(AdInfoAdapter adInfo) {
        this.adInfo = adInfo;
    }

    public String getAdId() {
        return adInfo.adId;
    }

    @Override
    public String toString() {
        return String.valueOf(adInfo);
    }
}
