/*
 * Runs when a job completes. If the throwable is an EditorActionListener, its reason is passed to
 * tracer.stop. If tracing is enabled and a name is set, the async trace section keyed by the hash
 * of context.spec is closed. On API 29 and later a helper ends the section directly. Older
 * releases look up Trace.asyncTraceEnd once through reflection and cache it in TraceHelper.
 */
package tracing

import android.os.Build
import android.os.Trace
import traces.TraceHelper
import v4.TraceApi29
import worker.StoppableWorker

/** Completion callback that stops the worker on a stop exception and ends the async trace section. */
internal class AsyncTraceEndCallback(
    private val tracer: StoppableWorker,
    private val enabled: Boolean,
    private val traceName: String?,
    private val context: GifLongClickListener,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e is EditorActionListener) {
            val data = e.reason
            tracer.stop(data)
        }
        if (enabled && traceName != null) {
            // Async trace sections pair begin and end by name and cookie, so this hash has to
            // equal the cookie used when the section began.
            val cookie = context.spec.hashCode()
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.endAsyncSection(cookie, TraceHelper.truncatedLabel(traceName))
            } else {
                val label = TraceHelper.truncatedLabel(traceName)
                try {
                    // Older platforms only expose asyncTraceEnd through reflection.
                    if (TraceHelper.asyncTraceEndMethod == null) {
                        TraceHelper.asyncTraceEndMethod = Trace::class.java.getMethod(
                            "asyncTraceEnd",
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                        )
                    }
                    TraceHelper.asyncTraceEndMethod!!.invoke(null, TraceHelper.traceTag, label, cookie)
                } catch (e2: Exception) {
                    // A reflection failure is passed to the handler instead of being thrown out of
                    // the completion callback.
                    TraceHelper.handleException("asyncTraceEnd", e2)
                }
            }
        }
    }
}
