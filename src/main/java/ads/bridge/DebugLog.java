/*
 * Routes SDK log messages to Android's Log at error, debug, verbose and info levels through one
 * gate. When the shared ConfigValues flag read by isLogSuppressed is set, every call writes at
 * once under the phase tag. Otherwise a call writes only if marked forced and the configured
 * ISAdQualityLogLevel accepts that level, and it uses the metric tag. The short helpers pass the
 * same tag as phase and metric and differ only in level and in the forced flag.
 */
package ads.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import ads.core.Helpers;
import ui.BackButtonState;

public abstract class DebugLog {
    static {
        StringFog.decrypt("", "");
    }

    /**
     * Not forced, so it writes only while the ConfigValues flag is set.
     */
    public static void logError(String tag, String message) {
        logErrorDetailed(tag, tag, message, null, null, false);
    }

    public static void logDebug(String tag, String message) {
        logDebugDetailed(tag, false, null, tag, message);
    }

    /**
     * Forced, so it also writes whenever the configured level lets ERROR through.
     */
    public static void logErrorForced(String tag, String message) {
        logErrorDetailed(tag, tag, message, null, null, true);
    }

    public static void logVerbose(String phase, String metric, String statusLabel, boolean forced) {
        if (isLogSuppressed()) {
            Log.v(getTag(phase), statusLabel);
            return;
        }
        // Both conditions are needed: a forced call is still dropped when the level filter rejects
        // VERBOSE.
        if (!forced || !getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            return;
        }
        Log.v(getTag(metric), statusLabel);
    }

    /**
     * The flag and level are read under the ConfigValues lock so that a concurrent update is seen
     * whole.
     */
    public static boolean isLogSuppressed() {
        ConfigValues values = ConfigValues.getInstance();
        synchronized (values) {
            return values.logSuppressed;
        }
    }

    public static ISAdQualityLogLevel getLogLevel() {
        ConfigValues values = ConfigValues.getInstance();
        synchronized (values) {
            return values.logLevel;
        }
    }

    /**
     * Every tag written by this class passes through here, so a change to the joining changes all
     * log tags.
     */
    public static String getTag(String tag) {
        return Helpers.joinStrings("", "", tag);
    }

    public static void logDebugForced(String tag, String message) {
        logDebugDetailed(tag, true, null, tag, message);
    }

    public static void logErrorDetailed(String phase, String metric, String message,
            Throwable error, ErrorDetail detail, boolean forced) {
        if (isLogSuppressed()) {
            // A non-null detail is added on a new line after the message; the throwable goes to
            // Log.e separately so its stack trace is kept.
            String resolvedMessage = detail == null ? message : message + "\n" + detail;
            Log.e(getTag(phase), resolvedMessage, error);
            return;
        }
        if (!forced || !getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            return;
        }
        String resolvedMessage = detail == null ? message : message + "\n" + detail;
        Log.e(getTag(metric), resolvedMessage, error);
    }

    public static void logInfo(String phase, String metric, String statusLabel, boolean forced) {
        if (isLogSuppressed()) {
            Log.i(getTag(phase), statusLabel);
            return;
        }
        if (!forced || !getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            return;
        }
        Log.i(getTag(metric), statusLabel);
    }

    public static void logErrorIf(String tag, String message, boolean forced) {
        logErrorDetailed(tag, tag, message, null, null, forced);
    }

    public static void logDebugDetailed(String phase, boolean forced, Object detail,
            String metric, String message) {
        // The detail text is built before the gate, so detail.toString() runs even when nothing is
        // written.
        String resolvedMessage = detail == null ? message
                : BackButtonState.newBuilder(message, "\n").append(detail.toString()).toString();
        if (isLogSuppressed()) {
            Log.d(getTag(phase), resolvedMessage);
            return;
        }
        if (!forced || !getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            return;
        }
        Log.d(getTag(metric), resolvedMessage);
    }
}
