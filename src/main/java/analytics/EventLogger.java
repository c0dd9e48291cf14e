/*
 * Passes an event name to the analytics object got from the app held in XicApp.instance, looking
 * it up anew on every call.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.beldato.xiconchanger.XicApp;

/**
 * Logs a named app event to analytics.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void log(String event) {
        // Without an app instance, nothing is logged.
        XicApp app = XicApp.instance;
        if (app == null) {
            return;
        }
        FirebaseAnalytics.getInstance(app).a(null, event);
    }
}
