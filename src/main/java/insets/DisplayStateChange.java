/*
 * Holds one shared weak map from each view to the insets listener set on it, so entries do not
 * keep views reachable.
 */
package insets;

import java.util.WeakHashMap;

/**
 * Views that have an insets listener set through UpdateRequestContinuation, with that listener.
 */
public final class DisplayStateChange {

    public static final WeakHashMap viewMap = new WeakHashMap();

    private DisplayStateChange() {
    }
}
