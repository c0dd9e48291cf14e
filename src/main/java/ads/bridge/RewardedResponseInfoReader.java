/*
 * Returns the response info of a rewarded ad, taken as the first raw parameter through
 * ArgUtils.getItem.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import app.holder.TypedHolder;

import java.util.ArrayList;

public final class RewardedResponseInfoReader implements AdExtractor {

    @Override
    public Object extract(ArrayList rawParams, TypedHolder holder) {
        RewardedAd rewardedAd = (RewardedAd) ArgUtils.getItem(rawParams, 0, RewardedAd.class);
        return rewardedAd.getResponseInfo();
    }
}
