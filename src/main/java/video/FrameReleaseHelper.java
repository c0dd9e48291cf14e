/*
 * Two public, mutable nanosecond fields with no logic of their own. Callers check each one against
 * the unset sentinel before using it.
 */
package video;

/**
 * Times video frame releases to the display's vsync; both values are C.TIME_UNSET
 * (-9223372036854775807) until the refresh rate is known.
 */
public final class FrameReleaseHelper {
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
