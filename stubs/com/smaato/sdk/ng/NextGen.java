// Stand-in for Smaato's NextGen SDK entry point: an exception report goes to the Android log only.
package com.smaato.sdk.ng;

import android.util.Log;

public final class NextGen {
    private NextGen() {
    }

    public static void reportException(Throwable throwable) {
        Log.w("NextGen", "reported exception", throwable);
    }
}
