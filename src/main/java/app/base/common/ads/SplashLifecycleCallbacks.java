package app.base.common.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The splash ad's app-wide lifecycle callbacks, registered once at start together with the time
 * the app started (uptime millis).
 */
public final class SplashLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "SplashLifecycleCallbacks";
    public static final SplashLifecycleCallbacks instance = new SplashLifecycleCallbacks();

    public long appStartTime;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
