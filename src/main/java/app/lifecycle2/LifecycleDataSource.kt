/*
 * An observer that turns lifecycle events into a read-only StateFlow that starts as false:
 * ON_START sets it to true, ON_STOP sets it to false, and other events leave it alone. A StateFlow
 * drops a value equal to the current one, so collectors see only actual changes.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the app is in the foreground, from the process lifecycle's events. */
class LifecycleDataSource : LifecycleEventObserver {
    /**
     * A private mutable flow; code outside the class gets only the read-only view below.
     */
    private val foreground = MutableStateFlow(false)

    val appIsForeground: StateFlow<Boolean> = foreground.asStateFlow()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> foreground.value = true
            Lifecycle.Event.ON_STOP -> foreground.value = false
            else -> {}
        }
    }
}
