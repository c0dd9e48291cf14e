package app.work.constraints.trackers

import android.content.Context

/** The system state trackers that the constraint controllers listen to. */
class Trackers(
    @JvmField val context: Context,
    @JvmField val batteryTracker: ConstraintTracker<*>,
    @JvmField val chargingTracker: ConstraintTracker<*>,
    @JvmField val networkTracker: ConstraintTracker<*>,
    @JvmField val storageTracker: ConstraintTracker<*>?,
)
