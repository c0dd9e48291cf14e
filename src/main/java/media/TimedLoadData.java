/*
 * Immutable description of loaded media handed to every listener. Start and end are in
 * milliseconds; type and trackType are plain ints, and nothing checks them.
 */
package media;

/** The data of a media load: data type, track type, format, and its media start and end times. */
public class TimedLoadData {
    public final int type;
    public final int trackType;
    public final Object format;
    public final long startTimeMs;
    public final long endTimeMs;

    public TimedLoadData(int type, int trackType, Object format, long startTimeMs, long endTimeMs) {
        this.type = type;
        this.trackType = trackType;
        this.format = format;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}
