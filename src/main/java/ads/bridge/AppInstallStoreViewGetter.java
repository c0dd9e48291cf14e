/*
 * Returns the store view of the native app-install ad view, which ArgUtils.getArg fetches from
 * args position 0 with the expected class.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class AppInstallStoreViewGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        NativeAppInstallAdView adView = (NativeAppInstallAdView)ArgUtils.getArg(args, 0, NativeAppInstallAdView.class);
        return adView.getStoreView();
    }
}
