// Stand-in for Google Mobile Ads' obfuscated rb_2: whether an activity is in multi-window mode.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Build;

public final class rb_2 {
    private rb_2() {
    }

    public static boolean v(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }
}
