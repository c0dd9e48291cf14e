/*
 * Sends SDK log lines to the Android log, choosing the priority from the message severity and
 * building the tag from the level argument.
 */
package app.logging;

import android.util.Log;

/** Sink that writes to the Android log; severity 0..3 maps to verbose, info, warn and error. */
public final class ConsoleSink extends LogSink {

    public ConsoleSink(String tag, int minLevel) {
        super(tag, minLevel);
    }

    @Override
    public final void write(int level, int msgLevel, String message) {
        // The tag carries the level number, so level 2 logs under "Sdk_2".
        String logTag = "Sdk_" + level;
        switch (msgLevel) {
            case 0: Log.v(logTag, message); break;
            case 1: Log.i(logTag, message); break;
            case 2: Log.w(logTag, message); break;
            // Severities above 2, and negative ones, are all logged as errors.
            default: Log.e(logTag, message); break;
        }
    }

    @Override
    public final void writeThrowable(int level, String message, Throwable throwable) {
        Log.e("Sdk_" + level, message, throwable);
    }
}
