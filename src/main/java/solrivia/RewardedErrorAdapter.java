/*
 * A MaxError that carries its rewarded ad's timeout code with empty, zero or null details. When
 * one is handed to RewardedAdBase.onAdLoadFailed, the timeout message is shown.
 */
package solrivia;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

public final class RewardedErrorAdapter implements MaxError {

    public final RewardedAdBase ad;

    public RewardedErrorAdapter(RewardedAdBase ad) {
        this.ad = ad;
    }

    @Override
    public int getCode() {
        // Read from the ad, so the two codes always match.
        return ad.timeoutErrorCode;
    }

    @Override
    public String getMessage() {
        return "";
    }

    @Override
    public int getMediatedNetworkErrorCode() {
        return 0;
    }

    @Override
    public String getMediatedNetworkErrorMessage() {
        return null;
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
