/*
 * Writes debug and error messages under one fixed tag.
 */
package logging;

import android.util.Log;

import java.util.Locale;

public final class DeviceLog {

    private static final String TAG = "XIC";

    private DeviceLog() {
    }

    public static void log(String format, Object... args) {
        // With no args the format is logged as it is, so a lone "%" does not make String.format
        // throw.
        Log.d(TAG, args.length == 0 ? format : String.format(Locale.US, format, args));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
