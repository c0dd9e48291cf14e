/*
 * Builds one coroutine scope for session work from c0_2.d() combined with the given default
 * dispatcher, and adds a ScopedExceptionHandler that receives this coordinator.
 */
package app.ads3

import ads.internal.ScopedExceptionHandler
import ads.internal.SessionRepository
import app.unityads.Logger2
import kotlin.coroutines.e_2
import app.coroutines2.c0_2
import app.coroutines2.w_2
import xr.d_2

class SessionCoordinator(
    defaultDispatcher: w_2,
    val logger: Logger2,
    val sessionRepository: SessionRepository
) {
    val scope: d_2 = c0_2.a(
        e_2.c(c0_2.d(), defaultDispatcher).plus(
            ScopedExceptionHandler(
                this
            )
        )
    )
}
