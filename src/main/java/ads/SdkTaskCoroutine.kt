/*
 * Runs one of several background jobs chosen by taskId, and each job casts payload to the type it
 * needs, so a wrong payload type throws ClassCastException. Coroutine launches call invoke, which
 * runs run and drops its result. Direct callers of run get the job's value, such as the module
 * init params list, the cache size or the captured view. Any taskId without its own branch treats
 * payload as a Runnable.
 */
package ads

import android.content.Context
import android.support.v4.media.session.b_2
import android.view.View
import android.view.ViewGroup
import ads.config.AdObject
import app.ads3.InitializationDependencies
import bootstrap.WarmNonInitSignals
import com.unity3d.ads.UnityAds
import constraints.ConstraintsTag
import convert.ByteString2
import app.diagnostics.DiagnosticEventFactory
import errors.ErrorText
import events.ContinuationResult
import failures.InitFailureInfo
import ads4.AdapterConstants
import ads4.AppContext
import ads4.InitCallbacks
import jobs.JobSpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.io.FileWalkDirection
import kotlin.time.TimeSource
import logging.LogCategory
import messages.ProtoMessage
import ads.proto.ClientInfo2
import ads.proto.DiagnosticEventType
import ads.proto.ModuleInitParam
import app.proto.PublicErrorCode
import reporting.ExceptionReporter
import startup.LazyValueHolder
import app.lifecycle2.LifecycleDataSource
import app.lifecycle2.ModuleInitParamsDataSource
import ads.internal.FileStore
import threading.TaskExecutor
import worker.Logger2

/** Bodies of the SDK's background coroutine tasks, selected by [taskId]. */
internal class SdkTaskCoroutine(val taskId: Int, val payload: Any?) : suspend (CoroutineScope) -> Unit {
    /** The form a coroutine launch is given: payload, the completion (unused) and taskId. */
    constructor(payload: Any?, completion: Continuation<*>?, taskId: Int) : this(taskId, payload)

