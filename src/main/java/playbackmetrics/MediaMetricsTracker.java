/*
 * Holds mutable per-session counters and error slots in public fields with no locking; callers
 * update them directly.
 */
package playbackmetrics;

import player.PlayerError;

/**
 * Playback metrics of the current session: frame counts, the pending error and the I/O error type.
 */
public final class MediaMetricsTracker {
    public PlayerError pendingPlayerError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
}
