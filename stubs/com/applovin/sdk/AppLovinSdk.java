// Stand-in for AppLovin AppLovinSdk: the SDK is not bundled, so it never finishes initializing.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * Always false; the real SDK reports true after initialization.
     */
    public boolean isInitialized() {
        return false;
    }
}
