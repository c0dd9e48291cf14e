package app.session

/** A point in time, in milliseconds, such as when the app went to the background. */
data class ActivityCallback(val ms: Long)
