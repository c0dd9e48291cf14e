/*
 * Holds a retry cycle's running and cancelled flags, its pending scheduled task and an optional
 * network-state receiver, along with the collaborators passed in. cancel sets cancelled, clears
 * running, cancels and drops the task, then unregisters the receiver.
 */
package ads.core

import ads.bridge.AdRegistry
import ads.retry.RetryPolicy
import android.content.Context
import app.callbacks2.AdAttemptBlock
import app.dispatch2.ExpiryNotifier
import app.holder.NetworkStateReceiver
import app.logging.LogTag
import com.appsflyer.c_2

class RetryController(
    context: Context,
    val tools: AdRegistry,
    val attempt: AdAttemptBlock,
    val onSucceeded: ExpiryNotifier,
    val onExhausted: c_2,
    val taskScheduler: Scheduler
) {
    val appContext: Context = context.applicationContext
    val policy = RetryPolicy()
    var running = false
    var cancelled = false
    var pendingTask: ScheduledTask? = null
    var networkReceiver: NetworkStateReceiver? = null

    fun cancel() {
        cancelled = true
        running = false
        pendingTask?.cancel()
        pendingTask = null
        unregisterReceiver2()
    }

    fun unregisterReceiver2() {
        networkReceiver?.let {
            try {
                // If unregistering throws, for example because the receiver was not registered,
                // the error is logged and reported instead of rethrown. The field is cleared
                // either way.
                appContext.applicationContext.unregisterReceiver(it)
            } catch (e: Exception) {
                LogTag.INTERNAL.logWarning("Failed to unregister network state receiver: ${e.message}")
                AdLogging.logger.logException(e)
            }
            networkReceiver = null
        }
    }

}
