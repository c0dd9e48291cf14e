/*
 * Serves several unrelated callback roles from one class, each chosen by kind and acting on
 * target. Each role needs target to have a matching runtime type: a CachedReportsSender for
 * executeAuction, a ListCombiner for combine, a tt1 for record, a CountDownLatch for the task
 * listeners, a LoaderSource or Context for build, and a CrashTask for then. Every method casts
 * target without checking it, so a mismatched pair throws ClassCastException. The secondary
 * constructors choose target from kind to keep the pairing right.
 */
package ads.bridge

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.util.Log
import ads.core.AdLogging
import ads.core.AuctionListener
import ads.core.AuctionSettings
import adstates.AuctionRequestParams
import app.logging.LogTag
import appsettings.AppSettings
import com.google.android.gms.internal.ads.tt1
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crashreport.CachedReportsSender
import crashreport.CrashTask
import crashreport.CrashlyticsController
import executor.BackgroundExecutor
import loaders.AssetLoader
import loaders.DelegatingLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.LoaderSource
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

/**
 * Multi-purpose callback whose behaviour is selected by [kind]; [target] holds the
 * object the selected behaviour works on.
 */
public class CallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : AuctionRunner,
    SuccessContinuation<AppSettings?, Void>, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener,
    LoaderFactory {

    /**
     * The name argument is ignored; kind 3 pairs the adapter with the crash task that then reads.
     */
    public constructor(task: CrashTask, name: String?) : this(3, task)

    /**
     * Kind 6 gets a fresh one-count latch for the task listeners, kind 7 a LoaderSource for build,
     * and any other kind a tt1 created with 2.
     */
    public constructor(kind: Int) : this(
        kind,
        when (kind) {
            6 -> CountDownLatch(1)
            7 -> LoaderSource(7)
            else -> tt1(2)
        }
    )

    /**
     * The built action is handed to the background executor. Exceptions thrown while building or
     * submitting it are reported, logged and turned into onAuctionFailed with code 1000 and zero
     * trailing values.
     */
    public fun executeAuction(context: Context, params: AuctionRequestParams, listener: AuctionListener) {
        try {
            val action = (target as CachedReportsSender).buildAuctionRequest(context, params, listener)
            BackgroundExecutor.execute(BackgroundExecutor.instance, action)
        } catch (e: Exception) {
            AdLogging.logger.report(e)
            LogTag.INTERNAL.logWarning("execute auction exception " + e.message)
            // The reason is "disabled" when the settings flag is false and "other" when it is
            // true.
            val reason = if (!((target as CachedReportsSender).settings as AuctionSettings).flagged) "disabled" else "other"
            listener.onAuctionFailed(1000, e.message, 0, reason, 0L)
        }
    }

    override fun combine(list: ArrayList<*>): Any? {
        return (target as ListCombiner).combine(list)
    }

    /**
     * The cast runs before the check, so a wrong target throws even when include is false; when
     * include is false the value is dropped.
     */
    public fun record(value: Int, include: Boolean) {
        val counter = target as tt1
        if (include) {
            counter.a(value)
        }
    }

    /**
     * Kind 7 wraps its LoaderSource. Every other kind needs a Context target and takes from
     * registry the loader for Int and AssetFileDescriptor classes.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            7 -> DelegatingLoader(1, target as LoaderSource)
            else -> AssetLoader(
                target as Context,
                registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
            )
        }
    }

    /**
     * Cancel, failure and success each count the latch down once, so a thread waiting on it wakes
     * however the task settles.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Null settings give an already-completed task, so nothing is sent. Otherwise the result
     * completes once both the pending-reports task and the send on the controller's worker
     * executor complete.
     */
    override fun then(result: AppSettings?): Task<Void> {
        val controller = (target as CrashTask).controller
        if (result == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult<Void>(null)
        }
        return Tasks.whenAll(
            CrashlyticsController.pendingReportsTask(controller),
            controller.reportSender.send(null, controller.worker.executor)
        )
    }
}
