/*
 * Each invoke builds a new object. The scope's SupervisorJob keeps one failing child coroutine
 * from cancelling the others.
 */
package ads.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Makes CoroutineLauncher's lazy values: 7 the fallback executor, any other kind the scope.
 */
internal class LauncherInitializer(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        7 -> FallbackExecutor()
        else -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
