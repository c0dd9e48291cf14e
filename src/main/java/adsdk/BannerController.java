package adsdk;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity a banner loads in. It is held weakly, so the banner never keeps a
 * finished activity alive.
 */
public final class BannerController {

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity.get();
    }
}
