package media3util;

/** Offsets sample timestamps so a stream starts at its first sample time. */
public class Media3TimestampAdjuster {
    public static final long TIME_UNSET = -9223372036854775807L;

    public long firstSampleTimestampUs;
    public long offsetUs = TIME_UNSET;
    public long lastUnadjustedTimestampUs = TIME_UNSET;

    public Media3TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public synchronized long getFirstSampleTimestampUs() {
        return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == Long.MAX_VALUE - 1
                ? TIME_UNSET : firstSampleTimestampUs;
    }

    public synchronized long getTimestampOffsetUs() {
        return offsetUs;
    }
}
