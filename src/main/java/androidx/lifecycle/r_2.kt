/*
 * Packs many unrelated coroutine bodies into one SuspendLambda, and the body that runs is chosen
 * by caseIndex. Callers build a prototype holding a captured value. invoke then calls create to
 * copy that prototype into a fresh instance, with the first lambda parameter usually stored as
 * compatibilityArgument, and runs invokeSuspend once on the copy. The bodies handle Omid
 * activation and session finishing, full-screen web view events, lifecycle observer registration,
 * preference migration checks, wasm warm-up, one-time start of event collection, and activity
 * focus metrics. None of the bodies suspends: each computes its value on the calling thread and
 * returns it, blocking where needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.gms.internal.ads.cv0
import com.google.android.gms.internal.ads.vn1
import com.google.android.gms.internal.ads.yu0
import com.google.android.gms.internal.ads.zu0
import com.google.protobuf.ByteString
import com.iab.omid.library.unity3d.Omid
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.coherence.CoherenceLibrary
import com.unity3d.coherence.CoherenceModule
import config.WasmOptions
import core.FlowAdapter
import core.PlacementData
import core.PlacementInfo
import app.di.ServiceModule
import display.CloseEvent
import display.DisplayEvent
import display.DisplayStatusLambda
import display.FlowMapLambda
import display.OrientationEvent
import display.WebViewEvent
import display.WindowEvent
import encoding.ByteStrings
import errors.ThrowableUtils
import hashing.Hashes
import initialization.InitializationService
import migration.MigrationKeys
import observers.AdRequestDispatcher
import app.events2.DiagnosticEventDispatcher
import payload.PayloadMessage
import payload.PayloadMessageBuilder
import prefs.PreferencesState
import ads.proto.InitConfigResponse
import ads.proto.Metrics
import ads.proto.MetricsBuilder2
import results.OperationFailure
import results.OperationResult
import results.OperationSuccess
import app.ads3.AdFocusTracker
import app.ads3.InitializationComponents
import ads.internal.ActivityHolder
import services.ActivityStarted
import services.ActivityStopped
import app.lifecycle2.ActivityTracker
import ads.internal.ConfigRepository
import services.OpenMeasurementManager
import startup.ContextInitializer
import timing.TimeMarks
import app.dalvovio.ProbeAwaitLambda
import dalvovio.WebViewProbe
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Several suspend lambda bodies in one class; [caseIndex] picks the body that runs.
 */
