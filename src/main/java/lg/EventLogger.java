/*
 * A single method for logging an event with its origin, its name and a bundle of parameters.
 */
package lg;

import android.os.Bundle;

/**
 * Logs an analytics event under its origin.
 */
public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
