/*
 * Runs one of nineteen coroutine bodies chosen by caseIndex, all driven through the SuspendLambda
 * protocol: invoke builds a fresh copy with create, then calls invokeSuspend on it with a
 * successful Unit. Most bodies are a two-state machine. State 0 sets state to 1 before calling a
 * suspending function with this coroutine as continuation, and state 1 receives the resumed
 * outcome, rethrowing any failure. Cases 6 and 8 adapt listener and callback results to a
 * continuation. Cases 14 and 16 finish in one call without suspending: case 14 measures a pixel
 * ratio, and case 16 blocks on a token request between two diagnostics events.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import adapters.SuccessListener
import android.graphics.Bitmap
import androidx.work.impl.workers.ConstraintTrackingWorker
import callbacks.FailureListener
import com.google.android.gms.internal.ads.s00
import com.google.android.gms.tasks.Task
import connection.ConnectionCallback
import core.GatewayDependency
import core.LaunchJob
import core.MappedFlow
import core.OptionalJob
import core.ToggleJob
import inject.Container
import inject.Key
import errors.ErrorFormatter
import events.DiagnosticEventKind
import gateway.TokenGateway
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.runBlocking
import logging.LogHelper
import logs.GatewayLogger
import prefs.PreferencesRepository
import purchases.BillingManager
import purchases.PurchaseListener
import purchases.PurchaseSync
import sdk.InitializationState
import sdk.TokenResult
import services.CounterHolder
import services.DiagnosticsSender
import services.RefreshHost
import services.RepositoryHolder
import services.StartupHolder
import services.StartupService
import services.StateHolder
import snapshot.PreferenceSnapshot
import status.StatusReader
import store.FlowSource
import store.SettingsRepository
import timing.TimeMarks
import work.PeriodicTask

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body.
 * For case 14, [state] holds the colour threshold instead of a resume label.
 */
