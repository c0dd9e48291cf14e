/*
 * Keeps one cached system value and passes its changes to listeners. The first addListener reads
 * the value and calls startTracking, and the last removeListener calls stopTracking. Subclasses
 * push new values by assigning state, which notifies every listener when the value differs. The
 * listener set and the cached value are guarded by lock.
 */
package app.work.constraints.trackers

import android.content.Context

/**
 * Holds the current value of one system state and tells its listeners when it changes. Tracking
 * starts with the first listener and stops when the last one is removed.
 */
abstract class ConstraintTracker<T>(@JvmField val context: Context) {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = LinkedHashSet<(T) -> Unit>()

    /**
     * Kept current only while at least one listener is registered. It is filled by the first
     * addListener and by the state setter.
     */
    private var currentState: T? = null

    abstract fun readSystemState(): T

    abstract fun startTracking()

    abstract fun stopTracking()

    fun addListener(listener: (T) -> Unit) {
        synchronized(lock) {
            // A listener already in the set is not called again; a new one gets the current value
            // at once.
            if (listeners.add(listener)) {
                if (listeners.size == 1) {
                    // Read before startTracking, so the first listener gets a value even before
                    // any update arrives.
                    currentState = readSystemState()
                    startTracking()
                }
                @Suppress("UNCHECKED_CAST")
                listener(currentState as T)
            }
        }
    }

    fun removeListener(listener: (T) -> Unit) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    var state: T
        get() = synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            if (listeners.isEmpty()) readSystemState() else currentState as T
        }
        set(value) {
            val toNotify: List<(T) -> Unit>
            synchronized(lock) {
                if (currentState == value) {
                    return
                }
                currentState = value
                // Listeners are copied under the lock and called after it is released, so a
                // listener may add or remove listeners while being notified.
                toNotify = listeners.toList()
            }
            for (listener in toNotify) {
                listener(value)
            }
        }
}
