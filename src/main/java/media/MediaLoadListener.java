/*
 * Callback for the five events MediaLoadDispatcher sends. Each call gets the sending dispatcher's
 * window index and period key plus the load info and timed data; failures also get the error and
 * the cancel flag.
 */
package media;

import java.io.IOException;

/** Hears the media load events of a media source. */
public interface MediaLoadListener {
    void onMediaLoadStarted(int windowIndex, MediaPeriodKey periodKey, MediaLoadInfo info, TimedLoadData data);

    void onMediaLoadCompleted(int windowIndex, MediaPeriodKey periodKey, MediaLoadInfo info, TimedLoadData data);

    void onMediaLoadCanceled(int windowIndex, MediaPeriodKey periodKey, MediaLoadInfo info, TimedLoadData data);

    void onMediaLoadError(int windowIndex, MediaPeriodKey periodKey, MediaLoadInfo info, TimedLoadData data, IOException error, boolean wasCanceled);

    void onMediaFormatChanged(int windowIndex, MediaPeriodKey periodKey, TimedLoadData data);
}
