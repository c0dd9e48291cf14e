/*
 * Supplies a session id by casting the repository to ConfigRepository and returning
 * refreshGameId().
 */
package app.ads3

import ads.internal.ConfigRepository
import ads.internal.SessionRepository

internal class SessionIdProvider(
    private val _sessionRepository: SessionRepository
) {
    fun getSessionId(): String {
        return (_sessionRepository as ConfigRepository).refreshGameId()
    }
}
