/*
 * Keeps the shared state an ad focus tracker works from: the injected repositories, an activity
 * check, a dispatcher and a logger, plus a thread-safe payload registry and a state flow that
 * starts at null.
 */
package app.ads3

import ads.internal.FocusRepository
import ads.internal.ScopedExceptionHandler
import ads.internal.SessionRepository
import app.logging.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.Volatile
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

class AdFocusTracker(
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val isAdActivity: IsAdActivity,
    private val defaultDispatcher: CoroutineDispatcher,
    private val logger: Logger,
) {
    private val timeSource: TimeSource = TimeSource.Monotonic
    private val registry = ConcurrentHashMap<Any, AdEventPayload>()
    private val stateFlow = MutableStateFlow<Any?>(null)
    private val focusObserver = ScopedExceptionHandler(this)
    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    @Volatile
    private var lastKnownValue: String? = null
}
