/*
 * A suspending single-method interface, so a lambda can supply the transform.
 */
package wr

import kotlinx.coroutines.flow.FlowCollector

/** The transform of a latest-value flow: turns one upstream value into emissions on the collector. */
fun interface j_2 {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?)
}
