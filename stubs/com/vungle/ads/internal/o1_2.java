// Stand-in for Vungle's obfuscated o1_2: an ad view's touch handling; with no ad shown it consumes nothing.
package com.vungle.ads.internal;

import android.view.MotionEvent;
import android.view.View;

public class o1_2 {
    public static boolean a(o1_2 adView, View view, MotionEvent event) {
        return false;
    }
}
