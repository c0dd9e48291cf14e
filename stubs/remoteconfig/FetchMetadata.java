// Stand-in for Firebase Remote Config's ConfigMetadataClient: fetch status and backoff in SharedPreferences.
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

public final class FetchMetadata {
    public static final Date NO_FETCH_YET = new Date(-1L);
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void markThrottled() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void markFailed() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public BackoffInfo getBackoffInfo() {
        synchronized (lock) {
            return new BackoffInfo(prefs.getInt("num_failed_fetches", 0),
                    new Date(prefs.getLong("backoff_end_time_in_millis", -1L)));
        }
    }

    public void setRealtimeBackoff(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            prefs.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public static final class BackoffInfo {
        public final int numFailedFetches;
        public final Date backoffEndTime;

        public BackoffInfo(int numFailedFetches, Date backoffEndTime) {
            this.numFailedFetches = numFailedFetches;
            this.backoffEndTime = backoffEndTime;
        }
    }
}
