// Stand-in for the Smaato SDK logger: messages go to the Android log.
package com.smaato.sdk.ng.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
