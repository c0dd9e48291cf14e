/*
 * Runs a Runnable after a delay on a background scheduled executor and returns a handle that can
 * cancel it. engine points at the companion's engine2, so all Scheduler instances share one
 * BackgroundExecutorService. The two dispatchers target the BackgroundExecutor thread and the main
 * looper, and either can be passed as schedule2's dispatcher.
 */
package ads.core

import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.d0_2
import callback.AdResult
import executor.BackgroundExecutor
import executor.SafeRunnable
import scheduling.BackgroundExecutorService
import timing.DurationUnits
import app.ads3.MediationInfoConverter
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class Scheduler : MediationInfoConverter {

    val engine: BackgroundExecutorService = engine2
    val levelPlayDispatcher: AdResult = AdResult(10, BackgroundExecutor.levelPlayThread.value)
    val mainDispatcher: AdResult = AdResult(11, Handler(Looper.getMainLooper()))

    companion object {
        @JvmField
        val engine2: BackgroundExecutorService = BackgroundExecutorService(BackgroundExecutor.levelPlayThread.value)
    }

    fun schedule2(
        runnable: Runnable,
        delay: Long,
        dispatcher: AdResult,
    ): CancellableTask {
        // A Runnable that is not already a SafeRunnable is wrapped in a BlockTask.
        val safe: SafeRunnable = runnable as? SafeRunnable ?: BlockTask(1, runnable::run)
        val delayMillis = DurationUnits.toMillis(delay)
        val task = EventTask(11, dispatcher, safe)
        // This throws ClassCastException if the engine's executor is not a
        // ScheduledExecutorService.
        val future = (engine.executor as ScheduledExecutorService).schedule(task, delayMillis, TimeUnit.MILLISECONDS)
        val d0 = d0_2(future)
        return CancellableTask(d0)
    }
}
