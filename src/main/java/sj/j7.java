/*
 * Static log helpers: h logs at error level, and l logs at debug level with a summary of an event
 * batch.
 */
package sj;

import android.util.Log;
import org.json.JSONArray;

/** Logs of the ad quality code. */
public final class j7 {
    private j7() {
    }

    public static void h(String tag, String message) {
        Log.e(tag, message);
    }

    public static void l(String tag, boolean sent, JSONArray events, String first, String second) {
        // For sent true, three events, "a" and "b", this logs "sent 3 ab"; a null array counts as
        // 0, and the two strings join with no space.
        Log.d(tag, (sent ? "sent " : "not sent ") + (events == null ? 0 : events.length()) + " " + first + second);
    }
}
