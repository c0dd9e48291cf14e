/*
 * Runs one of three expiry steps for an ad, picked by caseIndex. It can mark the ad expired and
 * tear it down, wait for its status to leave LOADED, or wait out its time to live and expire it
 * only if it is still loaded.
 */
package app.ads3

import app.ads.AdLoadState
import ads.config.AdObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ExpirationCoroutine(
    private val caseIndex: Int,
    private val ad: AdObject
    ) {
    /**
     * Index 0 expires at once, 1 waits for a state change, and any other index runs the
     * time-to-live watch.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> expire()
        1 -> awaitStateChange()
        else -> expireWhenDue()
    }

    suspend fun expire() {
        ad.status.value = AdLoadState.EXPIRED

        val bridge = ad.bridge
        // With no bridge, only the ad's own scope is cancelled; with a bridge, destroy runs only
        // while the bridge scope is still active.
        if (bridge == null) {
            ad.scope.cancel()
        } else if (bridge.scope.isActive) {
            bridge.destroy()
        }
    }

    // Suspends until the ad leaves the loaded state.
    suspend fun awaitStateChange(): AdLoadState =
        ad.status.first { it != AdLoadState.LOADED }

    // Expires the ad if it is still loaded once its time to live has passed.
    suspend fun expireWhenDue() {
        // If no time to live has been set yet, this suspends until one is published.
        val ttl = ad.ttl.value ?: ad.ttl.filterNotNull().first()
        // A non-null result means the status changed before the timeout, so the ad is not expired.
        val changedState = withTimeoutOrNull(ttl) { awaitStateChange() }
        if (changedState != null) {
            return
        }
        if (ad.status.value == AdLoadState.LOADED) {
            // NonCancellable lets the teardown finish even if the calling coroutine is cancelled
            // meanwhile.
            withContext(NonCancellable) { expire() }
        }
    }
}
