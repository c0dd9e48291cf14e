/*
 * Operations on timed content: adding a point at a time, querying what shows at a time, finding
 * the next change, and dropping or clearing stored points.
 */
package ba;

import com.google.common.collect.ImmutableList;

import m3.SeekPoint;

/**
 * Time-ordered set of timed contents (subtitle cues): what shows at a time, and where the
 * content changes. Times without a value are Long.MIN_VALUE + 1.
 */
public interface SeekPointIndex {

    boolean addSeekPoint(SeekPoint point, long time);

    ImmutableList<?> getSeekPoint(long time);

    long getAdjustedTime(long time);

    long getNextSeekPoint(long time);

    void discardBefore(long time);

    void clear();
}
