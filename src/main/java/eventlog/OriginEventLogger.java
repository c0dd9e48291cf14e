/*
 * Each call passes one event's parameters as an Android Bundle.
 */
package eventlog;

import android.os.Bundle;

/** Logs an event under its origin. */
public interface OriginEventLogger {
    void logEvent(Bundle params);
}
