package app.base.common.core;

import android.content.Context;

/**
 * One per process, made by SplashAdLifecycleInitializer at start.
 */
public final class SplashAdManager {
    public static SplashAdManager instance;

    public final Context context;

    public SplashAdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void tryAutoPlay() {
        // SplashActivity loads and shows the app-open ad itself, so nothing plays on its own here.
    }
}
