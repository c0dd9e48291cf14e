/*
 * Returns a new cached thread pool from each invoke call, as a zero-argument function.
 */
package app.concurrency

import java.util.concurrent.Executors
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object CachedThreadPoolSupplier : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return Executors.newCachedThreadPool()
    }
}
