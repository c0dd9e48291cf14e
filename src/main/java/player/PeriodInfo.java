/*
 * An immutable snapshot of a timeline, a period id and two positions.
 * PlayerState.applyPeriodUpdate replaces whole snapshots and never edits one.
 */
package player;

import media.Timeline;
import source.MediaPeriodId;

/**
 * What the player is playing: the timeline, the period and the position in it.
 */
public final class PeriodInfo {
    public final Timeline timeline;
    public final MediaPeriodId mediaPeriodId;
    public final long positionUs;
    public final long requestedPositionUs;

    public PeriodInfo(Timeline timeline, MediaPeriodId mediaPeriodId, long positionUs, long requestedPositionUs) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = positionUs;
        this.requestedPositionUs = requestedPositionUs;
    }
}
