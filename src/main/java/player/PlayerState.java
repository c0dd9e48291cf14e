/*
 * Holds the current PeriodInfo, counters for unacknowledged operations and a pending position, the
 * playlist's TrackHolder list and a reusable Period. applyPeriodUpdate replaces the snapshot on
 * every call, but touches requestedPositionUs only when the position changed.
 */
package player;

import java.util.ArrayList;
import java.util.List;

import media.Period;

/**
 * The application-side state of a player: what it plays and the updates still to be acknowledged.
 */
public final class PlayerState {
    public PeriodInfo playbackInfo;
    public int pendingOps;
    public int pendingPosition;
    public boolean hasPendingPosition;
    public int periodIndex;
    public long periodPosition;
    public final List<TrackHolder> trackHolders = new ArrayList<>();
    public final Period period = new Period();
    /**
     * Starts at Long.MIN_VALUE + 1 and keeps that value until applyPeriodUpdate is called with
     * positionChanged true.
     */
    public long requestedPositionUs = -9223372036854775807L;

    public PlayerState(PeriodInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Takes the new playback info; a changed position also records the position it asked for. */
    public void applyPeriodUpdate(PeriodInfo info, int timelineChangeReason, boolean positionChanged,
            int discontinuityReason, long positionUs, int mediaItemIndex, boolean seek) {
        this.playbackInfo = info;
        // Example: with positionChanged false and positionUs 5000, requestedPositionUs stays as it
        // was; with true, it becomes 5000.
        if (positionChanged) {
            this.requestedPositionUs = positionUs;
        }
    }
}
