// Stand-in for AppLovin MAX MaxError: the error a failed load or show reports.
package com.applovin.mediation;

public interface MaxError {
    /**
     * The library keeps these codes in MaxErrorCode, not on MaxError.
     */
    int NO_FILL = 204;
    int AD_NOT_READY = -24;

    int getCode();

    String getMessage();

    int getMediatedNetworkErrorCode();

    String getMediatedNetworkErrorMessage();

    String getAdLoadFailureInfo();

    long getRequestLatencyMillis();

    MaxAdWaterfallInfo getWaterfall();
}
