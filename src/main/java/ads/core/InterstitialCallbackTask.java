/*
 * Runs one interstitial callback step for a ShowPresenter, and mode picks the step: 0 is
 * dismissed, 1 is report then destroy, 2 is shown and any other value is clicked. The event modes
 * read the presenter's AdInfoHolder, log a trace line with its ad info and forward the event to
 * the holder's listener if one is set. The destroy mode hands the presenter's analytics to a
 * reporter before calling the static destroyAd.
 */
package ads.core;

import com.google.android.gms.internal.ads.nc_2;
import interstitial.AdInfo;
import interstitial.AdInfoHolder;
import interstitial.InterstitialListener;
import java.util.ArrayList;
import app.logging.LogTag;

public final class InterstitialCallbackTask implements Runnable {
    public final ShowPresenter adController;
    public final int mode;

    public InterstitialCallbackTask(ShowPresenter adController, int mode) {
        this.mode = mode;
        this.adController = adController;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                final AdInfoHolder adInfoHolder = (AdInfoHolder) adController.lazyHolder;
                // A null holder means there is no ad info yet, so the event is dropped without
                // logging.
                if (adInfoHolder != null) {
                    // The stored ad info must be an AdInfo at runtime, or this cast throws
                    // ClassCastException.
                    final AdInfo adInfo = (AdInfo) adInfoHolder.adInstance.adInfo;
                    final String concat = "InterstitialAdListener onInterstitialAdDismissed adInfo: ".concat(String.valueOf(adInfo));
                    LogTag.CALLBACK.logTraceMessage(concat);
                    final InterstitialListener listener = adInfoHolder.listener;
                    // With no listener set, the event is still logged but is not delivered.
                    if (listener != null) {
                        listener.onInterstitialAdDismissed(adInfoHolder);
                    }
                }
            }
            case 1 ->
            {
                // A new reporter is created on every run and fed the analytics before the destroy,
                // so the report is made even if destroyAd throws.
                final nc_2 reporter = new nc_2(new ArrayList<>(), 112);
                final ShowPresenter showPresenter = adController;
                reporter.b(showPresenter.analytics);
                final AdEventHandler networkDestroyer = showPresenter.networkDestroyAPI;
                final AdRequest2 adInstance = showPresenter.adInstance;
                // getClass forces a NullPointerException when the destroyer is null, even though
                // destroyAd is static and gets only the ad instance.
                networkDestroyer.getClass();
                AdEventHandler.destroyAd(adInstance);
            }
            case 2 -> {
                final AdInfoHolder adInfoHolder1 = (AdInfoHolder) adController.lazyHolder;
                if (adInfoHolder1 != null) {
                    final AdInfo adInfo1 = (AdInfo) adInfoHolder1.adInstance.adInfo;
                    final String concat2 = "InterstitialAdListener onInterstitialAdShown adInfo: ".concat(String.valueOf(adInfo1));
                    LogTag.CALLBACK.logTraceMessage(concat2);
                    final InterstitialListener listener1 = adInfoHolder1.listener;
                    if (listener1 != null) {
                        listener1.onInterstitialAdShown(adInfoHolder1);
                    }
                }
            }
            // Every mode above 2, and any negative mode, is handled as a click.
            default -> {
                final AdInfoHolder adInfoHolder2 = (AdInfoHolder) adController.lazyHolder;
                if (adInfoHolder2 != null) {
                    final AdInfo adInfo2 = (AdInfo) adInfoHolder2.adInstance.adInfo;
                    final String concat3 = "InterstitialAdListener onInterstitialAdClicked adInfo: ".concat(String.valueOf(adInfo2));
                    LogTag.CALLBACK.logTraceMessage(concat3);
                    final InterstitialListener listener2 = adInfoHolder2.listener;
                    if (listener2 != null) {
                        listener2.onInterstitialAdClicked(adInfoHolder2);
                    }
                }
            }
        }
    }
}
