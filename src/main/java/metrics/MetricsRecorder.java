/*
 * Wraps a tracker that writes timings and durations to logcat at debug level under its tag.
 */
package metrics;

import android.util.Log;

/**
 * Holds the tracker that timings are logged to.
 */
public class MetricsRecorder {
    public final Tracker tracker;

    public MetricsRecorder(Tracker tracker) {
        this.tracker = tracker;
    }

    /** Logs timings and durations by id. */
    public static class Tracker {
        public final String tag;

        public Tracker(String tag) {
            this.tag = tag;
        }

        public void logTiming(int id, long millis, String category, String label, String detail) {
            // For example, logTiming(3, 120, "net", "load", "ok") logs "timing 3 120ms net load
            // ok"; null strings print as null.
            Log.d(tag, "timing " + id + " " + millis + "ms " + category + " " + label + " " + detail);
        }

        public void logDuration(int id, long millis) {
            Log.d(tag, "duration " + id + " " + millis + "ms");
        }
    }
}
