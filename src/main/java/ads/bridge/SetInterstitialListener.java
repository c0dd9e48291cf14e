/*
 * Takes an InterstitialAd at index 0 and an InterstitialListener at index 1, sets that listener on
 * the ad and returns null. Wrong types, or fewer than two elements, make it throw.
 */
package ads.bridge;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class SetInterstitialListener implements AdFunction {
    @Override 
    public final Object invoke(ArrayList list, TypedHolder context) {
        ((InterstitialAd) list.get(0)).setListener((InterstitialListener) list.get(1));
        return null;
    }
}
