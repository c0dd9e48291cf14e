/*
 * Listener with two roles. As a MaxAdListener it drives an AppLovinAppOpenManager's flags, result
 * listener and close callback through load, display and hide events. As a PageLoadListener it
 * forwards page-finished events to a MediationAdapter. A callback reached with an owner of the
 * other type throws ClassCastException. RecoveryBlock.adShowing is set on display and cleared on
 * hide or display failure.
 */
package solrivia;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.gms.internal.ads.az;

import java.util.Date;
import java.util.Objects;

import callback.AdResult;
import app.util2.AppUtils;
import ads.bridge.TaggedWrapper;
import mediation.MediationAdapter;
import splash.SearchTextWatcher;
import web.PageLoadListener;

/**
 * owner is cast in each callback. onPageFinished expects a MediationAdapter, while the Max
 * callbacks expect an AppLovinAppOpenManager.
 */
public final class AppLovinOpenAdListener implements MaxAdListener, PageLoadListener {
    public final Object owner;

    public AppLovinOpenAdListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(int value, String text, String extra, boolean flag) {
        // X is called on the adapter's eventListener only when one is set; the page arguments are
        // not used.
        az eventListener = ((MediationAdapter)this.owner).eventListener;
        if (eventListener != null) {
            eventListener.X();
        }

    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        String.valueOf(error);
        TaggedWrapper callback = ((AppLovinAppOpenManager)this.owner).callback;
        if (callback != null) {
            // The close callback's target must be a SearchTextWatcher; a display failure
            // dispatches result code -3, and a normal hide dispatches 3.
            SearchTextWatcher watcher = (SearchTextWatcher)callback.target;
            watcher.resultCode = -3;
            watcher.dispatch();
            ((AppLovinAppOpenManager)this.owner).callback = null;
        }

        // shown is cleared before loadAd so that the reload right after a failed display is not
        // blocked.
        RecoveryBlock.instance.adShowing = false;
        AppLovinAppOpenManager manager = (AppLovinAppOpenManager)this.owner;
        manager.shown = false;
        manager.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Clearing shown here lets the next loadAd, such as the one in onAdHidden, start a new
        // request.
        RecoveryBlock.instance.adShowing = true;
        ((AppLovinAppOpenManager)this.owner).shown = false;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        TaggedWrapper callback = ((AppLovinAppOpenManager)this.owner).callback;
        if (callback != null) {
            SearchTextWatcher watcher = (SearchTextWatcher)callback.target;
            watcher.resultCode = 3;
            watcher.dispatch();
            ((AppLovinAppOpenManager)this.owner).callback = null;
        }

        // adShowing is cleared before the reload, so show calls made from here on are not
        // suppressed.
        RecoveryBlock.instance.adShowing = false;
        ((AppLovinAppOpenManager)this.owner).loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Objects.toString(error);
        AdResult listener = ((AppLovinAppOpenManager)this.owner).listener;
        if (listener != null) {
            listener.onResult(false);
        }

        ((AppLovinAppOpenManager)this.owner).loading = false;
        // Trace: retryCount 0 and code 500 give 1 and a loadAd; a second failure sees 1 and resets
        // it to 0 without loading; codes 204 and -5001 reset it at once.
        int code = error.getCode();
        // Retry once, except for error codes 204 and -5001
        if (code != 204 && code != -5001) {
            int retries = ((AppLovinAppOpenManager)this.owner).retryCount;
            if (retries == 1) {
                ((AppLovinAppOpenManager)this.owner).retryCount = 0;
            } else {
                ((AppLovinAppOpenManager)this.owner).retryCount = retries + 1;
                ((AppLovinAppOpenManager)this.owner).loadAd();
            }
        } else {
            ((AppLovinAppOpenManager)this.owner).retryCount = 0;
        }

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdResult listener = ((AppLovinAppOpenManager)this.owner).listener;
        if (listener != null) {
            listener.onResult(true);
        }

        ((AppLovinAppOpenManager)this.owner).getClass();
        // Logs a fixed event name on each successful load, whatever the MaxAd is.
        AppUtils.logAdEvent("OpenApp_AdLoadResult_AdMob_Interstitial_YOUR_MAX_AD_UNIT_ID_OK");
        ((AppLovinAppOpenManager)this.owner).loading = false;
        ((AppLovinAppOpenManager)this.owner).shown = true;
        new Date().getTime();
        ((AppLovinAppOpenManager)this.owner).getClass();
        ((AppLovinAppOpenManager)this.owner).retryCount = 0;
    }
}
