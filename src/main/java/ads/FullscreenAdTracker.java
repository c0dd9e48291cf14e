package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.google.android.gms.ads.AdActivity;

/**
 * Keeps the fullscreen ad activity that is open right now, so a screen can close it when its own
 * work is done behind the ad.
 */
public final class FullscreenAdTracker implements Application.ActivityLifecycleCallbacks {
    public static final FullscreenAdTracker instance = new FullscreenAdTracker();
    public Activity adActivity;

    public static boolean isAdActivity(Activity activity) {
        return activity instanceof AppLovinFullscreenActivity || activity instanceof AdActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isAdActivity(activity)) {
            this.adActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == this.adActivity) {
            this.adActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
