package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdErrorInfo;
import app.util2.AppUtils;

/**
 * Logs the events of an AdMob banner under its placement and ad unit, as the MAX listeners do.
 */
public final class e_2 extends AdListener {
    public final int kind;
    public final String placement;
    public final String adUnitId;

    public e_2(int kind, String placement, String adUnitId) {
        this.kind = kind;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked() {
        AppUtils.logAdEvent(placement + "_AdClick_AdMob_Banner_" + adUnitId + "_OK");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String eventName = placement + "_AdLoadResult_AdMob_Banner_" + adUnitId + "_Error";
        AppUtils.logAdEvent(eventName);
        AppUtils.logAdError(eventName, new AdErrorInfo(loadAdError.getCode(), loadAdError.getMessage(), "", 0, ""));
    }

    @Override
    public void onAdImpression() {
        AppUtils.logAdEvent(placement + "_AdShowResult_AdMob_Banner_" + adUnitId + "_OK");
    }

    @Override
    public void onAdLoaded() {
        AppUtils.logAdEvent(placement + "_AdLoadResult_AdMob_Banner_" + adUnitId + "_OK");
    }
}
