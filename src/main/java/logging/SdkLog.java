/*
 * Channels that log at info or error level under the tag "SdkLog." plus the channel name, for
 * example "SdkLog.NETWORK".
 */
package logging;

import android.util.Log;

/**
 * The SDK's log channels.
 */
public enum SdkLog {
    API,
    CALLBACK,
    INTERNAL,
    NETWORK;

    public void info(String message) {
        Log.i("SdkLog." + name(), message);
    }

    public void error(String message, Throwable error) {
        Log.e("SdkLog." + name(), message, error);
    }
}
