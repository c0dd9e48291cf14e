/*
 * Returns the store view of the unified native ad view that ArgUtils.getArg reads from args index
 * 0.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class StoreViewGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView)ArgUtils.getArg(args, 0, UnifiedNativeAdView.class);
        return adView.getStoreView();
    }
}
