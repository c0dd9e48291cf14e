// Stand-in for Firebase/Google Analytics' AppMeasurementSdk: keeps the registered event listeners (a); no analytics service sends events here.
package com.google.android.gms.measurement.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void a(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
