/*
 * Returns the info object of the Yandex RewardedAd passed as the first argument, unchanged.
 */
package ads.bridge;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class RewardedAdInfoReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((RewardedAd) args.get(0)).getInfo();
    }
}
