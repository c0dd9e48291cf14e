// Stand-in for Chartboost's obfuscated bm_2: a touch listener body that feeds touches to a gesture detector.
package com.chartboost.sdk.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class bm_2 {
    private bm_2() {
    }

    public static boolean a(GestureDetector detector, View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
