/*
 * Holds the fetch state of the remote config: a preferences store, the latest settings, an attempt
 * count, the intervals and a pending request. A successful fetch marks the manager active and
 * resets attempts to zero. A finished fetch clears the pending request.
 */
package ads.bridge;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Fetches the SDK's remote config and keeps it; the request itself goes to no server here. */
public class FetchManager {
    public static final String VALUE_KEY = "fetch_value";

    public final SharedPreferences store;
    public Object settings = new JSONObject();
    public boolean valueSaved;
    public int attempts;
    /**
     * Defaults for the two intervals; this class only stores them.
     */
    public int refreshInterval = 3600;
    public int retryInterval = 60;
    public Runnable pendingRequest;
    private boolean active;
    private final int maxAttempts;

    public FetchManager(SharedPreferences store, int maxAttempts) {
        this.store = store;
        this.maxAttempts = maxAttempts;
    }

    public int maxAttempts() {
        return maxAttempts;
    }

    public synchronized boolean isActive() {
        return active;
    }

    /**
     * Replaces settings outright; nothing is merged or written to the store here.
     */
    public synchronized void applyResponse(JSONObject response) {
        settings = response;
    }

    public synchronized void onFetchSucceeded() {
        active = true;
        attempts = 0;
    }

    public synchronized void onFetchFinished() {
        pendingRequest = null;
    }
}