class r_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invokeSuspend and also which constructor create uses. A value with no
     * matching branch falls through to an identity comparison of the two stored values.
     */
    @JvmField
    val caseIndex: Int

    /**
     * For most cases this is the lambda's first parameter, filled in by create after construction.
     * For cases 3, 5, 8, 11, 12 and 15, create copies it from the prototype instead, so the value
     * passed to invoke is ignored.
     */
    @JvmField
    var compatibilityArgument: Any?

    @JvmField
    val compatibilityCaptured: Any?

    constructor(argument: Any?, captured: Any?, completion: Continuation<*>?, caseIndex: Int) :
        super(2, completion as Continuation<Any?>?) {
        // Used when both values are known up front; create reuses it to clone instances whose
        // argument is fixed.
        this.caseIndex = caseIndex
        compatibilityArgument = argument
        compatibilityCaptured = captured
    }

    /**
     * The argument starts as null; create assigns the incoming value right after building the
     * instance.
     */
    constructor(captured: Any?, completion: Continuation<*>?, caseIndex: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        compatibilityArgument = null
        compatibilityCaptured = captured
    }

    /**
     * Only case 10 uses this form. The block is kept as the captured value and is later passed to
     * the coroutine launched in that branch.
     */
    constructor(function: Function2<*, *, *>, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        caseIndex = 10
        compatibilityArgument = null
        compatibilityCaptured = function
    }

    /**
     * getOrThrow rethrows a failure delivered on resume. invoke always passes
     * Result.success(Unit), so on that path execution continues into the branch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return when (caseIndex) {
            // Tries to activate Omid with the captured Context. If the manager already reports
            // active, it returns "om_already_active" without calling activate again.
            11 -> {
                val manager = compatibilityArgument as OpenMeasurementManager
                val outcome: OperationResult
                if (manager.isOmActive()) {
                    outcome = OperationFailure("om_already_active", null)
                } else {
                    outcome = try {
                        val context = compatibilityCaptured as Context
                        Omid.activate(context)
                        val active = Omid.isActive()
                        // The outcome comes from re-reading manager.isOmActive() after this
                        // update, not from the local value. A throw from activate or isActive
                        // becomes an "uncaught_exception" failure carrying the exception
                        // description.
                        manager.isActive.update { active }
                        if (manager.isOmActive()) OperationSuccess else
                            OperationFailure("om_activate_failure_time", null)
                    } catch (e: Throwable) {
                        OperationFailure("uncaught_exception", ThrowableUtils.describe(e))
                    }
                }
                outcome
            }
            3 -> {
                val fullScreenWebViewDisplay = compatibilityArgument as FullScreenWebViewDisplay
                // Launches follow-up work on the display's lifecycle scope with the default
                // dispatcher and returns Unit at once, without waiting for that work.
                fullScreenWebViewDisplay.lifecycleScope.launch(
                    fullScreenWebViewDisplay.dispatchers.defaultDispatcher,
                    block = androidx.room.p_2(
                        fullScreenWebViewDisplay, compatibilityCaptured as sr.k, null, 9
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            2 -> {
                val builder = (compatibilityArgument as cv0).r() as zu0
                val map = Collections.unmodifiableMap((builder.c as cv0).A())
                vn1(map)
                val data = compatibilityCaptured as yu0
                val key = data.C()
                builder.b()
                (builder.c as cv0).D().put(key, data)
                builder.e() as cv0
            }
            7 -> throw NullPointerException()
            8 -> {
                // Passes the probe's diagnostics, the event name and a one-entry map tagging the
                // captured string as "reason" to b_2.o.
                android.support.v4.media.session.b_2.o(
                    (compatibilityArgument as WebViewProbe).diagnostics,
                    "native_webview_probe_failure",
                    null,
                    mapOf("reason" to compatibilityCaptured as String),
                    null, null, null, null, 250
                )
                Unit
            }
            0 -> {
                val scope = compatibilityArgument as CoroutineScope
                val scopeImpl = compatibilityCaptured as LifecycleCoroutineScopeImpl
                val lifecycle = scopeImpl.lifecycle
                // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed
                // lifecycle takes the else path. For example, a CREATED lifecycle gets the
                // observer, while a DESTROYED one has the coroutine context cancelled instead.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(scopeImpl)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }

            1 -> {
                val state = compatibilityArgument as PlacementInfo
                // The result is true only for a PlacementData whose priority is at most the
                // captured priority. For example, priority 2 against 3 gives true, 4 against 3
                // gives false, and any other PlacementInfo subtype gives false.
                state is PlacementData && state.priority <= (compatibilityCaptured as PlacementInfo).priority
            }

            6 -> {
                val names = (compatibilityArgument as PreferencesState).asMap().keys.map { it.name }
                val keysToMigrate = compatibilityCaptured as Set<String>
                // This is an identity check against the ALL sentinel, so an equal but distinct set
                // does not count. Otherwise the result is true when some requested key is missing
                // from the stored names. For example, names {a, b} with keys {a, c} gives true,
                // keys {a} gives false, and an empty key set gives false.
                if (keysToMigrate === MigrationKeys.ALL) {
                    true
                } else {
                    keysToMigrate.any { !names.contains(it) }
                }
            }
            // Runs the captured block on the scope's dispatcher and blocks until it has completed.
            10 -> {
                val emitScope = compatibilityArgument as CoroutineScope
                // The scope's context must contain a ContinuationInterceptor; without one, the !!
                // throws NullPointerException before anything is launched.
                val interceptor = emitScope.coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the launched coroutine on the current thread until its first
                // suspension. The deferred is handed to it, and the loop below waits for that
                // deferred.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    androidx.room.p_2(deferred, compatibilityCaptured as Function2<*, *, *>, null)
                        as suspend CoroutineScope.() -> Unit
                )
                // An InterruptedException is swallowed and the wait is retried while the deferred
                // is still open. If the deferred completed in the meantime, getCompleted returns
                // its value or rethrows its failure.
                while (!deferred.isCompleted) try {
                    return runBlocking(
                        interceptor,
                        ProbeAwaitLambda(deferred, null, 1) as suspend CoroutineScope.() -> Any?
                    )
                } catch (e: InterruptedException) {
                }

                deferred.getCompleted()
            }

            4 -> {
                val fullScreenWebViewDisplay3 = compatibilityCaptured as FullScreenWebViewDisplay
                val displayEvent = compatibilityArgument as DisplayEvent
                // Any exception thrown while handling the event is caught here. It is reported
                // through a coroutine on the lifecycle scope and is not rethrown, so this body
                // always returns Unit. Event types other than the four listed are ignored.
                runCatching {
                    when (displayEvent) {
                        is CloseEvent -> fullScreenWebViewDisplay3.closeDisplay()
                        is WebViewEvent -> {
                            val webView = displayEvent.webView
                            // Attaching the web view is done by case 5 on the main dispatcher,
                            // because Android views may only be changed on the main thread. The
                            // scope is created fresh and is not tied to the display's lifecycle.
                            CoroutineScope(fullScreenWebViewDisplay3.dispatchers.mainDispatcher).launch(
                                block = r_2(webView, fullScreenWebViewDisplay3, null, 5)
                                    as suspend CoroutineScope.() -> Unit
                            )
                        }

                        is OrientationEvent -> fullScreenWebViewDisplay3.setRequestedOrientation(
                            displayEvent.orientation
                        )

                        is WindowEvent -> FullScreenWebViewDisplay.applyWindowFlags(
                            fullScreenWebViewDisplay3, displayEvent.id, displayEvent.flags,
                            displayEvent.mask
                        )

                        else -> {}
                    }
                }.onFailure { exception ->
                    fullScreenWebViewDisplay3.lifecycleScope.launch(
                        fullScreenWebViewDisplay3.dispatchers.defaultDispatcher,
                        block = androidx.room.z0_2(fullScreenWebViewDisplay3, exception, null, 15)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }

            5 -> {
                val webView = compatibilityArgument as WebView
                val fullScreenWebViewDisplay2 = compatibilityCaptured as FullScreenWebViewDisplay
                try {
                    val return_value = webView.parent
                    val parent = if (return_value is ViewGroup) return_value else null
                    // A View can have only one parent; Android's setContentView throws if the web
                    // view is still attached elsewhere, so it is detached from any ViewGroup
                    // parent first.
                    parent?.removeView(webView)
                    fullScreenWebViewDisplay2.setContentView(webView)
                    CoroutineScope(fullScreenWebViewDisplay2.dispatchers.defaultDispatcher).launch(
                        block = DisplayStatusLambda(fullScreenWebViewDisplay2, null, 0)
                            as suspend CoroutineScope.() -> Unit
                    )
                } catch (e: Throwable) {
                    // Cancellation ends the body quietly. Any other failure reports status lambda
                    // case 1, sets result 0 and closes the display. The success path reports case
                    // 0 instead.
                    if (e is CancellationException) {
                        return Unit
                    }
                    CoroutineScope(fullScreenWebViewDisplay2.dispatchers.defaultDispatcher).launch(
                        block = DisplayStatusLambda(fullScreenWebViewDisplay2, null, 1)
                            as suspend CoroutineScope.() -> Unit
                    )
                    fullScreenWebViewDisplay2.setResult(0)
                    fullScreenWebViewDisplay2.closeDisplay()
                }
                Unit
            }

            9 -> {
                val builder = (compatibilityArgument as PayloadMessage).toBuilder() as PayloadMessageBuilder
                // Returns the builder's build() result, whose data is the captured ByteString.
                builder.setData(compatibilityCaptured as ByteString)
                builder.build()
            }

            15 -> {
                val coherenceLibraryManager = (compatibilityArgument as InitializationComponents).coherence
                val wasmModule = (compatibilityCaptured as InitConfigResponse).coherenceConfig.wasmModule.toByteArray()
                try {
                    coherenceLibraryManager.ensureInitialized()
                    // An empty wasm module skips both loading and the timing diagnostic, so only
                    // the earlier ensureInitialized call takes effect.
                    if (wasmModule.size != 0) {
                        val start = TimeSource.Monotonic.markNow()
                        // The lock serializes warm-ups. A second caller sees the module stored by
                        // the first and reloads into it instead of creating another module.
                        synchronized(coherenceLibraryManager.lock) {
                            val module = coherenceLibraryManager.module
                            if (module != null) {
                                module.load(wasmModule)
                            } else {
                                val moduleBytes = wasmModule.clone()
                                WasmOptions(10)
                                val library = CoherenceLibrary.instance
                                    ?: throw IllegalStateException("CoherenceLibrary not initialized \u2014 call CoherenceLibrary.init(CoherenceInitConfig) first")
                                val handle = (library.holder.value as CoherenceLibrary).handle
                                coherenceLibraryManager.module = CoherenceModule(handle, moduleBytes)
                            }
                        }
                        // Records the milliseconds since the mark taken before the lock was
                        // acquired, so the value includes time spent waiting for the lock.
                        android.support.v4.media.session.b_2.o(
                            coherenceLibraryManager.diagnostics,
                            "native_coherence_warm_wasm_time",
                            TimeMarks.elapsedMillis(start),
                            null, null, null, null, null, 252
                        )
                    }
                } catch (e: Throwable) {
                    // Every failure, from ensureInitialized, loading or module creation, is logged
                    // here and not rethrown.
                    coherenceLibraryManager.logger.error("CoherenceLibrary WASM warm-up failed", e)
                }
                Unit
            }

            // Runs the block while parent cancellation interrupts the blocked thread.
            18 -> {
                val emitScope2 = compatibilityArgument as CoroutineScope
                val coroutineContext2 = emitScope2.coroutineContext
                val block = compatibilityCaptured as androidx.activity.e_2
                try {
                    val threadState = sr.b2_2()
                    threadState.g = sr.c0_2.t(coroutineContext2.job, true, threadState)
                    val stateUpdater = sr.b2_2.h
                    while (true) {
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                sr.b2_2.m(state)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            // When compareAndSet loses a race, continue re-reads the state and
                            // decides again.
                            continue
                        }
                        try {
                            // The finally block makes threadState.l() run whether the block
                            // returns or throws.
                            return block.invoke()
                        } finally {
                            threadState.l()
                        }
                    }
                } catch (e2: InterruptedException) {
                    // The cause is kept through initCause, so the interrupt that caused the
                    // cancellation stays visible in the stack trace.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(
                        e2
                    )
                }
            }

            13 -> {
                val weakReference = compatibilityArgument as WeakReference<*>
                val orientation = (compatibilityCaptured as ActivityTracker).orientation
                // If the activity has been collected, the weak reference yields null and the
                // orientation is reset to SCREEN_ORIENTATION_UNSPECIFIED.
                val activity = weakReference.get() as Activity?
                orientation.value =
                    activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                Unit
            }

            19 -> {
                try {
                    // Any failure while resolving the service is swallowed, and the returned
                    // instance is not used afterwards.
                    ServiceModule.instance.get("", InitializationService::class) as InitializationService
                } catch (e3: Throwable) {
                }
                val activityTracker = ServiceModule.instance.get("", ActivityTracker::class) as ActivityTracker
                val isObserving = activityTracker.isObserving
                // getAndUpdate returns the old flag. The first caller sees false and starts
                // observing, while later and concurrent callers see true and skip.
                val wasObserving = isObserving.getAndUpdate { true }
                if (!wasObserving) {
                    val lifecycleEvents = activityTracker.applicationProvider.lifecycleEvents()
                    if (lifecycleEvents == null) {
                        activityTracker.logger.error("Unity Ads could not observe the activity lifecycle: no Application", null)
                        // The flag is cleared again so that a later call can retry once an
                        // Application is available.
                        isObserving.value = false
                    } else {
                        val eventFlow = FlowAdapter(FlowMapLambda(lifecycleEvents, 13))
                        val onEvent = r_2(activityTracker, null, 13)
                        // Each mapped lifecycle event is handled by a case 13 body, which
                        // refreshes the tracker's orientation. The scope combines the tracker's
                        // dispatcher and exception handler.
                        androidx.room.o_2(eventFlow, onEvent, 7).launchIn(
                            CoroutineScope(
                                sr.c0_2.d() + activityTracker.dispatcher + activityTracker.exceptionHandler
                            )
                        )
                    }
                }
                try {
                    // A null result makes the !! throw, and that exception, like any other from
                    // initialization, is ignored.
                    ContextInitializer.initialize(compatibilityCaptured as Context)!!
                } catch (e4: Throwable) {
                }
                Unit
            }

            16 -> {
                val emitScope4 = compatibilityArgument as CoroutineScope
                val dispatcher = compatibilityCaptured as DiagnosticEventDispatcher
                // The started flag ensures collection of the source's events is launched at most
                // once per dispatcher. Each event handler also receives the emitting scope passed
                // as the argument.
                val wasStarted = dispatcher.started.getAndUpdate { true }
                if (!wasStarted) {
                    val events = dispatcher.source.events
                    val onEvent = androidx.room.w0_2(dispatcher, emitScope4, null, 12)
                    androidx.room.o_2(events, onEvent, 7).launchIn(dispatcher.scope)
                }
                Unit
            }

            17 -> {
                val emitScope5 = compatibilityArgument as CoroutineScope
                val requestDispatcher = compatibilityCaptured as AdRequestDispatcher
                // Follows the same once-only start pattern as case 16, but for the ad request
                // dispatcher and its own scope.
                val wasStarted = requestDispatcher.started.getAndUpdate { true }
                if (!wasStarted) {
                    val events = requestDispatcher.source.events
                    val onEvent = androidx.room.w0_2(requestDispatcher, emitScope5, null, 13)
                    androidx.room.o_2(events, onEvent, 7).launchIn(requestDispatcher.scope)
                }
                Unit
            }

            14 -> {
                val holder = compatibilityArgument as ActivityHolder
                val tracker = compatibilityCaptured as AdFocusTracker
                // The new holder replaces the stored one atomically. attemptCount grows only when
                // the class changes between consecutive holders, for example started followed by
                // stopped, and not for two starts in a row.
                val previous = tracker.currentHolder.getAndUpdate { holder }
                if (previous != null && holder.javaClass != previous.javaClass) {
                    (tracker.repository as ConfigRepository).metrics.update {
                        val builder = it.toBuilder() as MetricsBuilder2
                        builder.setAttemptCount(builder.getAttemptCount() + 1)
                        builder.build() as Metrics
                    }
                }
                val activity2 = holder.activity.get() as Activity?
                val name2 = activity2?.let { it::class.simpleName } ?: "unknown_activity_name"
                val activityFilter = tracker.activityFilter
                val hashedName = Hashes.hash(name2)
                val nameKey = ByteStrings.of(hashedName)
                // The hashed name is compared as a ByteString with the filter's list. Retries and
                // timing are updated only for activities whose hash is present.
                if ((activityFilter.blockedHashes.value as List<*>).contains(nameKey)) {
                    (tracker.repository as ConfigRepository).metrics.update {
                        val builder = it.toBuilder() as MetricsBuilder2
                        builder.setRetries(builder.getRetries() + 1)
                        builder.build() as Metrics
                    }
                    when (holder) {
                        is ActivityStarted -> {
                            tracker.currentActivityName = name2
                            tracker.startMarks[name2] = tracker.timeSource.markNow()
                        }

                        is ActivityStopped -> {
                            val name3 = tracker.currentActivityName
                            // A stop counts only when no start name is recorded or when it matches
                            // this activity. A stop for another activity leaves the metrics
                            // unchanged.
                            if (name3 == null || name3 == name2) {
                                val mark = tracker.startMarks.remove(name2)
                                // If no start mark exists, a fresh mark is used, so the elapsed
                                // time is about zero. For example, a start followed by a stop 1500
                                // ms later adds 1500 to timeoutMs.
                                val elapsed = (mark ?: tracker.timeSource.markNow()).elapsedNow()
                                val repository = tracker.repository
                                // toInt keeps only the low 32 bits of the millisecond count, so
                                // only durations up to Int.MAX_VALUE milliseconds convert
                                // unchanged.
                                val elapsedMs = elapsed.inWholeMilliseconds.toInt()
                                (repository as ConfigRepository).metrics.update {
                                    val builder = it.toBuilder() as MetricsBuilder2
                                    builder.setTimeoutMs(builder.getTimeoutMs() + elapsedMs)
                                    builder.build() as Metrics
                                }
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }

            12 -> {
                val sessionId = compatibilityCaptured as ByteString
                val manager = compatibilityArgument as OpenMeasurementManager
                val sessions = manager.sessions
                val outcome: OperationResult
                if (!manager.isOmActive()) {
                    outcome = OperationFailure("om_not_active", null)
                } else {
                    // Sessions are keyed by the UTF-8 string of the id. The session is finished
                    // before its id is removed from both sessionIds and sessions, and a missing
                    // session yields "om_session_not_found".
                    val session = sessions.value[sessionId.toStringUtf8()]
                    if (session == null) {
                        outcome = OperationFailure("om_session_not_found", null)
                    } else {
                        session.finish()
                        manager.sessionIds.update { it - sessionId.toStringUtf8() }
                        sessions.update { it - sessionId.toStringUtf8() }
                        outcome = OperationSuccess
                    }
                }
                outcome
            }

            else -> compatibilityArgument === compatibilityCaptured
        }
    }

    /**
     * Builds the per-call instance. The listed cases carry both stored values over and ignore
     * value. Case 10 requires the captured value to be a Function2. All other cases store value as
     * the argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (caseIndex) {
            3, 5, 8, 11, 12, 15 ->
                r_2(compatibilityArgument, compatibilityCaptured, completion, caseIndex)
            10 -> r_2(compatibilityCaptured as Function2<*, *, *>, completion).also {
                it.compatibilityArgument = value
            }
            else -> r_2(compatibilityCaptured, completion, caseIndex).also {
                it.compatibilityArgument = value
            }
        } as Continuation<Unit>

    /**
     * Each call works on a fresh instance from create, so concurrent invocations of one prototype
     * do not share the argument field. The body runs synchronously and its result is returned
     * directly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (caseIndex == 7) {
            (create(p1, p2 as Continuation<*>) as r_2).invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return (create(p1, p2 as Continuation<*>) as r_2).invokeSuspend(Result.success(Unit))
    }
}
