package app.session

import kotlinx.serialization.Serializable

/** A point in time, in milliseconds, such as when the app went to the background. */
@Serializable
data class ActivityCallback(val ms: Long)
