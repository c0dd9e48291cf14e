/*
 * Lifecycle callbacks that record the last resumed activity in a volatile weak reference, so any
 * thread can read it and a destroyed activity is never kept alive by it. Each resume replaces the
 * reference, destroy clears it only when the destroyed activity is still the recorded one, and the
 * other callbacks do nothing.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the most recently resumed activity, weakly, for the show path.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private volatile WeakReference<Activity> current;

    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = current;
        // Null before any resume and also after the recorded activity has been garbage collected.
        return ref == null ? null : ref.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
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
        // If A resumed and then B resumed, destroying A leaves B recorded.
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }
}
