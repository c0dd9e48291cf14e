/*
 * EventCollector fills realtimeMs from SystemClock.elapsedRealtime, a clock that keeps counting
 * through deep sleep.
 */
package events;

import source.MediaPeriodId;

/**
 * When an analytics event happened, and for which media period.
 */
public final class EventStamp {
    public final long realtimeMs;
    public final MediaPeriodId mediaPeriodId;

    public EventStamp(long realtimeMs, MediaPeriodId mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
