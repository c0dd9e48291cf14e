// Stand-in for AppLovin's obfuscated adview a_2: an ad view controller; no ad is ever shown here, so its callbacks have nothing to act on.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void a(a_2 controller, MotionEvent event) {
    }

    public static void t(a_2 controller, WebView webView) {
    }

    public static void p(a_2 controller, AppLovinAd ad) {
    }
}
