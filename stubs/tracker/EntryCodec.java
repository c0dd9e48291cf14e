// Stand-in for a media player analytics period queue tracker: the queued periods, the playing, reading and current ones.
package tracker;

import com.google.common.collect.ImmutableList;

import mediaevents.PeriodId;
import player.SessionHost;
import player.SessionState;

public class EntryCodec {
    public Object entries = ImmutableList.of();
    public Object firstEntry;
    public Object currentEntry;
    public Object activeEntry;
    public Object state = new SessionState();
    public Object timeline;

    /** The queued period that the player plays now, or null when none matches. */
    public static PeriodId resolveActive(SessionHost host, ImmutableList queue, PeriodId playing, SessionState period) {
        Object uid = host.currentPeriodUid();
        if (uid == null) {
            return null;
        }
        period.uid = uid;
        if (playing != null && uid.equals(playing.periodUid)) {
            return playing;
        }
        for (Object entry : queue) {
            if (uid.equals(((PeriodId) entry).periodUid)) {
                return (PeriodId) entry;
            }
        }
        return null;
    }

    /**
     * Only stores the timeline, whereas the analytics queue tracker also rebuilds its per-period
     * timelines from it.
     */
    public void update(Object timeline) {
        this.timeline = timeline;
    }
}
