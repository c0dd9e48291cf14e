/*
 * Shared helpers for diagnostic events: elapsed time read from either a Kotlin monotonic mark or a
 * DurationMark, a process-wide id counter, and a check that logs blocking calls made on the main
 * thread. The atomic counter is the only state.
 */
package app.diagnostics

import android.os.Looper
import android.os.SystemClock
import android.util.Log
import durations.DurationMark
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

/**
 * Time and thread helpers of the diagnostics code.
 */
object DiagnosticEventFactory {

    /**
     * getAndIncrement hands out distinct ids across threads without a lock; after Int.MAX_VALUE
     * the counter wraps to negative values.
     */
    private val ids = AtomicInteger()

    /**
     * Milliseconds since the mark, as the value of a diagnostic event.
     */
    @JvmStatic
    fun elapsedSince(mark: TimeSource.Monotonic.ValueTimeMark): Double =
        mark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)

    /**
     * Returns the millis stored in the mark as a Double, not the time elapsed since it;
     * elapsedMillis subtracts it from elapsedRealtime, so that mark must come from the same clock.
     */
    @JvmStatic
    fun durationValue(mark: DurationMark): Double = mark.millis.toDouble()

    /**
     * Whole milliseconds from the mark until now.
     */
    @JvmStatic
    fun elapsedMillis(start: DurationMark): Long = SystemClock.elapsedRealtime() - start.millis

    /**
     * A number not handed out before in this process, starting at 0.
     */
    @JvmStatic
    fun nextId(): Int = ids.getAndIncrement()

    /**
     * Blocking work must not run on the main thread; a call from there is logged.
     */
    @JvmStatic
    fun verifyThread() {
        // Compares loopers, so a background thread with no looper, where myLooper is null, never
        // logs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("Diagnostics", "Blocking call on the main thread")
        }
    }
}
