/*
 * Adapts UnifiedNativeAdView.getBodyView to AdFunction: it takes the view from the first argument
 * through ArgUtils.getArg and returns its body view.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class BodyViewGetter implements AdFunction {
    @Override
    public final Object invoke(final ArrayList list, final TypedHolder typedHolder) {
        return ((UnifiedNativeAdView) ArgUtils.getArg(list, 0, UnifiedNativeAdView.class)).getBodyView();
    }
}
