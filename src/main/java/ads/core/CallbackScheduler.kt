/*
 * Schedules at most one pending callback: onResult wraps the first result in an AdRegistry and
 * hands it to the timer, and later results are dropped until onComplete cancels the timer and
 * re-arms the flag.
 */
package ads.core

import ads.bridge.AdRegistry
import callback.AdResult
import androidx.recyclerview.widget.c_2
import app.ads.TypedHolder
import java.util.concurrent.atomic.AtomicBoolean

internal class CallbackScheduler(
    private val config: c_2,
    private val timer: TypedHolder
    ) : ResultListener {

    private val scheduled = AtomicBoolean(false)

    @Synchronized
    override fun onResult(callback: AdResult) {
        // The flag flips only on the first call after construction or onComplete.
        if (scheduled.compareAndSet(false, true)) {
            val adRegistry = AdRegistry(26, callback, this)
            timer.scheduleCallback(adRegistry)
        }
    }

    @Synchronized
    override fun onComplete() {
        timer.cancelTimer()
        scheduled.set(false)
    }
}
