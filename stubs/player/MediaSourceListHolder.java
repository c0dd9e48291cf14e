// Stand-in for a media player's source list: the handler its source events are posted on and the analytics tracker they reach.
package player;

import tracker.SessionTracker;

public class MediaSourceListHolder {
    public final Object eventHandler;
    public final SessionTracker tracker;

    public MediaSourceListHolder(Object eventHandler, SessionTracker tracker) {
        this.eventHandler = eventHandler;
        this.tracker = tracker;
    }
}
