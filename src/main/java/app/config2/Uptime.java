/*
 * A clock reading SystemClock.elapsedRealtime, which counts deep sleep and does not move when the
 * user changes the wall clock.
 */
package app.config2;

import android.os.SystemClock;

/** Time since boot in milliseconds. */
public final class Uptime implements storage.Clock {
    public final int kind;

    public Uptime(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
