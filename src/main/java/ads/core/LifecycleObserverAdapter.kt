/*
 * Forwards each lifecycle event to the background executor as an EventTask. Two adapters wrapping
 * the same listener are equal and hash alike.
 */
package ads.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import executor.BackgroundExecutor
import executor.BackgroundExecutor.executeNow

class LifecycleObserverAdapter(
    val listener: AdEventListener,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        BackgroundExecutor.executeNow(EventTask(1, event, this))
    }

    /**
     * A non-adapter makes the safe cast give null, and the non-null listener never equals null, so
     * the result is false.
     */
    override fun equals(other: Any?) = listener == (other as? LifecycleObserverAdapter)?.listener

    override fun hashCode() = listener.hashCode()
}
