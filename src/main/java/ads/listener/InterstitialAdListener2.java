/*
 * Callbacks for interstitial events; only the two load outcomes, failed and received, carry an
 * ErrorInfo, and every other callback takes no arguments.
 */
package ads.listener;

import app.logging.ErrorInfo;

/**
 * Callbacks for interstitial ad events.
 */
public interface InterstitialAdListener2 {

    void onInterstitialAdShown();

    void onInterstitialAdDismissed();

    void onInterstitialAdImpression();
    void onInterstitialAdCompleted();
    void onInterstitialAdStarted();
    void onInterstitialAdClicked();

    void onInterstitialAdLoadFailed(ErrorInfo errorInfo);

    void onInterstitialAdReceived(ErrorInfo errorInfo);
}
