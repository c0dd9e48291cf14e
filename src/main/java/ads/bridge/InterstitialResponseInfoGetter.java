/*
 * Returns the response info of the interstitial ad at index 0, fetched through ArgUtils.getArg
 * with the InterstitialAd class.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class InterstitialResponseInfoGetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        InterstitialAd ad = (InterstitialAd) ArgUtils.getArg(args, 0, InterstitialAd.class);
        return ad.getResponseInfo();
    }
}
