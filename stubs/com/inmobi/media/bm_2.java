// Stand-in for InMobi's obfuscated bm_2: a log sink writing to the Android log.
package com.inmobi.media;

import android.util.Log;

public class bm_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
