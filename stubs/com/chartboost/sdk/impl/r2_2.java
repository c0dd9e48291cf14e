// Stand-in for Chartboost's obfuscated r2_2: the ad view's touch handling; with no ad shown it consumes nothing.
package com.chartboost.sdk.impl;

import android.view.MotionEvent;
import android.view.View;

public final class r2_2 {
    private r2_2() {
    }

    public static boolean a(mh_2 adView, View view, MotionEvent event) {
        return false;
    }
}
