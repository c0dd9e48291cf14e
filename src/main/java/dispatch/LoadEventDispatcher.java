/*
 * Fans each load event out to every listener, adding the window index and period key fixed at
 * construction. Listeners are called in list order on the calling thread, and an exception from
 * one stops the rest.
 */
package dispatch;

import source.LoadEventListener;
import source.PeriodKey;
import source.SourceLoadInfo;

import com.google.android.gms.internal.ads.qw1;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends load events to its listeners for one window index and period key. */
public class LoadEventDispatcher {
    public final CopyOnWriteArrayList<LoadEventListener> listeners;
    public final int windowIndex;
    public final PeriodKey periodKey;

    public LoadEventDispatcher(List<LoadEventListener> listeners, int windowIndex, PeriodKey periodKey) {
        // A CopyOnWriteArrayList passed in is shared, so later additions to it are seen. Any other
        // list is copied, so its later changes are not seen. A null list throws.
        this.listeners = listeners instanceof CopyOnWriteArrayList
                ? (CopyOnWriteArrayList<LoadEventListener>) listeners : new CopyOnWriteArrayList<>(listeners);
        this.windowIndex = windowIndex;
        this.periodKey = periodKey;
    }

    public void loadStarted(SourceLoadInfo info, qw1 data) {
        // Iteration runs over a snapshot, so a listener added or removed during dispatch does not
        // throw and only affects later events.
        for (LoadEventListener listener : listeners) {
            listener.onLoadStarted(windowIndex, periodKey, info, data);
        }
    }

    public void loadCompleted(SourceLoadInfo info, qw1 data) {
        for (LoadEventListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, periodKey, info, data);
        }
    }

    public void loadCanceled(SourceLoadInfo info, qw1 data) {
        for (LoadEventListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, periodKey, info, data);
        }
    }

    public void loadError(SourceLoadInfo info, qw1 data, IOException error, boolean wasCanceled) {
        for (LoadEventListener listener : listeners) {
            listener.onLoadError(windowIndex, periodKey, info, data, error, wasCanceled);
        }
    }

    public void formatChanged(qw1 data) {
        for (LoadEventListener listener : listeners) {
            listener.onFormatChanged(windowIndex, periodKey, data);
        }
    }
}
