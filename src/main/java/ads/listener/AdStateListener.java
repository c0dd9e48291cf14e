package ads.listener;

import app.logging.ErrorInfo;

/**
 * Callbacks for ad lifecycle events.
 */
public interface AdStateListener {
    void onAdLoaded(ErrorInfo errorInfo);

    /**
     * @param errorInfo The error information indicating the reason for the failed ad.
     */
    void onAdFailed(ErrorInfo errorInfo);

    void onAdOpened();

    void onAdResumed();
    void onAdPaused();

    void onAdVisibilityChanged(boolean isVisible);

    void onAdStopped();

    void onAdReset();

    void onAdReleased();

}
