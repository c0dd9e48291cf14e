/*
 * A clock reading System.currentTimeMillis, epoch milliseconds that jump when the device time is
 * changed.
 */
package app.config2;

/** Wall clock time in milliseconds. */
public final class WallClock implements storage.Clock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
