/*
 * Static helper that logs at info level through android.util.Log, using the tag the caller gives.
 */
package adapters;

import android.util.Log;

/**
 * Writes a network adapter's log line under that network's tag.
 */
public final class AdapterNameMapper {

    private AdapterNameMapper() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
