// Stand-in for a media playlist's load event task: reports the load (0 started, 1 completed, 2 canceled) to the source list's tracker.
package playlist;

import android.util.Pair;
import mediaevents.LoadData;
import mediaevents.LoadInfo;
import mediaevents.PeriodId;
import player.MediaSourceListHolder;

/**
 * Holds one load event's details. When run, it reports the event to the tracker reachable through
 * its owner.
 */
public final class EventDispatchTask implements Runnable {
    private final Object owner;
    private final Pair<Integer, PeriodId> pair;
    private final LoadInfo loadInfo;
    private final LoadData loadData;
    private final int kind;

    public EventDispatchTask(Object owner, Pair<Integer, PeriodId> pair, LoadInfo loadInfo, LoadData loadData, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner must be an app.ads2.DispatchingHandler whose second field holds a
        // MediaSourceListHolder, or this throws ClassCastException. The tracker gets the pair's
        // Integer, its PeriodId and loadData, whatever kind is.
        Object holder = ((app.ads2.DispatchingHandler) owner).second;
        ((MediaSourceListHolder) holder).tracker.onEntryUpdated(pair.first, pair.second, loadData);
    }
}
