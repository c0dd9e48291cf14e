/*
 * A singleton made on first use. Both holders are untyped and start null, and initialized starts
 * false.
 */
package ads.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Holds the provider settings and app config of the init response once init has loaded them. */
public final class QualitySessionTracker {
    private static QualitySessionTracker instance;

    public Object delegateHolder;
    public Object configHolder;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public static synchronized QualitySessionTracker getInstance() {
        // Because the method is synchronized, the check and the creation are atomic, so only one
        // instance is ever made.
        if (instance == null) {
            instance = new QualitySessionTracker();
        }
        return instance;
    }
}
