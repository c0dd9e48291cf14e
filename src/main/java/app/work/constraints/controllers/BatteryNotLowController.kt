package app.work.constraints.controllers

import app.work.constraints.trackers.ConstraintTracker

/** Holds work that needs the battery not low while the tracker reports it low. */
class BatteryNotLowController(tracker: ConstraintTracker<*>) : TrackerConstraintController(tracker, 1)
