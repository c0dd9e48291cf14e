/*
 * Routes emitted values by tag. Tag 0 may refresh a payload cache, 1 stores session data and
 * updates the session, 2 turns a boolean into a background state, and any other tag passes the
 * value on unchanged.
 */
package app.storage

import ads.AdPlaceholder
import ads.BackgroundState
import app.session.SessionCoordinator
import app.session.SessionData
import app.session.UpdateSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour is selected by [tag].
 */
class FlowCollectorAdapter(
    val tag: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (tag) {

            // Reloads the stored data unless the cache has already reached its final state.
            0 -> {
                // The emitted value is ignored here, and only the emission itself triggers the
                // check.
                val ref = target as GetInitializationRequestPayload
                if (ref.cache.currentState() !is LoadingState)
                    GetInitializationRequestPayload.refreshData(ref, true)
            }

            1 -> {
                val sd = value as SessionData
                val ref = target as SessionCoordinator
                // Data is stored before onFirstUpdate runs so that callback sees it. The flag is
                // cleared before the call so the callback runs only once.
                ref.sessionData = sd
                if (ref.isFirstUpdate) {
                    ref.isFirstUpdate = false
                    ref.onFirstUpdate()
                }
                SessionCoordinator.updateSession(ref, sd.sessionDetails.sessionId, UpdateSource.GENERAL)
            }

            2 -> {
                // A null or non-Boolean value fails this cast.
                val isBackgrounded = value as Boolean
                val ref = target as AdPlaceholder
                ref._state.emit(
                    BackgroundState(isBackgrounded, 0)
                )
            }

            // Forwards every value to the target's channel.
            else -> {
                val rVar = target as ur.r_2
                (rVar as ur.q_2).e.c(value)
            }
        }
    }
}
