/*
 * Turns one tracker's readings into constraint answers. kind picks the spec field that
 * isConstrained reads, how isUnmet judges a reading, and the stop reason. isCurrentlyConstrained
 * checks the tracker's present state once, while track turns each reported reading into a flow of
 * states.
 */
package app.work.constraints.controllers

import app.work.constraints.ConstraintsMet
import app.work.constraints.ConstraintsNotMet
import app.work.constraints.ConstraintsState
import app.work.constraints.trackers.ConstraintTracker
import app.work.constraints.trackers.NetworkState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import work.Constraints
import work.NetworkType
import workspec.WorkSpec

/**
 * A controller fed by one tracker. kind: 0 charging, 1 battery not low, 2 network connected,
 * 3 network unmetered, 4 storage not low. Battery, charging and storage trackers report a Boolean
 * (true when the constraint holds), network trackers a NetworkState.
 */
open class TrackerConstraintController(
    @JvmField val tracker: ConstraintTracker<*>,
    @JvmField val kind: Int,
) : ConstraintController {
    constructor(tracker: ConstraintTracker<*>) : this(tracker, 0)

    /**
     * Only the marker's type matters: a Byte gives kind 1 and a Char gives kind 4, while the
     * one-argument form gives kind 0.
     */
    constructor(tracker: ConstraintTracker<*>, @Suppress("UNUSED_PARAMETER") marker: Byte) : this(tracker, 1)

    constructor(tracker: ConstraintTracker<*>, @Suppress("UNUSED_PARAMETER") marker: Char) : this(tracker, 4)

    /** The stop reason that running work gets when this constraint stops holding. */
    private val reason: Int
        get() = when (kind) {
            0 -> 6
            1 -> 5
            2, 3 -> 7
            else -> 9
        }

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        val constraints = workSpec.constraints
        return when (kind) {
            0 -> constraints.requiresCharging
            1 -> constraints.requiresBatteryNotLow
            2 -> constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> constraints.requiredNetworkType == NetworkType.UNMETERED
            else -> constraints.requiresStorageNotLow
        }
    }

    /** True when the tracker's value says the constraint does not hold. */
    private fun isUnmet(value: Any?): Boolean = when (kind) {
        // For kind 2, a reading that is null or not a NetworkState counts as unmet. For the
        // Boolean kinds only true counts as met, so a null reading is unmet.
        2 -> (value as? NetworkState)?.isConnected != true
        3 -> {
            val network = value as? NetworkState
            network == null || !network.isConnected || network.isMetered
        }
        else -> value != true
    }

    override fun isCurrentlyConstrained(workSpec: WorkSpec): Boolean =
        isConstrained(workSpec) && isUnmet(tracker.state)

    override fun track(constraints: Constraints): Flow<ConstraintsState> = callbackFlow {
        // Every reading sends a new state. trySend does not suspend, and the constraints argument
        // is not used.
        val listener: (Any?) -> Unit = { value ->
            trySend(if (isUnmet(value)) ConstraintsNotMet(reason) else ConstraintsMet)
        }
        // The cast only lets the listener be registered; it is unchecked and erased, so nothing is
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val source = tracker as ConstraintTracker<Any?>
        source.addListener(listener)
        // Cancelling the collector removes the listener, so no listener outlives the flow.
        awaitClose { source.removeListener(listener) }
    }
}
