/*
 * Logs events into an in-memory list and, when verbose logging is on for the FA tag, into the
 * system log. The method is synchronized, so concurrent calls add to the list one at a time.
 */
package lg;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs analytics events with their origin and keeps them for this process.
 */
public class EventLoggerImpl implements EventLogger {

    public final List<Bundle> events = new ArrayList<>();

    public synchronized void logEvent(String origin, String name, Bundle params) {
        // params is copied, so later changes by the caller don't alter the stored event; a null
        // params gives an empty bundle.
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        // The origin and name go in as extra keys and overwrite any keys with the same names in
        // params.
        event.putString("_o", origin);
        event.putString("_n", name);
        events.add(event);
        if (Log.isLoggable("FA", Log.VERBOSE)) {
            Log.v("FA", "Logging event " + origin + ":" + name);
        }
    }
}
