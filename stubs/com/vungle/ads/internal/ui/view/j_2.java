// Stand-in for Vungle's obfuscated view j_2: an ad widget's touch handler; it never consumes the touch.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public class j_2 {
    public static boolean a(j_2 widget, View view, MotionEvent event) {
        return false;
    }
}
