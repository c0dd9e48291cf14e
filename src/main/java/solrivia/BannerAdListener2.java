/*
 * Banner listener that, on load, reveals the hosting container and tells an optional
 * AdEventListener. Clicks are logged by the base and also forwarded. The adView field holds the
 * banner view; AdViewLifecycleObserver reads it on start and stop and sets it to null on destroy.
 */
package solrivia;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

import ads.AdEventListener;

import app.util.IconPackUtils;

public final class BannerAdListener2 extends AdListenerBase implements MaxAdViewAdListener {

    public final AppCompatActivity activity;

    public final ViewGroup container;

    public final AdEventListener listener;

    public MaxAdView adView;

    public BannerAdListener2(String placement, String adUnitId, AppCompatActivity activity,
                             ViewGroup container, AdEventListener listener) {
        super(placement, "Banner", adUnitId);
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        super.onAdClicked(ad);

        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {}

    @Override
    public final void onAdExpanded(MaxAd ad) {}

    /**
     * The base is not called here, so no load-result event is logged and the state stays as it
     * was.
     */
    @Override
    public final void onAdLoaded(MaxAd ad) {
        AppCompatActivity activity = this.activity;
        // Loads that arrive after the activity is closing or gone are dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ViewGroup container = this.container;
        if (container == null
            || IconPackUtils.isAdFree(activity.getApplicationContext())) {
            return;
        }
        // The listener hears onAdLoaded only when this load makes the container visible. Refreshes
        // into an already visible container are silent.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);

            AdEventListener listener = this.listener;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }
}
