package app.io;

import android.app.Activity;

import callback.AdResult;

/**
 * The app-open ad manager the application registers in ContextHelper: loads an ad, reports the
 * result to its listeners and shows the ad over an activity.
 */
public abstract class BufferConfig {
    public AdResult loadListener;
    public AdResult failListener;

    public void setLoadListener(AdResult listener) {
        this.loadListener = listener;
    }

    public void setFailListener(AdResult listener) {
        this.failListener = listener;
    }

    public abstract void load();

    public abstract void show(Activity activity, String launchType);
}
