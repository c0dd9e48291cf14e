// Stand-in for a media player analytics collector: tracks the period queue and passes source events to its listeners.
package tracker;

import mediaevents.LoadData;
import mediaevents.PeriodId;
import playback.EventListener;
import player.SessionHost;

import java.util.concurrent.CopyOnWriteArrayList;

public class SessionTracker {
    public final EntryCodec entryCodec = new EntryCodec();
    public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    public final SessionHost host;

    public SessionTracker(SessionHost host) {
        this.host = host;
    }

    public void onEntryUpdated(Integer windowIndex, PeriodId periodId, LoadData data) {
        for (EventListener listener : listeners) {
            listener.onEvent(windowIndex, periodId, data);
        }
    }
}
