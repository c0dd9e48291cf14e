// Stand-in for AppLovin MAX MaxRewardedAd: loads answer no fill (on the main looper) unless a test
// calls setNextLoadFills(true); a filled ad shows, rewards only after setNextShowRewards(true), and closes.
// A test's setNextLoadDelay makes the next load answer late, as on a slow network.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private static boolean nextLoadFills;
    private static boolean nextShowRewards;
    private static long nextLoadDelayMillis;

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private MaxAd loadedAd;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd instance = instances.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, instance);
        }
        return instance;
    }

    /** For tests: the next rewarded load fills. */
    public static synchronized void setNextLoadFills(boolean fills) {
        nextLoadFills = fills;
    }

    /** For tests: the next shown rewarded ad grants its reward. */
    public static synchronized void setNextShowRewards(boolean rewards) {
        nextShowRewards = rewards;
    }

    /** For tests: the next rewarded load answers only after this many milliseconds. */
    public static synchronized void setNextLoadDelay(long millis) {
        nextLoadDelayMillis = millis;
    }

    private static synchronized long takeDelay() {
        long delay = nextLoadDelayMillis;
        nextLoadDelayMillis = 0;
        return delay;
    }

    private static synchronized boolean takeFill() {
        boolean fills = nextLoadFills;
        nextLoadFills = false;
        return fills;
    }

    private static synchronized boolean takeReward() {
        boolean rewards = nextShowRewards;
        nextShowRewards = false;
        return rewards;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Each test flag is read and reset when a load or show starts, so it holds for that one call
     * only; the real SDK fetches an ad over the network instead.
     */
    public void loadAd() {
        boolean fills = takeFill();
        mainHandler.postDelayed(() -> {
            MaxRewardedAdListener current = listener;
            if (fills) {
                loadedAd = new MaxAd(adUnitId, "AppLovin");
                if (current != null) {
                    current.onAdLoaded(loadedAd);
                }
            } else if (current != null) {
                current.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxError.NO_FILL, "No Fill"));
            }
        }, takeDelay());
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * Display, reward and hide all come at once in one main-looper task with no real playback, and
     * the reward has an empty label and zero amount.
     */
    public void showAd(String placement) {
        MaxAd ad = loadedAd;
        loadedAd = null;
        boolean rewards = ad != null && takeReward();
        mainHandler.post(() -> {
            MaxRewardedAdListener current = listener;
            if (current == null) {
                return;
            }
            if (ad == null) {
                current.onAdDisplayFailed(new MaxAd(adUnitId, ""), new MaxErrorImpl(MaxError.AD_NOT_READY, "Ad not ready"));
                return;
            }
            current.onAdDisplayed(ad);
            if (rewards) {
                current.onUserRewarded(ad, new MaxReward("", 0));
            }
            current.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
        loadedAd = null;
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (MaxRewardedAd.class) {
            instances.remove(adUnitId);
        }
    }
}
