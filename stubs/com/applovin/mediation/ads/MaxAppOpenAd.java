// Stand-in for AppLovin MAX MaxAppOpenAd: loads answer no fill (on the main looper) unless a
// test calls setNextLoadFills(true); a filled ad shows and is closed at once.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxError;

public class MaxAppOpenAd {
    private static boolean nextLoadFills;

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    /** For tests: the next app open load fills. */
    public static synchronized void setNextLoadFills(boolean fills) {
        nextLoadFills = fills;
    }

    private static synchronized boolean takeFill() {
        boolean fills = nextLoadFills;
        nextLoadFills = false;
        return fills;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library, no request goes out, and a fill always names AppLovin as its network.
     */
    public void loadAd() {
        boolean fills = takeFill();
        mainHandler.post(() -> {
            MaxAdListener current = listener;
            if (fills) {
                loadedAd = new MaxAd(adUnitId, "AppLovin");
                if (current != null) {
                    current.onAdLoaded(loadedAd);
                }
            } else if (current != null) {
                current.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxError.NO_FILL, "No Fill"));
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * The placement is ignored here, while the library attaches it to the shown ad for reporting.
     */
    public void showAd(String placement) {
        MaxAd ad = loadedAd;
        loadedAd = null;
        mainHandler.post(() -> {
            MaxAdListener current = listener;
            if (current == null) {
                return;
            }
            if (ad == null) {
                current.onAdDisplayFailed(new MaxAd(adUnitId, ""), new MaxErrorImpl(MaxError.AD_NOT_READY, "Ad not ready"));
                return;
            }
            // Unlike the library, no ad is put on screen, so onAdClicked is never called.
            current.onAdDisplayed(ad);
            current.onAdHidden(ad);
        });
    }
}
