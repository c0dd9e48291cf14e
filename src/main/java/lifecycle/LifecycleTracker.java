/*
 * A singleton list of observers. Copy-on-write lets threads iterate over it while others add or
 * remove, and each iteration sees a fixed snapshot.
 */
package lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

/** Process-wide list of the observers told of app foreground and background changes. */
public final class LifecycleTracker {
    public static final LifecycleTracker instance = new LifecycleTracker();

    public final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();

    private LifecycleTracker() {}
}
