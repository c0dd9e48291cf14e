// Stand-in for a media player's load error task: reports the failed load to the source list's tracker.
package player;

import android.util.Pair;
import java.io.IOException;
import mediaevents.LoadData;
import mediaevents.LoadInfo;
import mediaevents.PeriodId;

/**
 * Holds one failed load's details. When run, it reports the load to the tracker reachable through
 * its owner.
 */
public final class ErrorEventTask implements Runnable {
    private final int kind;
    private final Object owner;
    private final Pair<Integer, PeriodId> pair;
    private final LoadInfo loadInfo;
    private final LoadData loadData;
    private final IOException error;
    private final boolean wasCanceled;

    public ErrorEventTask(int kind, Object owner, Pair<Integer, PeriodId> pair, LoadInfo loadInfo, LoadData loadData,
            IOException error, boolean wasCanceled) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        // owner must be an app.ads2.DispatchingHandler whose second field holds a
        // MediaSourceListHolder, or this throws ClassCastException. The tracker receives the
        // pair's Integer, its PeriodId and loadData.
        Object holder = ((app.ads2.DispatchingHandler) owner).second;
        ((MediaSourceListHolder) holder).tracker.onEntryUpdated(pair.first, pair.second, loadData);
    }
}
