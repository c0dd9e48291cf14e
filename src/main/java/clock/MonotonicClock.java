/*
 * Reads SystemClock.elapsedRealtime, which keeps counting through deep sleep, so the difference
 * between two now() calls measures real elapsed time.
 */
package clock;

import android.os.SystemClock;

public final class MonotonicClock {
    private MonotonicClock() {
    }

    /** Milliseconds since boot, not changed by wall-clock updates. */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