class t0_2 private constructor(
    val caseIndex: Int,
    val capturedValue: Any?,
    var state: Int,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Builds case 14; the threshold is kept in state, since this body never needs a resume label.
     */
    constructor(bitmap: Bitmap, threshold: Int, continuation: Continuation<*>?) :
        this(14, bitmap, threshold, continuation)

    /**
     * Builds any other case with state 0, the label for a first run; caseIndex comes last in this
     * parameter order.
     */
    constructor(capturedValue: Any?, continuation: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, capturedValue, 0, continuation)

    /**
     * Copies this body into a new instance bound to completion and casts the captured value back
     * to the type its case expects, so a mismatched value fails here with ClassCastException. The
     * value argument is ignored. Every copy except case 14 starts at state 0, while case 14 passes
     * state along so the threshold survives. Any index outside 0..17 falls to the else branch and
     * yields case 18.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> t0_2(capturedValue as e1_2, completion, 0)
            1 -> t0_2(capturedValue as LaunchJob, completion, 1)
            2 -> t0_2(capturedValue as ToggleJob, completion, 2)
            3 -> t0_2(capturedValue as s00, completion, 3)
            4 -> t0_2(capturedValue as PreferencesRepository, completion, 4)
            5 -> t0_2(capturedValue as PeriodicTask, completion, 5)
            6 -> t0_2(capturedValue as Task<*>, completion, 6)
            7 -> t0_2(capturedValue as PurchaseSync, completion, 7)
            8 -> t0_2(capturedValue as BillingManager, completion, 8)
            9 -> t0_2(capturedValue as SettingsRepository, completion, 9)
            10 -> t0_2(capturedValue as OptionalJob?, completion, 10)
            11 -> t0_2(capturedValue as StartupHolder, completion, 11)
            12 -> t0_2(capturedValue as RefreshHost, completion, 12)
            13 -> t0_2(capturedValue as RepositoryHolder, completion, 13)
            14 -> t0_2(capturedValue as Bitmap, state, completion)
            15 -> t0_2(capturedValue as ConstraintTrackingWorker, completion, 15)
            16 -> t0_2(capturedValue as TokenGateway, completion, 16)
            17 -> t0_2(capturedValue as Flow<*>, completion, 17)
            else -> t0_2(capturedValue as Container, completion, 18)
        }
            as Continuation<Unit>
    }

    /**
     * p1 is ignored and p2 must be the completion. Running on a fresh copy leaves this instance's
     * state untouched, so the same lambda can be invoked repeatedly. The return is either the
     * body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as t0_2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Called first with state 0, and again after each resumption with the awaited call's outcome
     * in result. Cases 3, 6, 9, 13, 15 and 18 return the suspending call's value directly, and a
     * COROUTINE_SUSPENDED value passed back this way suspends the coroutine just as the explicit
     * marker checks in the other bodies do.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val captured = capturedValue
        return when (caseIndex) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val job = captured as e1_2
                        // The label must change before the call: if f suspends, the later resume
                        // re-enters invokeSuspend and has to land in branch 1 rather than start
                        // the body again.
                        state = 1
                        if (job.f(this) === suspended) {
                            return suspended
                        }
                    }
                    // Resumption path. A failure from the awaited call is rethrown here; a success
                    // carries nothing this body needs, so it falls through to Unit.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val job = captured as LaunchJob
                        state = 1
                        // Same two-state pattern as case 0; LaunchJob's run receives this
                        // coroutine as its continuation and only its suspension marker is
                        // inspected.
                        if (job.run(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val job = captured as ToggleJob
                        state = 1
                        // run is reached through ToggleJob with the job as argument; any return
                        // other than the marker is dropped.
                        if (ToggleJob.run(job, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val source = ((captured as s00).d as FlowSource).flow
                        val mapped = MappedFlow(source as Flow<*>, 5)
                        state = 1
                        // The result of first, either an element or COROUTINE_SUSPENDED, is
                        // returned as is; kotlinx first throws NoSuchElementException if the
                        // mapped flow completes without emitting.
                        FlowKt.first(mapped, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        // After a suspension, the awaited first element arrives in result and
                        // becomes the return value.
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val first = when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val data = (captured as PreferencesRepository).dataStore.data
                        state = 1
                        // firstOrNull takes only the first emission of the data flow and cancels
                        // the rest of the collection, so an empty flow gives null instead of an
                        // exception.
                        val value = FlowKt.firstOrNull(data, this)
                        if (value === suspended) return suspended
                        value
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths meet here with the first snapshot; a null snapshot, from an empty
                // flow, becomes an empty map, so this body returns a map whenever it completes.
                val preferences = first as PreferenceSnapshot?
                preferences?.asMap() ?: emptyMap<Any?, Any?>()
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val task = captured as PeriodicTask
                        state = 1
                        // Same pattern as case 0; PeriodicTask.run gets the task and this
                        // coroutine, and only the marker matters.
                        if (PeriodicTask.run(task, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            6 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val task = captured as Task<Any?>
                        state = 1
                        // SafeContinuation over the intercepted coroutine accepts a single resume.
                        // getOrThrow then returns the value if a listener already fired, throws if
                        // one resumed with an exception, or returns COROUTINE_SUSPENDED so the
                        // coroutine waits.
                        val continuation = SafeContinuation(intercepted())
                        val onSuccess = b_2(3, continuation)
                        task.addOnSuccessListener(SuccessListener(onSuccess))
                        // Both listeners share the continuation, so whichever outcome the task
                        // reports first resumes the coroutine, which finds state already at 1.
                        task.addOnFailureListener(FailureListener(10, continuation))
                        continuation.getOrThrow()
                    }
                    1 -> {
                        result.throwOnFailure()
                        // The task's value, delivered on resumption, is the body's result.
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val sync = captured as PurchaseSync
                        state = 1
                        // Same pattern as case 0; the sync call's own return value is discarded.
                        if (PurchaseSync.sync(sync, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            8 -> {
                val manager = captured as BillingManager
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // An already connected client needs no connection and no purchase query
                        if (manager.client.readyState.value as Boolean) {
                            return Unit
                        }
                    }
                    // On resumption the ready check is skipped; the connection outcome is handled
                    // inside the try below.
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Connecting and querying share one try. A connection failure rethrown at state 1,
                // or an error from a query, is logged instead of propagating, and the body still
                // returns Unit.
                try {
                    if (state == 0) {
                        state = 1
                        // resumeMode 1 makes the continuation cancellable. initCancellability must
                        // run before the continuation is handed out so that cancelling this
                        // coroutine reaches it.
                        val continuation =
                            CancellableContinuationImpl(resumeMode = 1, delegate = intercepted())
                        continuation.initCancellability()
                        manager.client.connect(ConnectionCallback(continuation, manager))
                        // getResult returns the outcome at once if the continuation was already
                        // resumed, otherwise the marker; a later resume re-enters at state 1.
                        if (continuation.getResult() === suspended) {
                            return suspended
                        }
                    } else {
                        result.throwOnFailure()
                    }
                    val repository = manager.repository
                    val client = manager.client
                    // Purchases are queried only when the current settings snapshot enables
                    // billing; "inapp" and "subs" are the two Play Billing product types, each
                    // given its own PurchaseListener index.
                    if ((repository as SettingsRepository).snapshot().features().isBillingEnabled()) {
                        client.queryPurchases("inapp", PurchaseListener(manager, 0))
                        client.queryPurchases("subs", PurchaseListener(manager, 1))
                    }
                } catch (ex: Exception) {
                    manager.logger.error("Billing client is not available", ex)
                }
                Unit
            }
            9 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val changes = (captured as SettingsRepository).changes
                        state = 1
                        // Returns the first change emitted, or COROUTINE_SUSPENDED while none has
                        // arrived yet.
                        FlowKt.first(changes, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val job = captured as OptionalJob?
                        if (job == null) {
                            return null
                        }
                        state = 1
                        if (job.run(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Only the starter is taken from the holder; its start call is what the
                        // coroutine waits on.
                        val starter = (captured as StartupHolder).starter
                        state = 1
                        if (starter.start(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val refresher = (captured as RefreshHost).refresher
                        state = 1
                        // The marker check follows the other bodies; any non-marker return from
                        // refresh is discarded and the body yields Unit.
                        if (refresher.refresh() === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            13 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val current = ((captured as RepositoryHolder).repository as SettingsRepository).current
                        // The first element of the repository's current flow, passed through
                        // MappedFlow with argument 15, is the body's result.
                        val mapped = MappedFlow(current, 15)
                        state = 1
                        FlowKt.first(mapped, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            14 -> {
                // This body has no resume states; the whole result is computed in this one call.
                result.throwOnFailure()
                val bitmap = captured as Bitmap
                val width = bitmap.width
                val height = bitmap.height
                // A bitmap with zero width or height returns 0.0 without reading any pixels.
                if (width > 0 && height > 0) {
                    var ratio = 0.0
                    val pixelCount = width * height
                    val pixels = IntArray(pixelCount)
                    // getPixels fills the array row by row with stride width, so index y * width +
                    // x holds the ARGB colour of pixel (x, y).
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                    // The threshold travels in state (see the case 14 constructor), not as a
                    // resume label.
                    val threshold = state
                    if (pixelCount != 0) {
                        // Share of pixels whose red, green and blue are all below the threshold
                        var darkPixelCount = 0
                        for (index in 0 until pixelCount) {
                            val pixel = pixels[index]
                            // Red, green and blue come from bits 16-23, 8-15 and 0-7, and alpha is
                            // ignored. With threshold 50, 0xFF102030 gives 16, 32 and 48 and
                            // counts as dark, while 0xFF804000 has red 128 and does not.
                            if (((pixel shr 16) and 0xff) < threshold &&
                                ((pixel shr 8) and 0xff) < threshold &&
                                (pixel and 0xff) < threshold
                            ) {
                                darkPixelCount++
                            }
                        }
                        // For a 2x2 bitmap with one dark pixel the ratio is 1 / 4 = 0.25. A
                        // threshold of 0 gives 0.0, since no channel is below 0, and any threshold
                        // above 255 gives 1.0.
                        ratio = darkPixelCount.toDouble() / pixelCount
                    }
                    ratio
                } else {
                    0.0
                }
            }
            15 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val worker = captured as ConstraintTrackingWorker
                        state = 1
                        // c receives the worker and this coroutine; its return, a value or the
                        // marker, is the body's result.
                        ConstraintTrackingWorker.c(worker, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            16 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val gateway = captured as TokenGateway
                        state = 1
                        // NONE suffices because these lazies are local to this call and read on
                        // one thread. Each is computed from the gateway by its GatewayDependency
                        // only when first read.
                        val mode = LazyThreadSafetyMode.NONE
                        val counter = lazy(mode, GatewayDependency(gateway, 1))
                        val tokenSource = lazy(mode, GatewayDependency(gateway, 2))
                        val stateHolder = lazy(mode, GatewayDependency(gateway, 3))
                        val diagnostics = lazy(mode, GatewayDependency(gateway, 4))
                        val gatewayLogger = lazy(mode, GatewayDependency(gateway, 5))
                        // The mark is taken before the started event, so the elapsed time reported
                        // later includes sending that event as well as the token request.
                        val start = TimeSource.Monotonic.markNow()
                        val sender = diagnostics.value as DiagnosticsSender
                        // The started event reports the state as read now. State is read again
                        // before the request and once more for the result event, so the three
                        // readings can differ.
                        val startedData = mapOf(
                            "sync" to "true",
                            "state" to StatusReader.read(stateHolder.value as StateHolder).toString(),
                        )
                        android.support.v4.media.session.b_2.n(
                            sender,
                            DiagnosticEventKind.DIAGNOSTIC_EVENT_TYPE_NATIVE_GATEWAY_TOKEN_STARTED,
                            null,
                            startedData,
                            null,
                            null,
                            null,
                            null,
                            null,
                            250,
                        )
                        var reason: String?
                        var token: TokenResult?
                        var reasonDebug: String?
                        if (StatusReader.read(stateHolder.value as StateHolder) !== InitializationState.INITIALIZED) {
                            reason = "not_initialized"
                            token = null
                            reasonDebug = null
                        } else {
                            try {
                                // runBlocking blocks the current thread until TokenRequest
                                // finishes, so this body returns its result without suspending.
                                // tokenSource is passed as a lazy and is resolved only if it is
                                // read.
                                val request = TokenRequest(tokenSource, counter, null, 0)
                                token = runBlocking(
                                    EmptyCoroutineContext,
                                    request as suspend CoroutineScope.() -> Any?,
                                ) as TokenResult?
                                reason = null
                                reasonDebug = null
                            } catch (e: Exception) {
                                reasonDebug = ErrorFormatter.describe(e)
                                reason = "uncaught_exception"
                                token = null
                            }
                        }
                        val resultSender = diagnostics.value as DiagnosticsSender
                        // A null token selects the failure event, whether it came from an
                        // uninitialized state, an exception or a null result; a token selects the
                        // success event.
                        val eventKind =
                            if (token == null) {
                                DiagnosticEventKind.DIAGNOSTIC_EVENT_TYPE_NATIVE_GATEWAY_TOKEN_FAILURE_TIME
                            } else {
                                DiagnosticEventKind.DIAGNOSTIC_EVENT_TYPE_NATIVE_GATEWAY_TOKEN_SUCCESS_TIME
                            }
                        val elapsed = TimeMarks.elapsedMillis(start)
                        // Example: an uninitialized gateway yields sync, state and
                        // reason=not_initialized, and a successful call yields sync, state and
                        // token_type with no reason keys.
                        val resultData = buildMap<String, String> {
                            put("sync", "true")
                            put("state", StatusReader.read(stateHolder.value as StateHolder).toString())
                            if (token != null) {
                                put("token_type", token.type.toString())
                            }
                            if (reason != null) {
                                put("reason", reason)
                            }
                            if (reasonDebug != null) {
                                put("reason_debug", reasonDebug)
                            }
                        }
                        // Reading counter.value resolves the counter lazy here. Its counter value,
                        // read as a Number and narrowed to Int, goes with the result event.
                        val count = ((counter.value as CounterHolder).counter.value as Number).toInt()
                        android.support.v4.media.session.b_2.n(
                            resultSender,
                            eventKind,
                            elapsed,
                            resultData,
                            null,
                            null,
                            count,
                            null,
                            null,
                            216,
                        )
                        // The log follows the event outcome; when the request returned null
                        // without an exception, reason is null and the warning text ends in null.
                        if (token == null) {
                            LogHelper.warn(gatewayLogger.value as GatewayLogger, "Returned nil token due to: " + reason)
                        } else {
                            (gatewayLogger.value as GatewayLogger).info("Generated a valid token.")
                        }
                        // The token's string value is the body's result, or null when no token was
                        // obtained.
                        if (token != null) token.token.value as String else null
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val flow = captured as Flow<*>
                        state = 1
                        // NopCollector discards every element, so this runs the captured flow to
                        // completion only for its side effects; a flow that never completes keeps
                        // the coroutine suspended.
                        if (flow.collect(NopCollector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Fetches StartupService from the container by a class-based Key; a value
                        // of another type fails the cast.
                        val service =
                            (captured as Container).get(Key("", StartupService::class)) as StartupService
                        state = 1
                        // execute's return, a value or COROUTINE_SUSPENDED, is the body's result.
                        service.execute(this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
