package ads3;

import app.logging.ErrorInfo;

/**
 * Typed listener for banner ad lifecycle events.
 */
public interface BannerAdListener2 {

    void onBannerAdLoaded(String adId);

    void onBannerAdLoadFailed(String adId, ErrorInfo errorInfo);

    void onBannerAdShown(String adId);

    void onBannerAdClicked(String adId);
}
