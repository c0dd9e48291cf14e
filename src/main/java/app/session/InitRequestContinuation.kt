package app.session

import kotlinx.serialization.Serializable

/** Details of one session: its id, the first session's id, its index and start time. */
@Serializable
data class InitRequestContinuation(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
