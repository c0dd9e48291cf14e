// Stand-in for a media player's period queue: reports queue changes to its analytics tracker.
package player;

import tracker.SessionTracker;

public class GetLimitedSessionToken {
    public final SessionTracker tracker;

    public GetLimitedSessionToken(SessionTracker tracker) {
        this.tracker = tracker;
    }
}
