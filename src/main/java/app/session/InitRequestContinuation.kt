package app.session

/** Details of one session: its id, the first session's id, its index and start time. */
data class InitRequestContinuation(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
