// Stand-in for the Facebook SDK's obfuscated AppEventsLoggerImpl: logs events into a list; nothing is sent.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class k {
    public static final Object c = new Object();
    public final List<Bundle> logged = new ArrayList<>();

    public synchronized void g(Bundle parameters, String eventName) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString("_eventName", eventName);
        logged.add(event);
    }
}
