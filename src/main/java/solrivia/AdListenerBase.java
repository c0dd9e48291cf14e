/*
 * Common MAX ad listener that keeps a numeric state and logs one analytics event per ad callback.
 * Event names join placement, step, MAX, format, ad unit and OK or Error with underscores.
 * Failures also log an AdErrorInfo with the error details. Subclasses call these methods through
 * super and add their own handling.
 */
package solrivia;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.util2.AppUtils;

import app.ads.AdErrorInfo;

public abstract class AdListenerBase implements MaxAdListener {

    public final String adUnitId;

    public final String format;

    public final String placement;

    /**
     * 1 means load requested, 2 loaded, 3 load failed, 4 shown and 5 show failed. It stays 0 until
     * load is called.
     */
    public int state;

    /**
     * Raised only in onAdLoadFailed. Rewarded ads read it so that, when retrying, they log only
     * the first failure.
     */
    public int loadFailures;

    /**
     * Not read here. Rewarded subclasses use this field and retryEnabled to schedule a load
     * timeout.
     */
    public long timeoutMillis;

    public boolean retryEnabled;

    public AdListenerBase(String placement, String format, String adUnitId) {
        this.placement = placement;
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public void load() {
        state = 1;
        // Example: placement DarkMode, format Rewarded and unit U give
        // DarkMode_AdLoadRequest_MAX_Rewarded_U_OK.
        String eventName = placement + "_AdLoadRequest_MAX_" + format + "_" + adUnitId + "_OK";
        AppUtils.logAdEvent(eventName);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        String eventName = placement + "_AdClick_MAX_" + format + "_" + adUnitId + "_OK";
        AppUtils.logAdEvent(eventName);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        state = 5;

        String eventName = placement + "_AdShowResult_MAX_" + format + "_" + adUnitId + "_Error";
        AppUtils.logAdEvent(eventName);
        AdErrorInfo adError = new AdErrorInfo(error.getCode(), error.getMessage(), ad.getNetworkName(),
            error.getMediatedNetworkErrorCode(), error.getMediatedNetworkErrorMessage());
        AppUtils.logAdError(eventName, adError);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        state = 4;

        String eventName = placement + "_AdShowResult_MAX_" + format + "_" + adUnitId + "_OK";
        AppUtils.logAdEvent(eventName);
    }

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loadFailures++;
        state = 3;

        // Uses the configured unit rather than the adUnitId argument, so the name matches the
        // request event.
        String eventName = placement + "_AdLoadResult_MAX_" + format + "_" + this.adUnitId + "_Error";
        AppUtils.logAdEvent(eventName);
        // No MaxAd exists on a load failure, so the network name is empty.
        AdErrorInfo adError = new AdErrorInfo(error.getCode(), error.getMessage(), "",
            error.getMediatedNetworkErrorCode(), error.getMediatedNetworkErrorMessage());
        AppUtils.logAdError(eventName, adError);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        state = 2;

        String eventName = placement + "_AdLoadResult_MAX_" + format + "_" + adUnitId + "_OK";
        AppUtils.logAdEvent(eventName);
    }
}
