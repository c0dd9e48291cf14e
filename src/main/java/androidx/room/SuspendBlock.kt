/*
 * Holds many coroutine bodies in one class, chosen by caseIndex, which each constructor fixes.
 * invoke(p1, p2) treats the instance as a template: create builds a new instance with the same
 * captured values, and invokeSuspend then runs on that new instance with Unit. Each body is a
 * state machine on label. Before a call that may return COROUTINE_SUSPENDED, a body saves the
 * locals it needs later in state or receiver and advances label. It then returns the marker, and a
 * later invokeSuspend with the resumed value continues from that label. Depending on caseIndex,
 * the input passed to create goes into receiver, goes into state, or is dropped.
 */
package androidx.room

import android.adservices.measurement.MeasurementManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.InputEvent
import app.storage.f1_2
import app.storage.g1_2
import app.storage.h1_2
import app.storage.p1
import app.storage.q1_2
import com.google.android.gms.internal.ads.df_2
import com.google.android.gms.internal.ads.s00
import com.google.android.gms.internal.ads.vv1
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import ads.proto.b6_2
import ads.proto.x5_2
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import app.ads3.f2_2
import app.ads3.i1_2
import app.ads3.j2_2
import app.ads3.l1_2
import app.ads3.q6
import app.ads3.t4_2
import app.ads3.t5_2
import org.json.JSONArray
import app.coroutines2.o1_2
import vr.j1_2
import vr.k1_2

/**
 * Suspend block shared by several coroutine bodies; [caseIndex] selects the body that runs
 * and [label] holds its resume point.
 */
