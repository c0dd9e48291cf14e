/*
 * Starts an SDK task as a coroutine in the caller's scope. The returned Job is a child of that
 * scope, so cancelling the scope cancels the task.
 */
package coroutines

import ads.SdkTaskCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object Launcher {
    /**
     * Launches the task in scope; a null context or start takes the defaults. flags is unused.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, task: SdkTaskCoroutine, flags: Int): Job {
        // DEFAULT schedules it at once.
        return scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { task.run() }
    }
}
