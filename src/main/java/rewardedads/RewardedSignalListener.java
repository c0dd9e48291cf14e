/*
 * Receives the result of signal-data processing for a rewarded ad. Errors go to the ad's error
 * path, and a non-null Ad goes to prepareAd.
 */
package rewardedads;

import com.smaato.sdk.ng.models.Ad;
import com.smaato.sdk.ng.rewarded.NextGenRewardedAd;
import com.smaato.sdk.ng.utils.SignalDataProcessor;

public final class RewardedSignalListener implements SignalDataProcessor.Listener {
    public final NextGenRewardedAd rewardedAd;

    public RewardedSignalListener(NextGenRewardedAd nextGenRewardedAd) {
        this.rewardedAd = nextGenRewardedAd;
    }

    @Override
    public final void onError(Throwable error) {
        this.rewardedAd.b(error);
    }

    @Override
    public final void onProcessed(Ad ad) {
        // A null ad is dropped: neither prepareAd nor the error path runs, so the rewarded ad gets
        // no callback at all.
        if (ad != null) {
            this.rewardedAd.prepareAd(ad);
        }
    }
}
