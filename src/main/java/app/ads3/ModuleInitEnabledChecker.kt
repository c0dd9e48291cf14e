/*
 * Reads whether module init is enabled from the cached session's extras.
 */
package app.ads3

import ads.internal.ConfigRepository
import ads.internal.SessionRepository

internal class ModuleInitEnabledChecker(
    private val _sessionRepository: SessionRepository
) {
    fun isModulesInitEnabled(): Boolean {
        val sessionRepository = _sessionRepository as ConfigRepository
        // Only the exact string "true" counts, and any null along the chain gives false.
        return sessionRepository.cachedSession?.extras?.get("enable_modules_init") == "true"
    }
}
