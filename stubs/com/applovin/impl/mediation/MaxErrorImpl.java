// Stand-in for AppLovin MAX MaxErrorImpl: the SDK's own error for a failed load or show.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

public class MaxErrorImpl implements MaxError {
    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Fixed zero here; the library reports the mediated network's own error code.
     */
    @Override
    public int getMediatedNetworkErrorCode() {
        return 0;
    }

    @Override
    public String getMediatedNetworkErrorMessage() {
        return "";
    }

    @Override
    public String getAdLoadFailureInfo() {
        return "";
    }

    @Override
    public long getRequestLatencyMillis() {
        return 0;
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }
}
