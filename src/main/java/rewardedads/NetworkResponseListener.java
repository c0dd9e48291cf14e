/*
 * Handles the HTTP reply to a rewarded ad's markup request. A failure becomes an INVALID_ASSET
 * error on the ad. A success hands the body to the ad's static helper, and a non-empty body is
 * also passed to prepareCustomMarkup with the stored markup.
 */
package rewardedads;

import android.text.TextUtils;

import com.smaato.sdk.ng.NextGenError;
import com.smaato.sdk.ng.NextGenErrorCode;
import com.smaato.sdk.ng.network.NGSDKHttpClient;
import com.smaato.sdk.ng.rewarded.NextGenRewardedAd;
import com.smaato.sdk.ng.utils.Logger;

import java.util.Map;

public final class NetworkResponseListener implements NGSDKHttpClient.Listener {
    public final NextGenRewardedAd rewardedAd;
    public final String adId;
    public final long startTime;
    public final String markup;

    public NetworkResponseListener(NextGenRewardedAd nextGenRewardedAd, String adId, String markup, long startTime) {
        this.rewardedAd = nextGenRewardedAd;
        this.adId = adId;
        this.startTime = startTime;
        this.markup = markup;
    }

    @Override
    public final void onFailure(Throwable error) {
        Logger.e(NextGenRewardedAd.a(), "Request failed: " + error.toString());
        // Every failure maps to the same INVALID_ASSET code; the Throwable itself only reaches the
        // log line.
        NextGenError nextGenError = new NextGenError(NextGenErrorCode.INVALID_ASSET);
        this.rewardedAd.b(nextGenError);
    }

    @Override
    public final void onFinally(String message, int code) {
        // Passes this listener, the message and the code to a static helper in the network
        // package.
        com.smaato.sdk.ng.network.e_2.a(this, message, code);
    }

    @Override
    public final void onSuccess(String response, Map headers) {
        String adId = this.adId;
        long startTime = this.startTime;
        NextGenRewardedAd nextGenRewardedAd = this.rewardedAd;
        // The helper runs before the emptiness check, so it also sees empty or null responses.
        NextGenRewardedAd.a(nextGenRewardedAd, adId, response, startTime);
        // TextUtils.isEmpty treats both null and "" as empty, so prepareCustomMarkup only runs
        // with a real body.
        if (!TextUtils.isEmpty(response)) {
            nextGenRewardedAd.prepareCustomMarkup(this.markup, response);
        }
    }
}
