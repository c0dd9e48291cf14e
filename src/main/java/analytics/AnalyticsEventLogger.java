/*
 * The event's parameters arrive as one Bundle; implementations decide where they go.
 */
package analytics;

import android.os.Bundle;

/** Logs an analytics event. */
public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
