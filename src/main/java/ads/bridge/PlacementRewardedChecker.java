/*
 * Reports whether the Placement in the first argument is a rewarded-video placement, returned as a
 * boxed Boolean.
 */
package ads.bridge;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class PlacementRewardedChecker implements AdFunction {
    @Override
    public final Object call(ArrayList args, TypedHolder self) {
        return ((Placement) args.get(0)).isRewardedVideo();
    }
}
