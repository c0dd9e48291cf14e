/*
 * Returns the image view of the native content ad view, which ArgUtils.getArg fetches from args
 * position 0 with that class.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class ImageViewGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        NativeContentAdView adView = (NativeContentAdView)ArgUtils.getArg(args, 0, NativeContentAdView.class);
        return adView.getImageView();
    }
}
