/*
 * The body of one ad load, run as a suspend function. As shown, it checks the shared init state
 * and logs a warning when that state is not the success value; otherwise it returns without doing
 * anything.
 */
package loading

import ads4.AdapterConstants
import ads4.InitCallbacks
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Body of a legacy ad load of [placementId]. A load needs an initialized SDK; here the SDK never
 * initializes, so the load ends without an ad.
 */
class LoadTask(
    private val sdk: Any?,
    private val placementId: String?,
    private val loadOptions: Any?,
    val listener: Any?,
    private val size: Any?,
    private val scope: CoroutineScope,
    private val sessionStore: Lazy<*>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter shadows the scope passed to the constructor inside this body.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Compared with != (equals) against the success constant, so any other state, including
        // one still pending, logs and returns.
        if (InitCallbacks.state.get() != AdapterConstants.INITIALIZED_SUCCESSFULLY) {
            Log.w("UnityAds", "Load of $placementId ended without an ad: SDK not initialized")
        }
    }
}
