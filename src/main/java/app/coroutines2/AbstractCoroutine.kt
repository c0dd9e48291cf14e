/*
 * Base for coroutines that are also their own job and continuation: construction links to the
 * parent job and builds a context containing this object, start launches the body according to a
 * start mode, and resumeWith turns the body's outcome into a completion state. Once completion is
 * final, onResult routes it to onCancelled for a failure or onValue otherwise, the two hooks
 * subclasses override.
 */
package app.coroutines2

import app.continuation.Continuation2
import app.continuation.impl.ContinuationImplBase
import app.continuation.intrinsics.SuspendState
import app.continuation.intrinsics.createContinuation
import app.continuation.intrinsics.interceptContinuation
import app.continuation.intrinsics.startWrapped
import app.threadcontext.restoreThreadContext
import app.threadcontext.updateThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

public abstract class AbstractCoroutine(parentContext: CoroutineContext, active: Boolean) :
    JobSupport(active), Continuation2, EmitScope {

    init {
        initParentJob(parentContext[JobKey])
    }

    public final override val context: CoroutineContext = parentContext + this

    public final override fun attachFragment(fragment: androidx.fragment.app.y_2): Unit = attachToScope(context, fragment)

    final override fun resumeWith(result: Result<Any?>) {
        val exception = result.exceptionOrNull()
        // A failure becomes CompletedExceptionally with handled false; a success passes its value,
        // null included.
        val state = makeCompletion(if (exception != null) CompletedExceptionally(exception, false) else result.getOrNull())
        if (state === SKIP_RESUME) return
        completeWith(state)
    }

    internal open fun onCancelled(cause: Throwable, handled: Boolean) {}

    internal open fun onValue(value: Any?) {}

    internal final override fun onResult(state: Any?) {
        if (state is CompletedExceptionally) onCancelled(state.cause, state.handled) else onValue(state)
    }

    public final override fun getCallerContext(): CoroutineContext = context

    public final override fun describeCancellation(): String = "${this::class.java.simpleName} was cancelled"

    internal fun start(
        startMode: CoroutineStart,
        receiver: AbstractCoroutine,
        block: Function2<Any?, Continuation2, Any?>
    ) {
        when (startMode) {
            CoroutineStart.DEFAULT -> com.facebook.appevents.h_2.n(block, receiver, this)
            CoroutineStart.LAZY -> return
            // ATOMIC builds a continuation for the body, passes it through interception, then
            // resumes it with Unit so the body begins running.
            CoroutineStart.ATOMIC -> interceptContinuation(createContinuation(block, receiver, this)).resumeWith(Result.success(Unit))
            CoroutineStart.UNDISPATCHED -> {
                val result = try {
                    // UNDISPATCHED runs the body at once on the calling thread with this
                    // coroutine's thread context installed; the finally restores the previous
                    // context even when the body throws.
                    val oldValue = updateThreadContext(context, null)
                    try {
                        if (block !is ContinuationImplBase) startWrapped(block, receiver, this)
                        else block.invoke(receiver, this)

                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // Fail with the wrapped exception when one is carried
                    resumeWith(Result.failure(if (e is InitRequestContinuation) e.wrapped else e))
                    return
                }
                // COROUTINE_SUSPENDED means the body will resume this coroutine later; any other
                // value is the finished result and completes it now.
                if (result !== SuspendState.COROUTINE_SUSPENDED) resumeWith(Result.success(result))
            }
        }
    }
}
