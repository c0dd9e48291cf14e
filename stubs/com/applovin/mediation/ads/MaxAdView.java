// Stand-in for AppLovin MAX MaxAdView: an empty banner view whose loads answer no fill
// (on the main looper) unless a test calls setNextLoadFills(true).
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private static boolean nextLoadFills;

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private String placement;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /** For tests: the next banner load fills. */
    public static synchronized void setNextLoadFills(boolean fills) {
        nextLoadFills = fills;
    }

    private static synchronized boolean takeFill() {
        boolean fills = nextLoadFills;
        nextLoadFills = false;
        return fills;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    /**
     * Unlike the library, no request goes out, and a fill always names AppLovin as its network.
     */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        boolean fills = takeFill();
        mainHandler.post(() -> {
            MaxAdViewAdListener current = listener;
            if (destroyed || current == null) {
                return;
            }
            if (fills) {
                current.onAdLoaded(new MaxAd(adUnitId, "AppLovin"));
            } else {
                current.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxError.NO_FILL, "No Fill"));
            }
        });
    }

    /**
     * Only a flag here; the library's banner reloads itself on a timer while auto refresh is on,
     * but this stub never loads again.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefreshing() {
        return autoRefresh;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
