/*
 * Holds one static note that logs a warning when an initialization is refused, and does nothing
 * else.
 */
package concurrency;

import debug.DebugLog;

/** Launch-side notes of the ad SDK's initialization. */
public final class Launcher {
    private Launcher() {
    }

    /** An initialization was asked for but not started, because its game id was not allowed. */
    public static void onInitSkipped() {
        DebugLog.warn("Launcher", "Initialization skipped: the game id is not allowed");
    }
}
