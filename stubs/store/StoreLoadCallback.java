// Stand-in for a media player's source list: forwards source events to its analytics tracker.
package store;

import tracker.SessionTracker;

public class StoreLoadCallback {
    public final SessionTracker tracker;

    public StoreLoadCallback(SessionTracker tracker) {
        this.tracker = tracker;
    }
}
