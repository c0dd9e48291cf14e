/*
 * Maps four device-log levels to android.util.Log priority constants, which DeviceLog passes
 * straight to Log.println.
 */
package app.logging;

import android.util.Log;

/**
 * Levels of the device log, with the Android priority each maps to.
 */
public enum LogLevel2 {
    INFO(Log.INFO),
    DEBUG(Log.DEBUG),
    WARNING(Log.WARN),
    ERROR(Log.ERROR);

    public final int priority;

    LogLevel2(int priority) {
        this.priority = priority;
    }
}
