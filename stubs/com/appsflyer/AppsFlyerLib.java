// Stand-in for AppsFlyer AppsFlyerLib: one instance; logged events are sent nowhere, only kept in a
// local list that a test can read (getLoggedEvents).
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static AppsFlyerLib instance;
    private static final List<String> loggedEvents = new ArrayList<>();

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /** For tests: the names of the events logged so far, oldest first. */
    public static synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }

    /**
     * Ignores eventValues and requestListener; the real library sends the event and reports to the
     * listener.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, Object requestListener) {
        synchronized (AppsFlyerLib.class) {
            loggedEvents.add(eventName);
        }
    }
}
