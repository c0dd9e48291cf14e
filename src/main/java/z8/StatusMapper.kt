/*
 * Returns whatever invoking the given GetInitializationState yields, passing the status through
 * unchanged.
 */
package z8

import ads.config.InitStatus
import app.ads3.GetInitializationState

/**
 * Reads the current initialization status.
 */
object StatusMapper {
    @JvmStatic
    fun map(state: GetInitializationState): InitStatus = state()
}
