/*
 * Holds a set of lazily created executors and schedulers as object fields, plus helpers that post
 * Runnables to them. executeNow chooses between two pools based on a mutable flag. scheduleDelayed
 * goes through a Scheduler and its main dispatcher. Fields and init blocks run in textual order
 * when the object is first touched, so the factory calls happen in index order 13 to 20.
 */
package executor

import ads.core.LoggingThreadPoolExecutor
import ads.core.Scheduler
import ads.core.ScheduledTask
import ads.core.WorkerThread
import com.facebook.appevents.m_2
import app.background.IndexedFactory
import lazy.AdConfig2
import lazy.LazyValues as LazyFactory
import kotlin.time.DurationUnit
import java.util.concurrent.TimeUnit

object BackgroundExecutor {
    /**
     * Runs the given [Runnable] immediately on the background thread or a suitable scheduled pool.
     */
    @JvmStatic
    fun BackgroundExecutor.executeNow(action: Runnable) {
        // The flag is read on every call, and it starts false, so backgroundPool is used until
        // something sets it. Both branches post with zero delay. The casts assume each lazy value
        // holds the expected executor type.
        if (useScheduledPool) {
            (scheduledPool.value as LoggingThreadPoolExecutor)
                .schedule(action, 0L, TimeUnit.MILLISECONDS)
        } else {
            (backgroundPool.value as WorkerThread).post(action, 0L)
        }
    }

    /**
     * The delay is given in milliseconds, and the task is dispatched on the scheduler's
     * mainDispatcher. The returned ScheduledTask is the handle for the scheduled work.
     */
    @JvmStatic
    fun scheduleDelayed(action: Runnable, delayMillis: Long): ScheduledTask {
        val scheduler = delayedTasks.value as Scheduler
        return scheduler.schedule2(
            action,
            m_2.w(delayMillis, DurationUnit.MILLISECONDS),
            scheduler.mainDispatcher
        )
    }

    fun scheduleNow(action: Runnable) {
        executeNow(action)
    }

    /**
     * Immediately schedules an asynchronous task without delay.
     */
    @JvmStatic
    fun scheduleDelayed(action: Runnable) {
        // Even with zero delay this goes through the Scheduler and its dispatcher, not through
        // executeNow's pools.
        scheduleDelayed(action, 0L)
    }

    @JvmField
    val taskQueue: AdConfig2 = LazyFactory.create(IndexedFactory(13))

    @JvmField
    val delayedTasks: AdConfig2 = LazyFactory.create(IndexedFactory(14))

    @JvmField
    val workerPool: AdConfig2 = LazyFactory.create(IndexedFactory(15))

    // Created without keeping a reference.
    init {
        LazyFactory.create(IndexedFactory(16))
    }

    @JvmField
    val backgroundPool: AdConfig2 = LazyFactory.create(IndexedFactory(17))

    /**
     * A plain field that is not synchronized; changing it affects only executeNow calls made
     * afterward.
     */
    @JvmField
    var useScheduledPool: Boolean = false

    // Created without keeping a reference.
    init {
        LazyFactory.create(IndexedFactory(18))
        LazyFactory.create(IndexedFactory(19))
    }

    @JvmField
    val scheduledPool: AdConfig2 = LazyFactory.create(IndexedFactory(20))

    /**
     * This field is the only one built from a lambda instead of an IndexedFactory.
     */
    @JvmField
    val levelPlayThread: AdConfig2 = LazyFactory.create { LoggingThreadPoolExecutor(1) }
}
