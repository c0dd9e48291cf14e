/*
 * Ties a MAX banner view to its activity's lifecycle: auto-refresh runs while the activity is
 * started and stops when it is stopped. With hideOnPause, the banner listener's current view is
 * used and is also shown or hidden; otherwise the view given here is used. On destroy it destroys
 * the container's ad views, clears the listener's view and unregisters itself. Events act only
 * while the ad view is still a child of the container.
 */
package solrivia;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAdView;

import app.util2.AppUtils;

public final class AdViewLifecycleObserver implements LifecycleEventObserver {

    public final MaxAdView adView;

    public final ViewGroup container;

    public final AppCompatActivity activity;

    public final BannerAdListener2 banner;

    public final boolean hideOnPause;

    public AdViewLifecycleObserver(MaxAdView adView, ViewGroup container, AppCompatActivity activity,
                                   boolean hideOnPause, BannerAdListener2 banner) {
        this.adView = adView;
        this.container = container;
        this.activity = activity;
        this.hideOnPause = hideOnPause;
        this.banner = banner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MaxAdView adView = this.adView;
        ViewGroup container = this.container;
        ComponentActivity activity = this.activity;
        // After the ad view leaves the container, only destroy does anything, and it just removes
        // this observer from the lifecycle.
        if (adView.getParent() != container) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                activity.getLifecycle().removeObserver(this);
            }
            return;
        }
        switch (event) {
            case ON_START: {
                if (hideOnPause) {
                    // The listener's view becomes null after destroy, so start and stop do nothing
                    // from then on.
                    MaxAdView adView_ = banner.adView;
                    if (adView_ == null) {
                        break;
                    }
                    adView_.setVisibility(View.VISIBLE);
                    adView_.startAutoRefresh();
                } else {
                    adView.startAutoRefresh();
                }
                break;
            }
            case ON_STOP: {
                if (hideOnPause) {
                    MaxAdView banner_ = this.banner.adView;
                    if (banner_ == null) {
                        break;
                    }
                    banner_.setVisibility(View.GONE);
                    banner_.stopAutoRefresh();
                } else {
                    adView.stopAutoRefresh();
                }
                break;
            }
            case ON_DESTROY: {
                // banner.adView is cleared after destruction so later reads of it see null rather
                // than the destroyed view.
                AppUtils.destroyAdViews(container);
                BannerAdListener2 banner_ = this.banner;
                banner_.adView = null;
                activity.getLifecycle().removeObserver(this);
                break;
            }
        }
    }
}
