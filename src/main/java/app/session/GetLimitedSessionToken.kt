/*
 * Builds the next session from the current one, or a first session when there is no current one.
 */
package app.session

import java.util.UUID

/** Makes session details, continuing the chain of an earlier session when there is one. */
class GetLimitedSessionToken(private val uuidGenerator: () -> UUID = UUID::randomUUID) {

    fun generateSession(currentSession: InitRequestContinuation?): InitRequestContinuation {
        // The UUID's hex digits without dashes, in lowercase: 32 characters.
        val sessionId = uuidGenerator().toString().replace("-", "").lowercase()
        // A first session is its own first session, with index 0. A later session keeps the first
        // id and adds 1 to the index, so index 4 becomes 5. The start time is milliseconds times
        // 1000, giving microseconds.
        return InitRequestContinuation(
            sessionId = sessionId,
            firstSessionId = currentSession?.firstSessionId ?: sessionId,
            sessionIndex = currentSession?.sessionIndex?.inc() ?: 0,
            sessionStartTimestampUs = System.currentTimeMillis() * 1000,
        )
    }
}
