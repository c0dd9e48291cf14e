/*
 * Adapts a Yandex interstitial ad to AdFunction by returning the info object of the first list
 * argument.
 */
package ads.bridge;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import app.holder.TypedHolder;

import java.util.ArrayList;

public final class InterstitialInfoProvider implements AdFunction {
    @Override
    public final Object getAdInfo(ArrayList args, TypedHolder holder) {
        // The holder is ignored; an empty list or a non-InterstitialAd first element makes this
        // throw.
        return ((InterstitialAd) args.get(0)).getInfo();
    }
}
