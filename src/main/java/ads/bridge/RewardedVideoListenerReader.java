/*
 * Returns the listener set on the RewardedVideoAd at position 0, taken through ArgUtils.getArg
 * with the expected class.
 */
package ads.bridge;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class RewardedVideoListenerReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((RewardedVideoAd) ArgUtils.getArg(args, 0, RewardedVideoAd.class)).getRewardedVideoAdListener();
    }
}
