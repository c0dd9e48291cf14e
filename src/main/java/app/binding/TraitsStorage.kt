/*
 * Looks up trait values in the extras of the session that the session repository has cached.
 */
package app.binding

import ads.internal.ConfigRepository
import ads.internal.SessionRepository

import app.config2.RequestContext

import core.BaseRequest

class TraitsStorage(jsonStorage: RequestContext, val sessionRepository: SessionRepository) :
    BaseRequest(jsonStorage, "mediation.traits.value") {
    fun getTrait(key: String?): String? {
        // The cast throws ClassCastException unless the repository is a ConfigRepository; a
        // missing session, extras or key gives null.
        val settingsCache =
            (sessionRepository as ConfigRepository).cachedSession?.extras
        return settingsCache?.get(key)
    }
}
