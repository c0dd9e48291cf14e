/*
 * Sends media load events to every listener, stamping each call with the dispatcher's fixed window
 * index and period key. Each method walks the listeners in list order and passes its arguments on
 * unchanged. An exception thrown by one listener stops delivery to the listeners after it.
 */
package media;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends media load events to its listeners for one window index and period key. */
public class MediaLoadDispatcher {
    public final CopyOnWriteArrayList<MediaLoadListener> listeners;
    public final int windowIndex;
    public final MediaPeriodKey periodKey;

    public MediaLoadDispatcher(List<MediaLoadListener> listeners, int windowIndex, MediaPeriodKey periodKey) {
        // A CopyOnWriteArrayList is kept as it is, so listeners added to it later are still
        // reached; any other list is copied, and later changes to that list are not seen.
        this.listeners = listeners instanceof CopyOnWriteArrayList
                ? (CopyOnWriteArrayList<MediaLoadListener>) listeners : new CopyOnWriteArrayList<>(listeners);
        this.windowIndex = windowIndex;
        this.periodKey = periodKey;
    }

    public void loadStarted(MediaLoadInfo info, TimedLoadData data) {
        // Iterating a copy-on-write list walks a snapshot, so a listener added or removed during
        // dispatch takes effect only from the next event.
        for (MediaLoadListener listener : listeners) {
            listener.onMediaLoadStarted(windowIndex, periodKey, info, data);
        }
    }

    public void loadCompleted(MediaLoadInfo info, TimedLoadData data) {
        for (MediaLoadListener listener : listeners) {
            listener.onMediaLoadCompleted(windowIndex, periodKey, info, data);
        }
    }

    public void loadCanceled(MediaLoadInfo info, TimedLoadData data) {
        for (MediaLoadListener listener : listeners) {
            listener.onMediaLoadCanceled(windowIndex, periodKey, info, data);
        }
    }

    public void loadError(MediaLoadInfo info, TimedLoadData data, IOException error, boolean wasCanceled) {
        for (MediaLoadListener listener : listeners) {
            listener.onMediaLoadError(windowIndex, periodKey, info, data, error, wasCanceled);
        }
    }

    public void formatChanged(TimedLoadData data) {
        for (MediaLoadListener listener : listeners) {
            listener.onMediaFormatChanged(windowIndex, periodKey, data);
        }
    }
}
