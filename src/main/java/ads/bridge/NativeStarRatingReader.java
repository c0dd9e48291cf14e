/*
 * Returns the star-rating view of the UnifiedNativeAdView at position 0. The view is fetched
 * through ArgUtils.getArg with the expected class rather than by a bare list read.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class NativeStarRatingReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((UnifiedNativeAdView) ArgUtils.getArg(args, 0, UnifiedNativeAdView.class)).getStarRatingView();
    }
}
