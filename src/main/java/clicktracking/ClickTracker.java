/*
 * Holds the activity only through a weak reference, so tracking does not keep it alive.
 * activityReference.get() returns null once it has been collected.
 */
package clicktracking;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Tracks clicks on the views of one activity, which it holds weakly.
 */
public final class ClickTracker {
    public final WeakReference<Activity> activityReference;

    public ClickTracker(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }
}
