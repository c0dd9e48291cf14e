/*
 * Immutable event record whose public constructor takes the map before the timestamp and reorders
 * the arguments.
 */
package app.event

data class EventMetadata private constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<*, *>,
) {
    constructor(sessionId: String, additionalCustomKeys: Map<*, *>, timestamp: Long) :
            this(sessionId, timestamp, additionalCustomKeys)
}
