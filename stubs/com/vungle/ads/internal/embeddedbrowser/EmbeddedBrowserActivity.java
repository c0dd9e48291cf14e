// Stand-in for Vungle EmbeddedBrowserActivity: the ad's in-app browser; its touch handling consumes nothing here.
package com.vungle.ads.internal.embeddedbrowser;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class EmbeddedBrowserActivity extends Activity {
    public static boolean a(EmbeddedBrowserActivity activity, View view, MotionEvent event) {
        return false;
    }
}
