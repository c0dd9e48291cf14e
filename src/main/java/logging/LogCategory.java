/*
 * Each category logs at verbose, info or error level under a tag built from its name.
 */
package logging;

import android.util.Log;

/** Log categories of the mediation SDK; each writes under its own tag. */
public enum LogCategory {
    API,
    ADAPTER_API,
    CALLBACK,
    ADAPTER_CALLBACK,
    NETWORK,
    INTERNAL,
    NATIVE,
    EVENT;

    private String tag() {
        // The tag is a fixed prefix plus the constant's name and is built again on every call.
        return "ironSourceSDK: " + name();
    }

    public void log(String message) {
        Log.v(tag(), message);
    }

    public void info(String message) {
        Log.i(tag(), message);
    }

    public void error(String message) {
        Log.e(tag(), message);
    }
}
