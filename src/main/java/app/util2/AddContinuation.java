/*
 * Holds the context and intent it was made from, its own listener registry, and a callback that
 * stays null until it is assigned.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide continuation made from the application context and the starting intent; it is
 * registered as a listener of its own registry.
 */
public final class AddContinuation implements ContinuationProvider {
    public final Context context;
    public final Intent intent;
    public final Registry registry = new Registry();
    public ContinuationCallback callback;

    public AddContinuation(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public static final class Registry {
        /**
         * Copy-on-write, so listeners can be iterated while others are added or removed, without
         * ConcurrentModificationException.
         */
        public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    }
}
