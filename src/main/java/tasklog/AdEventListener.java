package tasklog;

import android.util.Log;

import java.util.Locale;

/**
 * Logs what a queued task does and how long it took.
 */
public final class AdEventListener {
    private AdEventListener() {
    }

    public static void log(Object task, Object queue, String message) {
        if (Log.isLoggable("TaskQueue", Log.DEBUG)) {
            Log.d("TaskQueue", task + " in " + queue + ": " + message);
        }
    }

    public static String formatDuration(long nanos) {
        return String.format(Locale.US, "%.1f ms", nanos / 1_000_000.0);
    }
}
