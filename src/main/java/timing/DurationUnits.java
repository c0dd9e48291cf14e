/*
 * Turns a packed duration into whole milliseconds through bit tests and division alone, without
 * reading a clock.
 */
package timing;

public final class DurationUnits {

    private DurationUnits() {
    }

    /**
     * Reads a kotlin.time.Duration in its raw long form: the value shifted left by one, with the
     * low bit set for milliseconds and clear for nanoseconds. Infinite durations give MAX_VALUE.
     */
    public static long toMillis(long rawDuration) {
        long value = rawDuration >> 1;
        if ((rawDuration & 1L) == 0L) {
            // The nanosecond form truncates toward zero: raw 3_000_000_000 holds 1_500_000_000 ns
            // and gives 1500.
            return value / 1_000_000L;
        }
        // This value is Long.MAX_VALUE shifted right by one, the positive infinite marker; its
        // negative twin below maps to MIN_VALUE.
        if (value == 4611686018427387903L) {
            return Long.MAX_VALUE;
        }
        if (value == -4611686018427387903L) {
            return Long.MIN_VALUE;
        }
        return value;
    }
}
