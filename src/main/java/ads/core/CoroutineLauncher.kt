/*
 * Runs Runnables on a coroutine scope and hands them to an executor when launching throws. Both
 * are held lazily through LazyFactory with LauncherInitializer ids 8 and 7, so each is created on
 * first use. A launch error is reported and logged before the fallback executor receives the same
 * action.
 */
package ads.core

import coroutines.Launcher
import kotlinx.coroutines.CoroutineScope as Scope
import lazy.LazyValues as LazyFactory
import kotlin.Lazy as LazyValue
import app.logging.LogTag
import ads.SdkTaskCoroutine

object CoroutineLauncher {
    @JvmField
    val coroutineScope: LazyValue<*> = LazyFactory.create(LauncherInitializer(8))
    @JvmField
    val fallbackExecutor: LazyValue<*> = LazyFactory.create(LauncherInitializer(7))

    @JvmStatic
    fun launch(action: Runnable) {
        try {
            Launcher.launch(
                coroutineScope.value as Scope,
                null,
                null,
                SdkTaskCoroutine(14, action),
                3
            )
        } catch (e: Throwable) {
            reportAndFallback(e, action)
        }
    }

    // Runs the action on the fallback executor when the coroutine cannot be launched.
    private fun reportAndFallback(error: Throwable, action: Runnable) {
        try {
            // If reporting throws, that exception is reported instead; a failure of that second
            // call leaves the method before the fallback runs.
            ErrorReporter.reportError(error)
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
        }

        LogTag.INTERNAL.logWarning("Failed to launch coroutine: " + error.message)

        val executor = fallbackExecutor.value as FallbackExecutor
        executor.execute(action)
    }
}
