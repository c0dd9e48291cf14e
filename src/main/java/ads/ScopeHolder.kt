/*
 * Builds one CoroutineScope from the dispatcher plus the error handler and forwards its context,
 * so the holder itself can launch coroutines.
 */
package ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A coroutine scope running on [defaultDispatcher] with [sdkErrorHandler] attached. */
internal class ScopeHolder(
    defaultDispatcher: CoroutineDispatcher,
    sdkErrorHandler: CoroutineExceptionHandler,
) : CoroutineScope {
    val scope = CoroutineScope(defaultDispatcher + sdkErrorHandler)

    /**
     * Reads through to scope, so both share one Job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
