/*
 * Which constructor ran decides which field group is filled, and the other group stays null.
 * loadingView is never set by a constructor, so it is assigned afterwards.
 */
package app.bridge;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * One of two holders: a field search (settings, fieldSource, filter) or a loading panel shown over
 * an activity (activity, loadingView, windowManager).
 */
public final class ConfigRef {
    public Object settings;
    public Object fieldSource;
    public Object filter;
    public Object activity;
    public Object loadingView;
    public Object windowManager;

    public ConfigRef(Object settings, Object fieldSource, Object filter) {
        this.settings = settings;
        this.fieldSource = fieldSource;
        this.filter = filter;
    }

    public ConfigRef(Activity activity, WindowManager windowManager) {
        this.activity = activity;
        this.windowManager = windowManager;
    }

    /** Takes the loading view out of its window, once. */
    public void removeLoadingView() {
        // Removing a non-null view needs windowManager, so only a holder made with the activity
        // constructor can do it.
        View view = (View) loadingView;
        if (view == null) {
            return;
        }
        // Clearing the field before the removal makes a second call return early, even if the
        // first removal threw.
        loadingView = null;
        try {
            ((WindowManager) windowManager).removeViewImmediate(view);
        } catch (IllegalArgumentException e) {
            // The view was no longer attached.
        }
    }
}
