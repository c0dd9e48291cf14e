/*
 * An immutable timed span of content whose end is computed once, when it is constructed.
 */
package m3;

import com.google.common.collect.ImmutableList;

/**
 * Contents shown from startTime until endTime; a time without a value is Long.MIN_VALUE + 1.
 */
public final class SeekPoint {

    public static final long TIME_UNSET = -9223372036854775807L;

    public final ImmutableList<?> content;

    public final long startTime;

    public final long duration;

    public final long endTime;

    public SeekPoint(ImmutableList<?> content, long startTime, long duration) {
        this.content = content;
        this.startTime = startTime;
        this.duration = duration;
        // If either input is unset, the end is unset too. Otherwise a start of 1000 and a duration
        // of 500 give an end of 1500.
        this.endTime = startTime == TIME_UNSET || duration == TIME_UNSET ? TIME_UNSET : startTime + duration;
    }
}
