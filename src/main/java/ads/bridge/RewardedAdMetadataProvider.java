/*
 * Returns the ad metadata of the RewardedAd at argument index 0, fetched through ArgUtils.getArg
 * with RewardedAd as the expected class.
 */
package ads.bridge;

import app.holder.TypedHolder;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardedAdMetadataProvider implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder receiverRef) {
        return ((RewardedAd) ArgUtils.getArg(args, 0, RewardedAd.class)).getAdMetadata();
    }
}
