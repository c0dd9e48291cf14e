/*
 * Serializable session state in which only the session details are required, and the other two
 * values default to null.
 */
package app.session

import kotlinx.serialization.Serializable

@Serializable
data class SessionData(
    val sessionDetails: InitRequestContinuation,
    val backgroundTime: ActivityCallback? = null,
    val processDataMap: Map<String, InterstitialConfig>? = null
)
