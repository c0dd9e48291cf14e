/*
 * Pairs a fixed PeriodInfo with mutable fields that start at zero and false and are set by whoever
 * builds the update.
 */
package player;

/**
 * A batch of playback changes from the playback thread: how many operations it acknowledges and
 * whether it carries a position discontinuity.
 */
public final class TimelineUpdate {
    public final PeriodInfo periodInfo;
    public int pendingDelta;
    public boolean hasPosition;
    public int position;

    public TimelineUpdate(PeriodInfo periodInfo) {
        this.periodInfo = periodInfo;
    }
}
