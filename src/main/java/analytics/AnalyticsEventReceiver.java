/*
 * Implementations get each event's parameters as a Bundle together with its name.
 */
package analytics;

import android.os.Bundle;

/** Receives analytics events by name. */
public interface AnalyticsEventReceiver {
    void onEvent(Bundle params, String name);
}
