// Stand-in for the IAB Open Measurement SDK (ironSource build) Omid: activation only sets a flag.
package com.iab.omid.library.ironsrc;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {
    }

    public static synchronized void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static synchronized boolean isActive() {
        return active;
    }
}
