package app.work.constraints.controllers

import app.work.constraints.trackers.ConstraintTracker

/** Holds work that needs storage not low while the tracker reports it low. */
class StorageNotLowController(tracker: ConstraintTracker<*>) : TrackerConstraintController(tracker, 4)