class SuspendBlock : zq.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on every new instance, so each body starts in its
     * label-0 branch. Any label that a body does not list makes it throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in both create and invokeSuspend, so the two must stay paired for each
     * index. create maps any index outside 0..28 to 29. invokeSuspend sends every index it does
     * not list to its final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds a value captured at construction, or the input placed here by create for cases 1 and
     * 3. Several bodies reuse it to keep a local across a suspension and set it to null before
     * their last wait.
     */
    @JvmField
    var state: Any? = null

    /**
     * Captured at construction and never reassigned. Several bodies return it as a default or read
     * it as their main argument.
     */
    @JvmField
    val value: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Fixes caseIndex 2. The store goes in state and the block in value. create later puts the
     * input into receiver, and the case-2 body casts it to a scope there.
     */
    constructor(store: b1.k0_2, block: Function2<*, *, *>, completion: xq.c_2?) : super(2, completion) {
        caseIndex = 2
        state = store
        value = block
    }

    /**
     * Stores three captured values in receiver, state and value. The cases built this way (4, 6,
     * 7, 10, 11, 13, 17, 19, 21, 22, 24) copy all three in create and ignore the input.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: xq.c_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        receiver = first
        state = second
        value = third
    }

    /**
     * Stores two captured values in state and value and leaves receiver null. For the cases that
     * need the input, create sets it in receiver afterwards. Cases 14 and 15 keep it free as a
     * spill slot.
     */
    constructor(first: Any?, second: Any?, completion: xq.c_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        state = first
        value = second
    }

    /**
     * Keeps a single captured value in value. Cases 1 and 3 then get the input in state from
     * create, and case 23 ignores the input.
     */
    constructor(first: Any?, completion: xq.c_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        value = first
    }

    /**
     * Fixes caseIndex 5. The block goes in state and the completer in value, and the scope input
     * lands in receiver through create.
     */
    constructor(block: Function2<*, *, *>, completer: x.h_2, completion: xq.c_2?) : super(2, completion) {
        caseIndex = 5
        state = block
        value = completer
    }

    /**
     * Fixes caseIndex 16. The deferred goes in state, the block in value, and the scope input
     * later goes in receiver.
     */
    constructor(deferred: sr.q_2, block: Function2<*, *, *>, completion: xq.c_2?) : super(2, completion) {
        caseIndex = 16
        state = deferred
        value = block
    }

    /**
     * Fixes caseIndex 28. The upstream flow goes in state and the action in value, and create puts
     * the downstream collector in receiver. Case 7 builds a flow through this constructor with a
     * null completion.
     */
    constructor(flow: vr.h_2, action: hr.n_2, completion: xq.c_2?) : super(2, completion) {
        caseIndex = 28
        state = flow
        value = action
    }

    /**
     * Builds a new instance bound to completion that copies this one's captured values. Only the
     * slot used for input differs per case. For example, create(x, c) on a case-3 instance gives a
     * new case-3 instance with value copied and state = x. A case-4 instance copies receiver,
     * state and value and drops x.
     */
    override fun create(input: Any?, completion: xq.c_2): xq.c_2 {
        return when (caseIndex) {
            0 -> SuspendBlock(state, value, completion, 0)
            // Cases 1 and 3 need the input in state, because their bodies read the collector or
            // scope from there on the first entry.
            1 -> {
                val block = SuspendBlock(value, completion, 1)
                block.state = input
                block
            }
            2 -> {
                val block = SuspendBlock(state as b1.k0_2, value as Function2<*, *, *>, completion)
                block.receiver = input
                block
            }
            3 -> {
                val block = SuspendBlock(value, completion, 3)
                block.state = input
                block
            }
            // These three-value cases need no input: everything the body uses was captured when
            // the template was made.
            4 -> SuspendBlock(receiver, state, value, completion, 4)
            5 -> {
                val block = SuspendBlock(state as Function2<*, *, *>, value as x.h_2, completion)
                block.receiver = input
                block
            }
            6 -> SuspendBlock(receiver, state, value, completion, 6)
            7 -> SuspendBlock(receiver, state, value, completion, 7)
            8 -> {
                val block = SuspendBlock(state, value, completion, 8)
                block.receiver = input
                block
            }
            9 -> {
                val block = SuspendBlock(state, value, completion, 9)
                block.receiver = input
                block
            }
            10 -> SuspendBlock(receiver, state, value, completion, 10)
            11 -> SuspendBlock(receiver, state, value, completion, 11)
            12 -> {
                val block = SuspendBlock(state, value, completion, 12)
                block.receiver = input
                block
            }
            13 -> SuspendBlock(receiver, state, value, completion, 13)
            14 -> SuspendBlock(state, value, completion, 14)
            15 -> SuspendBlock(state, value, completion, 15)
            16 -> {
                val block = SuspendBlock(state as sr.q_2, value as Function2<*, *, *>, completion)
                block.receiver = input
                block
            }
            17 -> SuspendBlock(receiver, state, value, completion, 17)
            18 -> {
                val block = SuspendBlock(state, value, completion, 18)
                block.receiver = input
                block
            }
            19 -> SuspendBlock(receiver, state, value, completion, 19)
            20 -> {
                val block = SuspendBlock(state, value, completion, 20)
                block.receiver = input
                block
            }
            21 -> SuspendBlock(receiver, state, value, completion, 21)
            22 -> SuspendBlock(receiver, state, value, completion, 22)
            23 -> SuspendBlock(value, completion, 23)
            24 -> SuspendBlock(receiver, state, value, completion, 24)
            25 -> {
                val block = SuspendBlock(state, value, completion, 25)
                block.receiver = input
                block
            }
            26 -> {
                val block = SuspendBlock(state, value, completion, 26)
                block.receiver = input
                block
            }
            27 -> {
                val block = SuspendBlock(state, value, completion, 27)
                block.receiver = input
                block
            }
            28 -> {
                val block = SuspendBlock(state as vr.h_2, value as hr.n_2, completion)
                block.receiver = input
                block
            }
            else -> {
                // Every index without its own branch is rebuilt as 29, so a template created with
                // another unlisted index runs the final else body after the first invoke.
                val block = SuspendBlock(state, value, completion, 29)
                block.receiver = input
                block
            }
        }
    }

    /**
     * p2 must be the completion, or the cast fails. The value returned is either the body's final
     * result or COROUTINE_SUSPENDED if the new instance suspended on its first step.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as xq.c_2) as SuspendBlock).invokeSuspend(Unit)
    }

    /**
     * result is Unit on the first entry and the resumed value afterwards. Each branch returns
     * either its result or the suspension marker unchanged.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Publishes the invalidated tables, then walks the registered observers.
                val tracker = value as pk.n_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val tables: Set<*>
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val tableNames = state as Array<String>
                        // The names array is copied before conversion, so the resulting collection
                        // is built from a separate array rather than the one captured in state.
                        tables = kotlin.collections.p_2.z(tableNames.copyOf())
                        val invalidations = tracker.i as vr.v0_2
                        // The tables are parked in receiver, so the label-1 branch can restore
                        // them after emit resumes.
                        receiver = tables
                        label = 1
                        if (invalidations.emit(tables, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        tables = receiver as Set<*>
                        rd.a_2.s(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The observers are copied into a list while the registry's lock is held and are
                // walked only after unlock. As a result, the loop below never runs under the lock,
                // and concurrent changes to registry.d cannot affect the walk.
                val registry = tracker.d as l_2
                val lock = registry.e
                lock.lock()
                val observers: List<*>
                try {
                    observers = registry.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (observer in observers) {
                    // Null check on each registered observer.
                    (observer as w_2).a.javaClass
                }
                Unit
            }
            1 -> {
                // Reads the current data once, emits it, then follows later updates.
                val store = value as b1.k0_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val collector: vr.i_2
                val current: p1
                // Label 2 means the first emit finished. The collector and current value are
                // restored from state and receiver, and the body goes straight to building the
                // update pipeline.
                if (label == 2) {
                    current = receiver as b1.e_2
                    collector = state as vr.i_2
                    rd.a_2.s(result)
                } else {
                    val loaded: Any?
                    when (label) {
                        0 -> {
                            rd.a_2.s(result)
                            collector = state as vr.i_2
                            state = collector
                            label = 1
                            // The current value comes from a call that may suspend. When it does,
                            // label 1 receives the value as result.
                            loaded = sr.c0_2.H(store.c.b, b1.q_2(store, null, 2), this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            collector = state as vr.i_2
                            rd.a_2.s(result)
                            loaded = result
                        }
                        3 -> {
                            rd.a_2.s(result)
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Four outcomes follow from the loaded value's type. A b1.e_2 emits its b
                    // field first. A q1_2 throws IllegalStateException, an h1_2 rethrows its b,
                    // and a b1.v0_2 ends the body with Unit. Any other type goes on to the
                    // pipeline without emitting.
                    current = loaded as p1
                    if (current is b1.e_2) {
                        val data = current.b
                        // The collector and current value are saved before label 2, because emit
                        // may suspend and the label-2 branch reads them back from state and
                        // receiver.
                        state = collector
                        receiver = current
                        label = 2
                        if (collector.emit(data, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (current is q1_2) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (current is h1_2) {
                            throw current.b
                        }
                        if (current is b1.v0_2) {
                            return Unit
                        }
                    }
                }
                // The pipeline starts from the store's update source and passes through several
                // step objects; current is handed to one of them. It is built after the first
                // emit, so it only runs once that emit has finished.
                val stateUpdates = store.h.c as vr.e1_2
                val initialStep = b1.q_2(store, null, 0)
                val startedFlow = vr.p_2(initialStep, stateUpdates)
                val filterStep = b1.r_2(2, null, 0)
                val filteredFlow = o_2(startedFlow, filterStep, 6)
                val dropStep = androidx.lifecycle.r_2(current, null, 1)
                val pipelinedFlow = vr.p_2(filteredFlow, dropStep)
                val mappedFlow = b1.v_2(0, pipelinedFlow)
                val completionStep = b1.s_2(store, null)
                val resultFlow = vr.n_2(mappedFlow, completionStep)
                // state and receiver are cleared before the final collect, so the suspended
                // instance holds no collector or value. Label 3 only needs to return Unit.
                state = null
                receiver = null
                label = 3
                // A k1_2 collector makes the body throw that collector's b instead of collecting.
                if (collector is k1_2) {
                    throw collector.b
                }
                if (resultFlow.collect(collector, this) === suspended) {
                    return suspended
                }
                Unit
            }
            2 -> {
                // Queues an update message on the store's actor and waits for its answer.
                val store = state as b1.k0_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val scope = receiver as sr.a0_2
                        // The new ack object goes into the message and is awaited at the end of
                        // this branch. The actor fills in the value that label 1 returns.
                        val ack = sr.q_2()
                        val currentState = store.h.i()
                        val message = b1.x0_2(value as Function2<*, *, *>, ack, currentState, scope.j())
                        val actor = store.l
                        val sendResult = (actor.d as ur.e_2).d(message)
                        // A rejected send shows up as a ur.j_2 result. Its cause a is thrown, or a
                        // vv1 saying the channel was closed normally when the cause is null.
                        if (sendResult is ur.j_2) {
                            val cause = sendResult.a
                            throw cause ?: vv1("Channel was closed normally")
                        }
                        // A ur.k send result fails this check with IllegalStateException, so only
                        // other results go on.
                        check(sendResult !is ur.k)
                        // getAndIncrement returns 0 only when the counter was zero, so the
                        // consumer coroutine is launched just for the first pending message. For
                        // example, three quick sends see 0, 1 and 2, and only the first starts the
                        // consumer.
                        if (((actor.e as vh.c_2).b as AtomicInteger).getAndIncrement() == 0) {
                            sr.c0_2.w(actor.b_4 as xr.d_2, null, null, z0_2(actor, null, 4), 3)
                        }
                        label = 1
                        // The value returned by ack.s is the branch result and is returned
                        // directly, whether it is the suspension marker or the answer itself. If
                        // it suspended, label 1 returns the resumed result.
                        ack.s(this)
                    }
                    1 -> {
                        rd.a_2.s(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            3 -> {
                // Watches the file's parent directory until the channel closes.
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val scope: ur.r_2
                val registration: b1.e1_2
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        scope = state as ur.r_2
                        val file = value as File
                        val listener = f1_2(0, file, scope)
                        // The parent directory is watched, not the file, and a file without a
                        // parent fails here with a NullPointerException. The canonical path keys
                        // the shared watcher map, so different spellings of the same directory
                        // share one watcher.
                        val parentFile = file.parentFile!!
                        val path = parentFile.canonicalFile.path
                        // The shared map and each watcher's listener list change only under
                        // g1_2.b. The lock keeps one watcher per canonical path, so startWatching
                        // runs only when the first listener joins.
                        synchronized(g1_2.b) {
                            val watchers = g1_2.c
                            var existing = watchers.get(path)
                            if (existing == null) {
                                existing = g1_2(path)
                                watchers.put(path, existing)
                            }
                            val watcher = existing as g1_2
                            watcher.a.add(listener)
                            // A size of exactly 1 after the add means this listener is the first.
                            // Later listeners join a watcher that is already running.
                            if (watcher.a.size == 1) {
                                watcher.startWatching()
                            }
                        }
                        // The registration keeps the path and the listener, so the close step can
                        // find the same watcher entry later.
                        registration = b1.e1_2(0, path, listener)
                        state = scope
                        receiver = registration
                        label = 1
                        // A Unit is passed to the scope's e before the body waits. The
                        // registration stays in receiver, so label 1 can build the close step
                        // after this call resumes.
                        if ((scope as ur.q_2).e.c(Unit, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        registration = receiver as b1.e1_2
                        scope = state as ur.r_2
                        rd.a_2.s(result)
                    }
                    2 -> {
                        rd.a_2.s(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // onClose is built from the registration and passed to the final wait. state and
                // receiver are cleared first, because label 2 only returns Unit.
                val onClose = b1.o0_2(1, registration)
                state = null
                receiver = null
                label = 2
                if (td.e_2.b(scope, onClose, this) === suspended) {
                    return suspended
                }
                Unit
            }
            4 -> {
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        // The api comes from the receiver's a. The captured Uri and InputEvent are
                        // passed to its e in a single call that may suspend. Its result is
                        // discarded and the body ends with Unit.
                        val api = (receiver as c4.b_2).a
                        val uri = state as Uri
                        val event = value as InputEvent
                        label = 1
                        if (api.e(uri, event, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> rd.a_2.s(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            5 -> {
                // Runs the block and hands its outcome to the future's completer.
                val completer = value as x.h_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> rd.a_2.s(result)
                    // Label 1 does nothing here, so the resumed result is checked inside the try
                    // below. That way a failure on resume reaches the same catches as a failure on
                    // the first run.
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val produced: Any?
                    if (label == 0) {
                        val scope = receiver as sr.a0_2
                        label = 1
                        // The block runs with the scope from receiver. Label is set to 1 first, so
                        // a suspended block resumes into the else branch with its value.
                        produced = (state as Function2<Any?, Any?, Any?>).invoke(scope, this)
                        if (produced === suspended) {
                            return suspended
                        }
                    } else {
                        rd.a_2.s(result)
                        produced = result
                    }
                    // A value the block produces, whether returned at once or after resuming, is
                    // handed to completer.a.
                    completer.a(produced)
                } catch (e: CancellationException) {
                    // On cancellation the completer's d flag is set. When its future exists and
                    // future.c.cancel(true) succeeds, the completer drops its a, b and c
                    // references. When the cancel fails, those references stay.
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.c.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    // Any other throwable, from the block or from the resumed result, goes to
                    // completer.b instead of propagating.
                    completer.b(e)
                }
                Unit
            }
            6 -> {
                // Prepares foreground execution where needed, then starts the worker.
                val worker = state as c5.y_2
                val wrapper = receiver as d5.f0_2
                val spec = wrapper.a
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val appContext = wrapper.b
                        val foregroundUpdater = value as l5.n_2
                        val taskExecutor = wrapper.e
                        label = 1
                        val prepared: Any?
                        if (spec.q && Build.VERSION.SDK_INT < 31) {
                            val mainExecutor = taskExecutor.d
                            val dispatched = sr.c0_2.H(
                                sr.c0_2.n(mainExecutor),
                                w0_2(worker, spec, foregroundUpdater, appContext, null, 3),
                                this
                            )
                            // A non-suspended result from the dispatched block becomes Unit, so
                            // only the marker makes the body suspend here.
                            prepared = if (dispatched !== suspended) Unit else dispatched
                        } else {
                            prepared = Unit
                        }
                        if (prepared === suspended) {
                            return suspended
                        }
                    }
                    1 -> rd.a_2.s(result)
                    2 -> {
                        rd.a_2.s(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Work starts only after any preparation has finished, because label 1 resumes
                // here.
                c5.z_2.e().a(d5.h0_2.a, "Starting work for " + spec.c)
                val future = worker.startWork()
                label = 2
                // The value this call returns is the body's result. If it suspends, label 2
                // returns the resumed result as is.
                d5.h0_2.a(future, worker, this)
            }
            7 -> {
                // Waits until the offerwall is ready, then shows it and forwards its events.
                val request = value as dm.v_2
                val manager = state as dm.u_2
                val managerState = manager.b
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    // Labels 0 and 1 share one branch. Label 0 first waits on the deferred in
                    // receiver, and label 1 resumes after that wait. Both then build the readiness
                    // check.
                    0, 1 -> {
                        if (label == 0) {
                            rd.a_2.s(result)
                            val ready: o1_2 = receiver as sr.q_2
                            label = 1
                            if (ready.s(this) === suspended) {
                                return suspended
                            }
                        } else {
                            rd.a_2.s(result)
                        }
                        val readyFlow = managerState.k
                        val readyCheck = z0_2(manager, request, null, 11)
                        val checkedFlow = vr.p_2(readyCheck, readyFlow)
                        val firstMatch = b1.r_2(2, null, 1)
                        label = 2
                        // The readiness check and the ready flow are combined, and this call is
                        // made with the firstMatch step. Label 2 resumes after it, so showing
                        // starts only once the call returns.
                        if (vr.w0_2.o(checkedFlow, firstMatch, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> rd.a_2.s(result)
                    3 -> {
                        rd.a_2.s(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val showHandler = manager.h
                // A null placement name becomes an empty string, both in the log line and in the
                // show step.
                val placementName = request.d ?: ""
                showHandler.b.b("Offerwall Manager - showAd: " + placementName)
                val events = showHandler.a.c
                val showStep = im.b_2(showHandler, placementName, null, 1)
                val showFlow = j1_2(events, showStep)
                val errorStep = g5.k(3, null, 1)
                // The show flow and an error step are wrapped in a case-28 SuspendBlock used as a
                // flow. Its collection treats an abort that came from its own collector as normal
                // completion.
                val guardedFlow = SuspendBlock(showFlow, errorStep, null)
                // The wrapped flow is shared through managerState.j before collection, and the
                // forward collector passes events on to managerState.
                val sharedFlow = vr.w0_2.v(b1.v_2(guardedFlow), managerState.j, 5)
                val forward = dm.q_2(0, managerState)
                label = 3
                val collector = b1.u_2(forward, 4)
                if (sharedFlow.b.collect(collector, this) === suspended) {
                    return suspended
                }
                Unit
            }
            8 -> {
                // Launches the ad activity, retrying once with the default flags.
                val ads = state as s00
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val launchJob: sr.f0_2
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val scope = receiver as sr.a0_2
                        // The launch job gets the shown signal and the ads object, and this body
                        // first waits on that signal. The job is kept in receiver, so label 1 can
                        // still reach it after resuming.
                        val shown: o1_2 = sr.q_2()
                        launchJob = sr.c0_2.f(scope, null, z0_2(shown, ads, null, 13), 3)
                        receiver = launchJob
                        label = 1
                        if (shown.s(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        launchJob = receiver as sr.f0_2
                        rd.a_2.s(result)
                    }
                    2 -> {
                        rd.a_2.s(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val context: Context = value as Activity
                val configuredFlags = (ads.c as lm.f0_2).d().I()
                // 268500992 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_ANIMATION.
                val flags = if (configuredFlags != 0) configuredFlags else 268500992
                // The first launch uses the configured flags, or the default when the configured
                // value is 0. Any throwable is caught and turned into a value by rd.a_2.c, so the
                // retry check below can look at it.
                var launch: Any? = try {
                    context.startActivity(ads.e(context, flags))
                    Unit
                } catch (e: Throwable) {
                    rd.a_2.c(e)
                }
                val failure = uq.r_2.a(launch)
                // A retry happens only when the first flags were not the default. If the default
                // already failed, the failure is rethrown inside the try, caught again and kept.
                // For example, configured flags 0 that fail are not retried, while configured
                // non-zero flags that fail are tried once more with the default.
                if (failure != null) {
                    launch = try {
                        if (flags == 268500992) {
                            throw failure
                        }
                        context.startActivity(ads.e(context, 268500992))
                        Unit
                    } catch (e: Throwable) {
                        rd.a_2.c(e)
                    }
                }
                var shownResult: Any? = null
                // When launching still failed, a(null) is called on the launch job cast to o1_2
                // and the body returns null. Otherwise it waits on launchJob.q and returns that
                // outcome, and label 2 returns it after a suspension.
                if (launch is uq.q_2) {
                    (launchJob as o1_2).a(null)
                } else {
                    receiver = null
                    label = 2
                    val outcome = launchJob.q(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    shownResult = outcome
                }
                shownResult
            }
            9 -> {
                // Announces the display's opportunity, then resumes the waiting caller.
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val scope: sr.a0_2
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        scope = receiver as sr.a0_2
                        val events = dm.u_2.r
                        // The event carries the display's g value and is emitted to the shared
                        // dm.u_2.r. The scope is kept in receiver, so it can be used after emit
                        // resumes.
                        val opportunityId = (state as FullScreenWebViewDisplay).g
                        val event = dm.z0_2(opportunityId)
                        receiver = scope
                        label = 1
                        if (events.emit(event, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = receiver as sr.a0_2
                        rd.a_2.s(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The waiting continuation in value is resumed only after the emit has finished
                // and the scope's context has been passed to sr.c0_2.m.
                sr.c0_2.m(scope.j())
                val continuation = value as sr.k
                continuation.resumeWith(Unit)
                Unit
            }
            10 -> {
                // Reads one preference, falling back to the given default.
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val loaded: Any?
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        // The data source comes from the receiver's c. The value read from it
                        // arrives either at once or, after suspending, as label 1's result.
                        val data = (receiver as eh.c_2).c.data
                        label = 1
                        loaded = vr.w0_2.q(data, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        rd.a_2.s(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null preferences object or a missing key makes the body return the default
                // held in value. For example, with no stored entry for the key, the captured
                // default comes back unchanged.
                val preferences = loaded as f1.b_2?
                if (preferences != null) {
                    val key = state as f1.e_2
                    var stored = preferences.a[key]
                    // A stored ByteArray is copied before it is returned, so the caller gets a
                    // separate array and not the one held in the preferences map.
                    if (stored is ByteArray) {
                        stored = stored.copyOf()
                    }
                    if (stored != null) {
                        return stored
                    }
                }
                value
            }
            11 -> {
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val store = (receiver as eh.c_2).c
                        // The update is built from the key in state and the nullable Long in
                        // value, so a null value is passed through as it is.
                        val update = dm.z_2(state as f1.e_2, value as Long?, null, 2)
                        label = 1
                        // The value this call returns is the body's result, including the
                        // suspension marker. Label 1 then returns the resumed result.
                        store.a(f1.c_2(update, null, 1), this)
                    }
                    1 -> {
                        rd.a_2.s(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            12 -> connectivityConstraint(result)
            13 -> {
                val spec = state as k5.v_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        // The tracked flow comes from the receiver's c for this spec. It is
                        // collected into an n_2 that carries the value from value and the spec,
                        // and the body ends with Unit when collection returns.
                        val tracked = (receiver as com.smaato.sdk.ng.views.shape.path.parser.d_2).c(spec)
                        val collector = n_2(4, value as g5.g_2, spec)
                        label = 1
                        if (tracked.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> rd.a_2.s(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            14 -> {
                // Parses an ad revenue bundle and reports it.
                val tracker = state as hm.r0_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> rd.a_2.s(result)
                    // Label 1 does nothing here, so resuming goes through the same try below. A
                    // failure at either step is then logged instead of thrown.
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val event: jm.d_2
                    if (label == 0) {
                        val parsed = hm.r0_2.a(tracker, value as Bundle?)
                        // A bundle that cannot be parsed is logged and the body ends with Unit
                        // without sending anything.
                        if (parsed == null) {
                            tracker.c.g("Failed to parse revenue event", null)
                            return Unit
                        }
                        event = parsed
                        // The event is kept in receiver, so the success log after resuming can
                        // read its revenue b and network d.
                        receiver = event
                        label = 1
                        if (tracker.a.a(event, ip.o0_2.MEDIATION_PROVIDER_MAX, jm.e_2.AUTOMATIC_COLLECTION, this) === suspended) {
                            return suspended
                        }
                    } else {
                        event = receiver as jm.d_2
                        rd.a_2.s(result)
                    }
                    lc.a_2.q(tracker.c, "Ad revenue event sent: revenue=" + event.b + ", network=" + event.d)
                } catch (e: Exception) {
                    // Exceptions from parsing, sending or the resumed result are logged with their
                    // cause and end the body with Unit. Throwables that are not Exceptions are not
                    // caught.
                    tracker.c.g("Failed to process ad revenue event", e)
                }
                Unit
            }
            15 -> {
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val ref: kotlin.jvm.internal.i0_2
                val produced: Any?
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        ref = state as kotlin.jvm.internal.i0_2
                        val source = value as i4.m_2
                        // The reference is parked in receiver, because its b is only written after
                        // source.a resumes.
                        receiver = ref
                        label = 1
                        produced = source.a(this)
                        if (produced === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ref = receiver as kotlin.jvm.internal.i0_2
                        rd.a_2.s(result)
                        produced = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Whether it is returned at once or after resuming, the produced value is always
                // stored into ref.b, and the body itself returns Unit.
                ref.b = produced
                Unit
            }
            16 -> {
                // Completes the deferred with the block's result or failure.
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val deferred: sr.p_2
                val outcome: Any?
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val scope = receiver as sr.a0_2
                        deferred = state as sr.q_2
                        val block = value
                        outcome = try {
                            // The deferred is stored in receiver before the block runs, so label 1
                            // can still complete it after the block suspends.
                            receiver = deferred
                            label = 1
                            val produced = (block as Function2<Any?, Any?, Any?>).invoke(scope, this)
                            if (produced === suspended) {
                                return suspended
                            }
                            produced
                        } catch (e: Throwable) {
                            // A throwable from the block is turned into a value by rd.a_2.c
                            // instead of propagating, so it reaches the completion step below.
                            rd.a_2.c(e)
                        }
                    }
                    1 -> {
                        deferred = receiver as sr.p_2
                        outcome = try {
                            rd.a_2.s(result)
                            result
                        } catch (e: Throwable) {
                            rd.a_2.c(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When uq.r_2.a finds no failure in outcome, the deferred gets M(outcome).
                // Otherwise it gets b0 with that failure, so the block's exception completes the
                // deferred instead of escaping this body.
                val failure = uq.r_2.a(outcome)
                val completable = deferred as sr.q_2
                if (failure == null) {
                    completable.M(outcome)
                } else {
                    completable.b0(failure)
                }
                Unit
            }
            17 -> {
                // Serves a request from the web view cache when possible, else over the network.
                val method = value as go.d_2
                val args = receiver as Array<Any?>
                val handler = state as mm.n_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val loadedClient: Any?
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        // The URL comes from p_2.r(1, args). A missing or non-String value becomes
                        // an empty string and fails the requirement check with
                        // IllegalArgumentException.
                        val url = kotlin.collections.p_2.r(1, args) as? String ?: ""
                        if (url.length <= 0) {
                            throw IllegalArgumentException("Failed requirement.")
                        }
                        val parsed: Any? = try {
                            Uri.parse(url)
                        } catch (e: Throwable) {
                            rd.a_2.c(e)
                        }
                        // A URL that Uri.parse rejects gives a null uri, so the body skips the
                        // cache and goes to the network.
                        var uri = (if (parsed is uq.q_2) null else parsed) as Uri?
                        var cached: Any? = null
                        if (uri != null) {
                            // Only GET requests are looked up in the cache; for any other method,
                            // uri is set to null so the lookup is skipped.
                            if (method != go.d_2.GET) {
                                uri = null
                            }
                            if (uri != null) {
                                val response = handler.c.c(uri, "")
                                if (response != null) {
                                    val data = response.data
                                    if (data != null) {
                                        cached = d5.v_2.k(data)
                                    }
                                }
                            }
                        }
                        if (cached != null) {
                            // A cached response returns right away, without loading the client,
                            // and its data is used as the response body.
                            return go.c_2(cached, 0, null, null, null, null, 126)
                        }
                        val clientProvider = handler.b
                        label = 1
                        // The client provider's c may suspend. Label 1 then receives the loaded
                        // client as result.
                        loadedClient = clientProvider.c(this)
                        if (loadedClient === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        rd.a_2.s(result)
                        loadedClient = result
                    }
                    2 -> {
                        rd.a_2.s(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val client = loadedClient as co.d_2
                // The URL is read and checked again after resuming, because the value parsed on
                // the first step is not kept across the suspension.
                val url = kotlin.collections.p_2.r(1, args) as String?
                if (url == null || url.length == 0) {
                    throw IllegalArgumentException("Failed requirement.")
                }
                val ordinal = method.ordinal
                val request: go.b_2
                // The positions passed to p_2.r depend on the method ordinal. Ordinal 0 reads a
                // body from 2, headers from 3 and timeouts from 4 and 5. Ordinals 1 and 2 read
                // headers from 2 and timeouts from 3 and 4. Any other ordinal throws uq.n_2. A
                // missing timeout becomes 30000, so ordinal 1 with only headers gives 30000 for
                // both.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw uq.n_2(0)
                    }
                    val headers = kotlin.collections.p_2.r(2, args) as JSONArray?
                    val connectTimeout = kotlin.collections.p_2.r(3, args) as Int?
                    val readTimeout = kotlin.collections.p_2.r(4, args) as Int?
                    request = go.b_2(
                        url, null, method, null,
                        if (headers != null) at.l_2.h(headers) else kotlin.collections.i0_2.b(), null,
                        connectTimeout ?: 30000,
                        readTimeout ?: 30000, 0, 0, 0, 259050
                    )
                } else {
                    val body = kotlin.collections.p_2.r(2, args) as String?
                    val headers = kotlin.collections.p_2.r(3, args) as JSONArray?
                    val connectTimeout = kotlin.collections.p_2.r(4, args) as Int?
                    val readTimeout = kotlin.collections.p_2.r(5, args) as Int?
                    val headerMap = if (headers != null) at.l_2.h(headers) else kotlin.collections.i0_2.b()
                    val connectTimeoutMs = connectTimeout ?: 30000
                    val readTimeoutMs = readTimeout ?: 30000
                    request = go.b_2(url, null, method, body, headerMap, null, connectTimeoutMs, readTimeoutMs, 0, 0, 0, 259042)
                }
                label = 2
                // The value this call returns is the body's result. Label 2 returns the resumed
                // result unchanged.
                client.a(request, false, this)
            }
            18 -> {
                // Observes activity lifecycle callbacks until the channel closes.
                val application = state as Application
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val scope = receiver as ur.r_2
                        val callbacks = dq.a_2(scope, value as mm.n0)
                        // The callbacks are registered before the wait. The onClose step built
                        // from the application and the same callbacks is passed to the wait, so it
                        // can reach that registration when the wait ends.
                        application.registerActivityLifecycleCallbacks(callbacks)
                        val onClose = g5.h_2(15, application, callbacks)
                        label = 1
                        if (td.e_2.b(scope, onClose, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> rd.a_2.s(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            19 -> {
                // Sends the items, answering false on any failure except cancellation.
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val outcome: Any? = when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val repository = receiver as mm.b1_2
                        val input = state as jm.a_2
                        val items = value as ArrayList<*>?
                        try {
                            val sender = repository.h
                            label = 1
                            val sent = sender.b(input, items, this)
                            if (sent === suspended) {
                                return suspended
                            }
                            sent
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown, so the coroutine still stops. Every other
                            // throwable becomes a value through rd.a_2.c.
                            throw e
                        } catch (e: Throwable) {
                            rd.a_2.c(e)
                        }
                    }
                    1 -> try {
                        rd.a_2.s(result)
                        result
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        rd.a_2.c(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A uq.q_2 outcome is answered with false. Anything else is returned as the sender
                // produced it.
                if (outcome is uq.q_2) false else outcome
            }
            20 -> {
                // Picks the HTTP client for the protocol, probing the platform client when needed.
                val protocol = state as t4_2
                val provider = value as l1_2
                val config = provider.a
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val client: Any?
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val ordinal = protocol.ordinal
                        // Ordinals 2 and 3 return a client at once: a co.f_2 built from the
                        // config, or provider.b(). No probing takes place for them.
                        if (ordinal == 2) {
                            return co.f_2(config)
                        }
                        if (ordinal == 3) {
                            return provider.b()
                        }
                        val appContext = io.b_2.b
                        // Without an application context, a message is logged and provider.b() is
                        // used as the fallback client.
                        if (appContext == null) {
                            provider.g.d("AndroidHttpClientProvider: ApplicationContext not initialized", null)
                            return provider.b()
                        }
                        label = 1
                        // This continuation is created from this body and is completed by the
                        // listener attached below on config.a's executor. The listener receives
                        // the provider, context, config and protocol, so it can pick the client.
                        val continuation = sr.k(1, yq.f_2.b(this))
                        continuation.s()
                        he.a_2.a(appContext).addOnCompleteListener(
                            sr.c0_2.e(config.a),
                            i1_2(provider, appContext, continuation, config, protocol)
                        )
                        // continuation.r() gives the suspension marker while the listener has not
                        // completed yet. Label 1 then returns the client delivered on resume.
                        client = continuation.r()
                        if (client === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        rd.a_2.s(result)
                        client = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                client
            }
            21 -> {
                // Builds and sends a refresh request.
                val requester = receiver as f2_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val built: Any?
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val builder = requester.b
                        val first = state as com.google.protobuf.k?
                        val second = value as com.google.protobuf.k?
                        label = 1
                        // The request builder takes the two nullable protobuf values captured in
                        // state and value. It may suspend, in which case label 1 gets the built
                        // request.
                        built = builder.a(first, second, this)
                        if (built === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        rd.a_2.s(result)
                        built = result
                    }
                    2 -> {
                        rd.a_2.s(result)
                        // This extraction must match the one at the end of this branch, because a
                        // suspended send resumes here with the raw response.
                        return (result as b6_2).h().e()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val request = built as x5_2
                val info = requester.c.a()
                val gateway = requester.d
                val operation = jm.h0_2.REFRESH
                label = 2
                // The request is sent with the REFRESH operation and the requester's c info. The
                // response is narrowed with h().e() on both the direct path and the resumed path.
                val response = com.bumptech.glide.c_2.v(gateway, request, info, operation, null, this, 17)
                if (response === suspended) {
                    return suspended
                }
                (response as b6_2).h().e()
            }
            22 -> {
                // Builds and sends an ad viewer request.
                val requester = receiver as j2_2
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                val built: Any?
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val builder = requester.b
                        val first = state as com.google.protobuf.k?
                        val second = value as com.google.protobuf.k?
                        label = 1
                        // It has the same shape as the refresh body. Only the requester type, the
                        // operation and the final accessor differ.
                        built = builder.a(first, second, this)
                        if (built === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        rd.a_2.s(result)
                        built = result
                    }
                    2 -> {
                        rd.a_2.s(result)
                        // This must apply the same h().h() extraction as the direct path, because
                        // a suspended send resumes here.
                        return (result as b6_2).h().h()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val request = built as x5_2
                val info = requester.c.a()
                val gateway = requester.d
                val operation = jm.h0_2.AD_VIEWER_REQUEST
                label = 2
                // The request is sent with the AD_VIEWER_REQUEST operation. The response is
                // narrowed with h().h() rather than the h().e() the refresh body uses.
                val response = com.bumptech.glide.c_2.v(gateway, request, info, operation, null, this, 17)
                if (response === suspended) {
                    return suspended
                }
                (response as b6_2).h().h()
            }
            23 -> clearAfterDelay(result)
            24 -> callMeasurementApi(result)
            25 -> sendRequestCatching(result)
            26 -> sendRequestCatchingAlt(result)
            27 -> sendCatching(result)
            28 -> collectUntilAborted(result)
            else -> {
                // Emits everything from the produced channel into the collector.
                val suspended = yq.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        rd.a_2.s(result)
                        val scope = receiver as sr.a0_2
                        val collector = state as vr.i_2
                        val channel = (value as wr.e_2).f(scope)
                        label = 1
                        if (vr.w0_2.n(collector, channel, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> rd.a_2.s(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }

    // Registers a network callback for the constraint's request and keeps it until the channel closes.
    private fun connectivityConstraint(result: Any?): Any? {
        val suspended = yq.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                rd.a_2.s(result)
                val scope = this.receiver as ur.r_2
                val connectivityConstraint = this.state as c5.f_2
                // A request supplied by the constraint's a() is used as given. Only when it
                // returns null is a request built from the required state, and a NOT_REQUIRED
                // state gives no request.
                val networkRequest = connectivityConstraint.a()
                val request = if (networkRequest != null) networkRequest else {
                    val requiredState = connectivityConstraint.a
                    if (requiredState == c5.a0_2.NOT_REQUIRED) null
                    else {
                        var builder = NetworkRequest.Builder().addCapability(12).addCapability(16)
                            .removeCapability(15).removeCapability(13)
                        // On SDK 30 and above, a TEMPORARILY_UNMETERED state adds one capability
                        // and builds straight away. Every other state goes to the ordinal switch,
                        // and ordinals other than 2, 3 and 4 keep only the base capabilities.
                        if (Build.VERSION.SDK_INT >= 30 && requiredState == c5.a0_2.TEMPORARILY_UNMETERED) {
                            builder.addCapability(25).build()
                        } else {
                            when (requiredState.ordinal) {
                                2 -> {
                                    builder = builder.addCapability(11)
                                }
                                3 -> {
                                    builder = builder.addCapability(18)
                                }
                                4 -> {
                                    builder = builder.addTransportType(0)
                                }
                            }
                            builder.build()
                        }
                    }
                }
                // With no request, the scope's e0 is called with null and the body ends without
                // registering any callback.
                if (request == null) {
                    val connectivityObserver = scope as ur.q_2
                    connectivityObserver.e0(null)
                    return Unit
                }
                val tracker = this.value as g5.e_2
                // A job is launched in the scope with the tracker. onConstraintState is built from
                // that job and the scope, and is the single sink for every state reported below.
                val stateJob = sr.c0_2.w(scope, null, null, z0_2(tracker, scope, null, 20), 3)
                val onConstraintState = com.appsflyer.c_2(1, stateJob, scope)
                val unregister: Function0<*>
                if (Build.VERSION.SDK_INT >= 30) {
                    val sharedCallback = g5.i_2.a
                    val connManager = tracker.a
                    // The shared request map changes only under g5.i_2.b. The first entry
                    // registers one default network callback for all of them, and later entries
                    // reuse it.
                    synchronized(g5.i_2.b) {
                        val requests = g5.i_2.c
                        val empty = requests.isEmpty()
                        requests.put(onConstraintState, request)
                        if (empty) {
                            c5.z_2.e().a(g5.l_2.a, "NetworkRequestConstraintController register shared callback")
                            connManager.registerDefaultNetworkCallback(sharedCallback)
                        } else if (g5.i_2.e && g5.i_2.f != null) {
                            c5.z_2.e().a(g5.l_2.a, "NetworkRequestConstraintController send initial capabilities")
                            val capabilities = g5.i_2.d
                            val blocked = g5.i_2.f!!
                            onConstraintState.invoke(
                                if (!blocked && request.canBeSatisfiedBy(capabilities)) g5.a_2.a else g5.b_2(7)
                            )
                        }
                    }
                    unregister = g5.h_2(0, onConstraintState, connManager)
                } else {
                    val connManager = tracker.a
                    val callback = df_2(onConstraintState)
                    val registered = kotlin.jvm.internal.e0_2(0)
                    try {
                        c5.z_2.e().a(g5.l_2.a, "NetworkRequestConstraintController register callback")
                        // Below SDK 30, each request gets its own callback. registered.b becomes
                        // true only after registration succeeds.
                        connManager.registerNetworkCallback(request, callback)
                        registered.b = true
                    } catch (e: RuntimeException) {
                        val name = e.javaClass.name
                        // A RuntimeException whose class name y_2.k matches against
                        // TooManyRequestsException is logged and reported as g5.b_2(7). Any other
                        // RuntimeException is rethrown.
                        if (!kotlin.text.y_2.k(name, "TooManyRequestsException", false)) {
                            throw e
                        }
                        c5.z_2.e().b(g5.l_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                        onConstraintState.invoke(g5.b_2(7))
                    }
                    // The unregister step receives the registered flag, so it can tell whether the
                    // failed path above left the callback unregistered.
                    unregister = a_2(1, registered, connManager, callback)
                }
                // The wait runs until the scope's channel closes, and then the unregister step can
                // be run. Label 1 then just returns Unit.
                val awaitClose = g5.d_2(0, unregister)
                label = 1
                if (td.e_2.b(scope, awaitClose, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                rd.a_2.s(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    // Waits for the configured delay, then clears the cached values under the lock.
    private fun clearAfterDelay(result: Any?): Any? {
        var owner = value as q6
        val suspended = yq.a_2.COROUTINE_SUSPENDED
        val lock: `as`.a_2
        if (label == 2) {
            owner = state as q6
            lock = receiver as `as`.d_2
            rd.a_2.s(result)
        } else {
            when (label) {
                0 -> {
                    rd.a_2.s(result)
                    // The delay length comes from owner.e, and the lock is only taken after the
                    // delay has finished.
                    val delayMillis = owner.e
                    label = 1
                    if (sr.c0_2.l(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                1 -> rd.a_2.s(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val mutex = owner.h
            // The mutex and owner are parked in receiver and state before locking. Label 2 can
            // then restore them if a() suspends while waiting for the lock.
            receiver = mutex
            state = owner
            label = 2
            if (mutex.a(this) === suspended) {
                return suspended
            }
            lock = mutex
        }
        // The cached i and j are cleared while the lock is held, and the finally block releases it
        // through h(null) even if clearing throws.
        try {
            owner.i = null
            owner.j = null
        } finally {
            lock.h(null)
        }
        return Unit
    }

    /**
     * Makes a single call to pj.n_2.a with the api, the measurement manager and the Uri, and ends
     * with Unit once it returns or resumes.
     */
    private fun callMeasurementApi(result: Any?): Any? {
        val suspended = yq.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                rd.a_2.s(result)
                val api = receiver as pj.n_2
                val manager = state as MeasurementManager
                val uri = value as Uri
                label = 1
                if (pj.n_2.a(api, manager, uri, null, this) === suspended) {
                    return suspended
                }
            }
            1 -> rd.a_2.s(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Sends the request; failures are swallowed.
    private fun sendRequestCatching(result: Any?): Any? {
        val suspended = yq.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                rd.a_2.s(result)
                val owner = state as sm.h_2
                val request = value as x5_2?
                try {
                    val sender = owner.f
                    val info = owner.g.a()
                    label = 1
                    if (sender.a(request, info, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    rd.a_2.c(e)
                }
            }
            // The resumed result is checked inside a try, so a failure delivered on resume is
            // dropped like a failure on the first step.
            1 -> try {
                rd.a_2.s(result)
            } catch (e: Throwable) {
                rd.a_2.c(e)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Sends the request; failures are swallowed.
    private fun sendRequestCatchingAlt(result: Any?): Any? {
        val suspended = yq.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                rd.a_2.s(result)
                val owner = state as sm.y_2
                val request = value as x5_2?
                try {
                    // This matches the other request body, except the sender and info come from
                    // owner.e and owner.f instead of f and g.
                    val sender = owner.e
                    val info = owner.f.a()
                    label = 1
                    if (sender.a(request, info, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    rd.a_2.c(e)
                }
            }
            1 -> try {
                rd.a_2.s(result)
            } catch (e: Throwable) {
                rd.a_2.c(e)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Sends the element and wraps the outcome in a channel result.
    private fun sendCatching(result: Any?): Any? {
        val suspended = yq.a_2.COROUTINE_SUSPENDED
        val outcome: Any? = when (label) {
            0 -> {
                rd.a_2.s(result)
                val channel = state as ur.u_2
                val element = value
                // A throwable from the send, whether raised at once or on resume, is turned into a
                // value through rd.a_2.c, so this body does not throw.
                try {
                    label = 1
                    if (channel.c(element, this) === suspended) {
                        return suspended
                    }
                    Unit
                } catch (e: Throwable) {
                    rd.a_2.c(e)
                }
            }
            1 -> try {
                rd.a_2.s(result)
                Unit
            } catch (e: Throwable) {
                rd.a_2.c(e)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A successful send becomes Unit and a failure becomes a ur.j_2 holding the throwable
        // uq.r_2.a finds. Both are wrapped in ur.l_2 as the returned value.
        val channelResult: Any? = if (outcome !is uq.q_2) {
            Unit
        } else {
            ur.j_2(uq.r_2.a(outcome))
        }
        return ur.l_2(channelResult)
    }

    // Collects the upstream flow, treating this collector's own abort as normal completion.
    private fun collectUntilAborted(result: Any?): Any? {
        val suspended = yq.a_2.COROUTINE_SUSPENDED
        val collector: vr.c0_2
        val abort: wr.a_2
        when (label) {
            0 -> {
                rd.a_2.s(result)
                val downstream = receiver as vr.i_2
                val upstream = state as vr.h_2
                // The collector wraps the action and the downstream collector and is kept in
                // receiver. An abort caught after resuming can then be compared with the same
                // object.
                collector = vr.c0_2(value as hr.n_2, downstream)
                abort = try {
                    receiver = collector
                    label = 1
                    if (upstream.collect(collector, this) === suspended) {
                        return suspended
                    }
                    // Normal completion of collect returns Unit straight away. Only a wr.a_2
                    // thrown while collecting reaches the ownership check below.
                    return Unit
                } catch (e: wr.a_2) {
                    e
                }
            }
            1 -> {
                collector = receiver as vr.c0_2
                abort = try {
                    rd.a_2.s(result)
                    return Unit
                } catch (e: wr.a_2) {
                    e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An abort whose b is another collector belongs to an outer flow and is rethrown. An abort
        // from this collector ends the body normally after the coroutine context is passed to
        // sr.c0_2.m.
        if (abort.b !== collector) {
            throw abort
        }
        sr.c0_2.m(context)
        return Unit
    }

    companion object {
        /**
         * Forwards a lifecycle event to the scope's d. Any throwable is logged with its class name
         * through the observer's b and is not rethrown, so a failure to forward never reaches the
         * caller.
         */
        @JvmStatic
        fun sendLifecycleEvent(scope: ur.r_2, observer: mm.n0, event: t5_2) {
            try {
                (scope as ur.q_2).d(event)
            } catch (e: Throwable) {
                lc.a_2.i(observer.b, "Unity Ads failed to observe the activity lifecycle: " + e.javaClass.name)
            }
        }
    }
}
