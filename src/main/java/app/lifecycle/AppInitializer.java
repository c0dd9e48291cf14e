/*
 * Guards a one-time preload: the first initialize call sets the flag and then asks the shared ad
 * manager to preload, unless there is no manager or the app is ad-free. Every later call returns
 * at once.
 */
package app.lifecycle;

import android.content.Context;

import app.io.BufferConfig;
import app.util.IconPackUtils;

import helper.ContextHelper;

/**
 * Once per process, on the first screen that starts (also one reached straight from a shortcut),
 * the app-open ad manager begins loading so an ad can be ready for the next hot launch.
 */
public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();
    public boolean initialized;

    public final void initialize(Context context) {
        if (this.initialized) {
            return;
        }
        // The flag is set before the manager check, so a missing manager or an ad-free state is
        // not tried again on later calls.
        this.initialized = true;
        BufferConfig manager = ContextHelper.getInstance();
        if (manager != null && !IconPackUtils.isAdFree(context.getApplicationContext())) {
            manager.preload();
        }
    }
}
