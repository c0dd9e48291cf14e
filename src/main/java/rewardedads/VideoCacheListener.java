/*
 * Receives the outcome of caching a rewarded video ad's assets. On success it builds an Ad for the
 * stored zone and type, registers that ad and a VideoAdCacheItem under the ad's session id in the
 * two global caches, and then asks a RewardedPresenterFactory for a presenter. It loads the
 * presenter when one is returned. Cache failures, and a missing presenter, end in the rewarded
 * ad's error path. Both callbacks do nothing while NextGenRewardedAd.b returns true for the ad.
 */
package rewardedads;

import com.smaato.sdk.ng.NextGen;
import com.smaato.sdk.ng.NextGenError;
import com.smaato.sdk.ng.NextGenErrorCode;
import com.smaato.sdk.ng.models.Ad;
import com.smaato.sdk.ng.models.EndCardData;
import com.smaato.sdk.ng.rewarded.NextGenRewardedAd;
import com.smaato.sdk.ng.rewarded.presenter.RewardedPresenterFactory;
import com.smaato.sdk.ng.utils.Logger;
import com.smaato.sdk.ng.utils.json.JsonOperations;
import com.smaato.sdk.ng.vpaid.VideoAdCacheItem;
import com.smaato.sdk.ng.vpaid.VideoAdProcessor;
import com.smaato.sdk.ng.vpaid.response.AdParams;

import java.util.List;

public final class VideoCacheListener implements VideoAdProcessor.Listener {
    public final NextGenRewardedAd rewardedAd;
    public final String zoneId;
    public final Ad.AdType adType;

    public VideoCacheListener(NextGenRewardedAd nextGenRewardedAd, String zoneId, Ad.AdType adType) {
        this.rewardedAd = nextGenRewardedAd;
        this.zoneId = zoneId;
        this.adType = adType;
    }

    @Override
    public final void onCacheError(Throwable error) {
        NextGenRewardedAd nextGenRewardedAd = this.rewardedAd;
        if (!NextGenRewardedAd.b(nextGenRewardedAd)) {
            Logger.w(NextGenRewardedAd.a(), "onCacheError", error);
            nextGenRewardedAd.b(error);
        }
    }

    @Override
    public final void onCacheSuccess(AdParams adParams, String content, EndCardData endCardData, String extra, List list) {
        NextGenRewardedAd nextGenRewardedAd = this.rewardedAd;
        if (!NextGenRewardedAd.b(nextGenRewardedAd)) {
            // The om_vendors array is written into the ad's JSON only when the vendor list is
            // non-null and has at least one entry.
            if (!(list == null || list.isEmpty())) {
                JsonOperations.putStringArray(NextGenRewardedAd.c(nextGenRewardedAd), "om_vendors", list);
            }
            // hasEndCard is true only when the end-card list exists and is non-empty; a null list
            // counts as no end card.
            boolean hasEndCard = adParams.getEndCardList() != null && !adParams.getEndCardList().isEmpty();
            VideoAdCacheItem videoAdCacheItem = new VideoAdCacheItem(adParams, content, endCardData, extra);
            // The new Ad is built from this listener's zone id and type, so each cache success
            // replaces the ad with a fresh one.
            NextGenRewardedAd.a(nextGenRewardedAd, new Ad(15, this.zoneId, this.adType));
            NextGenRewardedAd.d(nextGenRewardedAd).setZoneId(NextGenRewardedAd.e(nextGenRewardedAd));
            NextGenRewardedAd.d(nextGenRewardedAd).setHasEndCard(hasEndCard);
            NextGenRewardedAd.f(nextGenRewardedAd);
            // The session id is read after setZoneId and setHasEndCard, so the object put into the
            // ad cache already carries both values; the two caches share this key.
            String sessionId = NextGenRewardedAd.d(nextGenRewardedAd).getSessionId();
            NextGen.getAdCache().put(sessionId, NextGenRewardedAd.d(nextGenRewardedAd));
            NextGen.getVideoAdCache().put(sessionId, videoAdCacheItem);
            NextGenRewardedAd.a(nextGenRewardedAd, new RewardedPresenterFactory(NextGenRewardedAd.a(nextGenRewardedAd), NextGenRewardedAd.e(nextGenRewardedAd)).createRewardedPresenter(NextGenRewardedAd.d(nextGenRewardedAd), nextGenRewardedAd, NextGenRewardedAd.h(nextGenRewardedAd).getIntegrationType(), NextGenRewardedAd.i(nextGenRewardedAd)));
            // The video listener is set before load so any callback raised during loading reaches
            // the rewarded ad; when g returns null, the ad is failed with UNSUPPORTED_ASSET
            // instead.
            if (NextGenRewardedAd.g(nextGenRewardedAd) != null) {
                NextGenRewardedAd.g(nextGenRewardedAd).setVideoListener(nextGenRewardedAd);
                NextGenRewardedAd.g(nextGenRewardedAd).load();
                return;
            }
            nextGenRewardedAd.b(new NextGenError(NextGenErrorCode.UNSUPPORTED_ASSET));
        }
    }
}
