/*
 * Wraps one MaxInterstitialAd created for an IconPickActivity. loadInterstitial starts a load
 * unless the listener state is 1 or 2. showInterstitial asks a SkipCallback policy first, shows
 * the ad if it is ready, and otherwise may restart loading. When a LoadTiming is attached, the
 * time from load start to show goes to Firebase Analytics, but only if the ad's hash matches the
 * one recorded at load.
 */
package solrivia;

import android.os.Bundle;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import timing.LoadTiming;
import app.config.HttpResponse;

import io.beldato.xiconchanger.XicApp;
import io.beldato.xiconchanger.activity.IconPickActivity;

import app.ui2.ActivityStateHandler;

import ads.AdEventListener;

public final class InterstitialAdManager {
    public static final int UNSET_STATE = 0;
    public final HttpResponse backoff = new HttpResponse(13);
    public final InterstitialAdListener2 listener;
    public final AdEventListener stateHandler;
    public final MaxInterstitialAd interstitial;
    /**
     * The default policy is NoOpSkipCallback.instance, so the field is never null unless it is
     * reassigned.
     */
    public SkipCallback showPolicy = NoOpSkipCallback.instance;
    public LoadTiming loadTiming;

    public InterstitialAdManager(String placement, String id, IconPickActivity activity, ActivityStateHandler activityStateHandler) {
        this.stateHandler = activityStateHandler;
        this.listener = new InterstitialAdListener2(this, placement, id);
        this.interstitial = new MaxInterstitialAd(id, activity);
        this.interstitial.setListener(this.listener);
    }

    public final void loadInterstitial() {
        AdListenerBase adListener = this.listener;
        int state = adListener.state;
        // States 1 and 2 mean a load is already in progress or done
        if (state != 1 && state != 2) {
            MaxInterstitialAd interstitial = this.interstitial;
            interstitial.loadAd();
            // The listener's load runs after the SDK load starts, so the state it sets follows the
            // request.
            adListener.load();
            LoadTiming timing = this.loadTiming;
            if (timing != null) {
                timing.startTime = System.currentTimeMillis();
                // The ad's hash is recorded so that showInterstitial reports timing only for the
                // same interstitial object.
                timing.adHash = interstitial.hashCode();
            }
        }

    }

    public final boolean showInterstitial() {
        // The test is inverted: when isSkippable returns false, onSkip runs and nothing is shown;
        // the ad is shown only when it returns true.
        if (!this.showPolicy.isSkippable()) {
            this.showPolicy.onSkip();
            return false;
        } else {
            MaxInterstitialAd interstitial = this.interstitial;
            if (interstitial.isReady()) {
                interstitial.showAd();
                this.showPolicy.onToggle(true);
                LoadTiming timing = this.loadTiming;
                if (timing != null && interstitial.hashCode() == timing.adHash) {
                    Bundle bundle = new Bundle();
                    // Trace: a load started at 1000 ms and a show at 4500 ms log 3500 under the
                    // key internal.
                    bundle.putLong("internal", System.currentTimeMillis() - timing.startTime);
                    XicApp app = XicApp.instance;
                    FirebaseAnalytics.getInstance(app).a(bundle, "DEBUG_GALLERY_AD_LOAD_SHOW_INTERNAL");
                }

                return true;
            } else {
                // onToggle gets true after a show and false when the ad is not ready, so the
                // policy sees every show attempt that passed the skip check.
                this.showPolicy.onToggle(false);
                // In state 4 no reload is attempted. Otherwise the backoff retry count resets to 0
                // and a new load starts, unless state 1 or 2 blocks it.
                if (this.listener.state == 4) {
                    return false;
                } else {
                    this.backoff.retryCount = 0;
                    this.loadInterstitial();
                    return false;
                }
            }
        }
    }
}
