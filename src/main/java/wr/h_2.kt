/*
 * A function object run as a child coroutine. It captures the transform, the collector and one
 * value, and invoke runs the transform on them.
 */
package wr

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** The child coroutine body of a latest-value flow: runs the transform on one value. */
class h_2(
    @JvmField val transform: j_2,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val value: Any?,
    unused: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { transform.transform(collector, value) }
        // Starts the block on the calling thread without dispatch. It returns COROUTINE_SUSPENDED
        // if the transform suspends, in which case completion is resumed later.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
