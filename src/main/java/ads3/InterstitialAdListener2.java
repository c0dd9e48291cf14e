/*
 * Callback contract for interstitial ads, where every event is keyed by the ad id. Both the
 * load-failure and the show-failure callbacks also receive an ErrorInfo.
 */
package ads3;

import app.logging.ErrorInfo;

/**
 * Typed listener for interstitial ad lifecycle events.
 */
public interface InterstitialAdListener2 {

    void onInterstitialAdReady(String adId);

    void onInterstitialAdLoadFailed(String adId, ErrorInfo errorInfo);

    void onInterstitialAdShowFailed(String adId, ErrorInfo errorInfo);

    void onInterstitialAdOpened(String adId);

    void onInterstitialAdClosed(String adId);

    void onInterstitialAdClicked(String adId);
}
