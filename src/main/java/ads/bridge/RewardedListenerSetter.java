/*
 * Sets the listener from the second argument on the OguryRewardedAd in the first argument and
 * returns null, since the call has no result.
 */
package ads.bridge;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class RewardedListenerSetter implements AdFunction {
    @Override
    public final Object call(ArrayList args, TypedHolder self) {
        ((OguryRewardedAd) args.get(0)).setListener((OguryRewardedAdListener) args.get(1));
        return null;
    }
}
