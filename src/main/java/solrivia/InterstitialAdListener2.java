/*
 * Logs interstitial events through the base, forwards each one to the manager's optional
 * stateHandler, and asks the manager to reload. The manager's backoff.retryCount is the shared
 * retry budget. Closing the ad or failing to show it resets the count and loads again, while load
 * failures retry a limited number of times.
 */
package solrivia;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import app.config.HttpResponse;

import ads.AdEventListener;

/**
 * Interstitial listener that reports to the manager's state handler and reloads through the manager.
 */
public final class InterstitialAdListener2 extends AdListenerBase {

    public final InterstitialAdManager controller;

    public InterstitialAdListener2(InterstitialAdManager controller, String placement, String adUnitId) {
        super(placement, "Interstitial", adUnitId);
        this.controller = controller;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        super.onAdClicked(ad);

        AdEventListener listener = controller.stateHandler;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        String.valueOf(error);
        super.onAdDisplayFailed(ad, error);

        InterstitialAdManager controller = this.controller;
        AdEventListener listener = controller.stateHandler;
        if (listener != null) {
            listener.onAdFailed();
        }

        // A display failure resets the budget, so the next load gets its full retries.
        controller.backoff.retryCount = 0;
        controller.loadInterstitial();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        super.onAdDisplayed(ad);

        AdEventListener listener = this.controller.stateHandler;
        if (listener != null) {
            listener.onAdDisplayed();
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The base is not called, so closing the ad logs nothing.
        InterstitialAdManager controller = this.controller;
        AdEventListener listener = controller.stateHandler;
        if (listener != null) {
            listener.onAdHidden();
        }
        controller.backoff.retryCount = 0;
        controller.loadInterstitial();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        String.valueOf(error);
        super.onAdLoadFailed(adUnitId, error);

        InterstitialAdManager controller = this.controller;
        AdEventListener listener = controller.stateHandler;
        if (listener != null) {
            listener.onAdFailed();
        }
        HttpResponse backoff = controller.backoff;
        // Example: a count of 0 becomes 1 and reloads, 1 becomes 2 and reloads, and at 2 it stops,
        // giving three attempts in all until the count is reset.
        if (backoff.retryCount < 2) {
            backoff.retryCount = backoff.retryCount + 1;
            controller.loadInterstitial();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        super.onAdLoaded(ad);

        AdEventListener listener = this.controller.stateHandler;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
