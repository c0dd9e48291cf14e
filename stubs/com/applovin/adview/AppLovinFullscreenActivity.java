// Stand-in for AppLovin AppLovinFullscreenActivity: the full-screen ad activity; it never shows an ad here.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.impl.n2_2;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity, n2_2 presenter) {
    }

    public static void b(AppLovinFullscreenActivity activity) {
    }

    public static void c(AppLovinFullscreenActivity activity, Long delayMillis) {
    }
}
