/*
 * When taskId is 0, checks whether value is a DisplayStateChange whose name equals a string taken
 * from source. Otherwise, it updates an AtomicLong taken from source according to a
 * BooleanDisplayEvent.
 */
package ads

import android.os.SystemClock
import com.google.android.gms.internal.ads.s00
import java.util.concurrent.atomic.AtomicLong

class TimestampCoroutine(val taskId: Int, val source: s00) {
    var value: Any? = null

    fun run(): Any = when (taskId) {
        0 -> {
            val displayEvent = value as NamedEvent
            displayEvent is DisplayStateChange && displayEvent.name == source.a as String
        }
        else -> {
            val timestamp = source.j as AtomicLong
            val displayEvent = value as BooleanDisplayEvent
            if (displayEvent.active) {
                timestamp.set(0)
            } else {
                // compareAndSet keeps the first inactive time until an active event resets it to
                // 0.
                timestamp.compareAndSet(0, SystemClock.elapsedRealtime())
            }
            Unit
        }
    }
}