    /**
     * The value from run is discarded here, so only its side effects matter when it is launched as
     * a coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    fun run(): Any? = when (taskId) {
        0 -> {
            // The view is detached from any ViewGroup parent before destroy, so the parent no
            // longer holds a destroyed WebView.
            val container = payload as AdWebViewContainer
            val parent = container.webView.parent
            if (parent is ViewGroup) {
                parent.removeView(container.webView)
            }
            container.webView.destroy()
        }
        // Tasks 1 and 5 do no work beyond casting the payload and returning it.
        1 -> payload as ContinuationResult
        2 -> {
            androidx.lifecycle.m0_2.j.g.a(payload as LifecycleDataSource)
            Unit
        }
        3 -> {
            val source = payload as ModuleInitParamsDataSource
            val initParams: MutableList<ModuleInitParam> = ArrayList()
            val resultBundle = emptyMap<String, Any>()

            // Each listener is timed from its own mark. A listener that throws is reported as a
            // failure, and the loop moves on to the next one.
            for (listener in source.registry.initModuleListeners.value) {
                val startTime = TimeSource.Monotonic.markNow()
                try {
                    val moduleName = listener.moduleName()
                    b_2.n(source.diagnostics, DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_STARTED, null, mapOf("module_name" to moduleName), null, null, null, null, null, 250)
                    // Every listener gets the same empty map. A null result adds no entry but
                    // still counts as a success.
                    val result = listener.initParams(resultBundle)
                    if (result != null) {
                        val moduleInitParam = ModuleInitParam.newBuilder()
                            .setModuleName(moduleName)
                            .setValue(ByteString2.toByteString(result))
                            .setClassName(listener.javaClass.name)
                            .build()
                        initParams.add(moduleInitParam)
                    }
                    b_2.n(source.diagnostics, DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_SUCCESS_TIME, DiagnosticEventFactory.elapsedSince(startTime), mapOf("module_name" to moduleName), null, null, null, null, null, 248)
                } catch (e: Throwable) {
                    // moduleName is asked for again because the failure may have happened before
                    // it was read. If that call also throws, an empty name is reported.
                    val moduleName = try {
                        listener.moduleName()
                    } catch (e1: Throwable) {
                        ""
                    }
                    b_2.n(
                        source.diagnostics,
                        DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_FAILURE_TIME,
                        DiagnosticEventFactory.elapsedSince(startTime),
                        mapOf(
                            "module_name" to moduleName,
                            "reason" to "uncaught_exception",
                            "reason_debug" to ErrorText.describe(e),
                        ),
                        null, null, null, null, null, 248,
                    )
                }
            }
            // Entries follow listener order: for example, with three listeners where the second
            // returns null, the list has two elements.
            initParams
        }
        4 -> {
            val holder = payload as LazyValueHolder
            // Stores the factory's value so that later reads of holder.value see it.
            holder.value = holder.factory()
            Unit
        }
        5 -> payload as ProtoMessage
        6 -> {
            val initValueName = payload as String
            val sharedPreferences = AppContext.appContext.getSharedPreferences("unityads-optimistic-init", Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putString("last_init_success", initValueName)
                // commit writes synchronously, and its boolean result is ignored.
                editor.commit()
            }
            Unit
        }
        7 -> {
            // Sums the sizes of files under the cache directory and skips directories, so files of
            // 100 and 250 bytes give 350. A null directory gives 0.
            var totalSize = 0L
            (payload as FileStore).cacheFile()?.let { cacheDir ->
                totalSize = cacheDir.walk(FileWalkDirection.TOP_DOWN)
                    .filter { it.isFile }
                    .fold(0L) { acc, file ->
                        acc + file.length()
                    }
            }
            totalSize
        }
        // Returns the repository's snapshot to the caller of run.
        8 -> (payload as InitializationDependencies).let {
            it.deviceInfoRepository.snapshot()
        }
        9 -> (payload as WarmNonInitSignals).let { signals ->
            signals.signals.refresh()
            Unit
        }
        10 -> (payload as () -> Any?).let { callback ->
            TaskExecutor.execute(Runnable { callback() })
            Unit
        }
        11 -> {
            val error = payload as InitFailureInfo
            val listeners = InitCallbacks.listeners
            // Both locks are held, listeners first and then unityListeners, while the state is set
            // to failed and each set is copied and cleared. As a result, every listener present at
            // this point is notified once.
            synchronized(listeners) {
                val unityListeners = InitCallbacks.unityListeners
                synchronized(unityListeners) {
                    InitCallbacks.state.set(AdapterConstants.INITIALIZED_FAILED)
                    val pendingListeners = LinkedHashSet(listeners)
                    listeners.clear()
                    val pendingUnityListeners = LinkedHashSet(unityListeners)
                    unityListeners.clear()
                    for (listener in pendingListeners) {
                        val message = error.unitId
                        TaskExecutor.execute(Runnable {
                            listener.onInitializationFailed(UnityAds.UnityAdsInitializationError.INTERNAL_ERROR, message)
                        })
                    }
                    for (listener in pendingUnityListeners) {
                        val message = error.unitId
                        val errorCode = error.errorCode
                        // Without an error code, the number of the unspecified public error code
                        // is sent.
                        val code = if (errorCode != null) errorCode.number else PublicErrorCode.PUBLIC_ERROR_CODE_UNSPECIFIED.number
                        // Callbacks are posted to TaskExecutor rather than run while the locks are
                        // held.
                        TaskExecutor.execute(Runnable {
                            listener.onFailed(code, message)
                        })
                    }
                }
            }
            Unit
        }
        12 -> {
            (payload as AdObject).let { ad ->
                val config = ad.bridge?.content() as? AdWebViewContainer
                var view: View? = config?.webView
                if (view != null) {
                    if (ad.adType == ClientInfo2.DIAGNOSTIC_AD_TYPE_BANNER) {
                        // Banners are captured through their parent view when there is one.
                        val parent = view.parent
                        if (parent is View) {
                            view = parent
                        }
                    } else {
                        // Non-banner ads capture the whole root view rather than the web view
                        // itself.
                        view = view.rootView
                    }
                } else {
                    // A missing bridge, content that is not a container, or a null web view all
                    // end here.
                    throw IllegalStateException("No web view container available to capture")
                }

                view
            }
        }
        13 -> {
            val tag = ConstraintsTag.tag
            val spec = payload as JobSpec
            Logger2.get().log(tag, "Constraints changed for " + spec)
            Unit
        }
        else -> {
            // A Runnable that throws is reported and logged here, so the exception never reaches
            // the coroutine's handler.
            try {
                (payload as Runnable).run()
            } catch (e: Throwable) {
                ExceptionReporter.report(e)
                LogCategory.INTERNAL.log("Exception in TempThreadManager coroutine: ${e.message}")
            }
            Unit
        }
    }
}
