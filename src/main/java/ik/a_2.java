/*
 * Each constant logs with its own name as the tag: a at error level, c at info level.
 */
package ik;

import android.util.Log;

/** Log tags of the mediation code. */
public enum a_2 {
    API,
    INTERNAL;

    public void a(String message) {
        Log.e(name(), message);
    }

    public void c(String message) {
        Log.i(name(), message);
    }
}
