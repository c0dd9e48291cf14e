// Stand-in for Google Mobile Ads AppOpenAd: loads answer no fill (on the main looper) unless a
// test calls setNextLoadFills(true); a filled ad is a ci_2 that shows and is closed at once.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.ci_2;

public abstract class AppOpenAd {
    private static boolean nextLoadFills;

    public static synchronized void setNextLoadFills(boolean fills) {
        nextLoadFills = fills;
    }

    private static synchronized boolean takeFill() {
        boolean fills = nextLoadFills;
        nextLoadFills = false;
        return fills;
    }

    /**
     * Checks nothing here; the SDK's load rejects a null context, ad unit id or request, and calls
     * made off the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        boolean fills = takeFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                callback.onAdLoaded(new ci_2(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public abstract void show(Activity activity);
}
