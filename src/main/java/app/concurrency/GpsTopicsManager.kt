/*
 * Holds a class-name tag, a cached thread pool created on first access, and a shared started flag.
 */
package app.concurrency

import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val TAG: String = GpsTopicsManager::class.java.toString()
    private val executor by lazy(CachedThreadPoolSupplier::invoke)

    @JvmField
    val started: AtomicBoolean = AtomicBoolean(false)
}
