package ads.core;

public interface InterstitialEventListener extends BaseAdListener {

    void onAdLoaded();
    void onAdClosed();
    void onAdOpened();
    void onAdShown();
    void onAdReady();
    /**
     * Error callbacks differ in payload: some pass text only, while onAdErrorWithCode adds a
     * numeric code.
     */
    void onAdLoadError(String error);
    void onAdShowError(String error);

    void onAdExpired(String reason);
    void onAdErrorWithCode(int code, String msg);
    void onAdInfoChanged(AdRequest2 adInfo);

    /**
     * The event is triggered when the user clicks on the interstitial ad.
     */
    void onInterstitialClick();
}
