/*
 * Java-callable wrappers for kotlinx coroutine builders: a builds a scope from a context, and w
 * launches a block in a scope, substituting EmptyCoroutineContext and CoroutineStart.DEFAULT for
 * null arguments.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Coroutine scope helpers: a scope built on a context, and a launch with optional context and start. */
object c0_2 {
    /**
     * CoroutineScope(context) adds a Job when the context has none, so everything launched in the
     * scope can be cancelled together.
     */
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Launches block in scope; a null context or start takes the default, as launch does. */
    @JvmStatic
    fun w(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
