/*
 * Converts 90 kHz clock ticks to microseconds.
 */
package media;

/** Turns 90 kHz presentation timestamps into microseconds. */
public class PtsAdjuster {
    public long toUs(long pts) {
        // Multiplying first keeps precision: 90000 gives 1000000 and 1 gives 11 after truncation;
        // the result is exact only while pts times 1000000 fits in a long.
        return pts * 1000000L / 90000L;
    }
}
