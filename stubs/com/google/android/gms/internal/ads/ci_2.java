// Stand-in for Google Mobile Ads' obfuscated ci_2: the loaded AppOpenAd; b holds its full screen
// callback. A show displays nothing and reports shown, then dismissed, on the main looper.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class ci_2 extends AppOpenAd {
    public final String adUnitId;
    public final Callbacks b = new Callbacks();
    private boolean shown;

    public ci_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = b.b;
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    /** The full screen callback the ad reports to. */
    public static final class Callbacks {
        public FullScreenContentCallback b;
    }
}
