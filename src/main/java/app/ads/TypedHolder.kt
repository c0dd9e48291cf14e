/*
 * One class implements many unrelated callback, source and listener interfaces, and each method
 * casts `target` to the one kind it needs and delegates to it. A method called on a holder built
 * with a different kind of target fails at that cast. When `target` is an ArrayList of SeekPoint,
 * the seek-point methods keep it sorted by start time and answer time queries against it. When
 * `target` is a session manager, checkForegroundSession and checkSession decide when startSession
 * records a new session and logs its events.
 */
package app.ads

import android.app.ActivityManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import at.BaseSingleton

import ba.SeekPointIndex

import com.google.common.collect.Iterables
import com.google.common.collect.ImmutableList

import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper
import com.google.android.gms.internal.ads.al_2
import com.google.android.gms.internal.ads.c71
import com.google.android.gms.internal.ads.gz
import com.google.android.gms.internal.ads.u80
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import ga.EventStoreHelper

import app.config2.AdSession2
import app.config2.CheckForGameIdAndTestModeChanges
import app.config2.FlagDefinitions
import app.config2.ViewContainer

import ads3.TypedTimerTask

import j.WindowDelegate

import j4.BoundQuery

import encoding.ValueSource

import kd.StatusException

import lg.EventLogger
import lg.EventLoggerImpl

import m3.SeekPoint

import m6.Wrapper
import m6.WrapperFactory

import app.util.ServiceFactorySource

import adruntime.AdsRuntime

import app.billing4.BillingResult2

import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuPresenter

import ads.offline.ClientSettings
import ads.offline.MobileAdsService
import ads.offline.ServiceHost

import org.json.JSONObject

import p.ActivityOwner

import pc.DeepLinkService

import ads.core.TaggedHolder
import ads.core.TimeoutCallback

import app.billing.products.Failure
import app.billing.products.NoResult
import app.billing.products.Success

import androidx.sqlite.db.SupportSQLiteProgram
import q4.FieldSource

import sg.AppEventLogger

import ads.bridge.AdEventListener
import ads.bridge.EventSender
import ads.bridge.WrapperSource

import kotlinx.coroutines.CancellableContinuation as SuspendedContinuation

import t1.AudioAttributesApi29
import t1.AudioAttributesApi32
import t1.AudioConfig

import adutil.AdLog

import app.context.ContextProvider

import crashreport.CrashHandler
import crashreport.CrashTask
import crashreport.TaskWaiter

import threading.TaskExecutor

import vd.AppSetClient

import checks.Checks
import app.media.InflaterUtil

import app.diagnostics.DiagnosticEventFactory

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.Timer
import java.util.WeakHashMap
import java.util.concurrent.TimeoutException

// Multi-purpose holder: `type` selects which kind of object `target` holds and which behaviour applies.
open class TypedHolder : c71, SeekPointIndex, OnSuccessListener<Any?>, MenuPresenter.Callback, FieldSource, ValueSource,
    WrapperFactory, ServiceFactorySource, ActivityOwner, AppEventLogger, AdEventListener, Continuation<Any?, Any?> {
    override fun onGainChanged(index: Int, value: Float) {}
    override fun onPlaybackStateChanged(state: Int) {}
    override fun onStatusChanged(status: Int) {}

    /**
     * Construction kind code. get() returns target directly only when it is 2.
     */
    @JvmField
    val type: Int

    /**
     * The object every method casts and delegates to. Its runtime kind must match the method being
     * called.
     */
    @JvmField
    val target: Any?

    override fun createWrapper(index: Int, flag: Boolean): Wrapper {
        // Wraps the delegate's wrapper in a TaggedHolder that also keeps a reference to this
        // holder.
        val wrapper = (target as WrapperSource).createWrapper(index, flag)
        return TaggedHolder(this, wrapper)
    }
    /**
     * Type 2 returns target as it is. Any other type builds a new EventStoreHelper from target's
     * application context on each call.
     */
    override fun get(): Any? {
        when (type) {
            2 -> return target
            else -> {
                val context = (target as ContextProvider).getApplicationContext()
                return EventStoreHelper(
                    context, "com.google.android.datatransport.events",
                    EventStoreHelper.schemaVersion
                )
            }
        }
    }
    override fun getName(): String {
        return (target as BoundQuery).sql
    }
    /**
     * Builds a new single-entry map on every call. requireNonNull only checks target, so a null
     * target throws before the map is filled.
     */
    override fun getServiceFactories(): Map<*, *> {
        val map = HashMap<Any?, Any?>()
        Objects.requireNonNull(target as ServiceHost)
        map.put("com.google.android.gms.ads.MobileAds", MobileAdsService())
        return map
    }
    /**
     * SQLite bind indices are 1-based, so slot 0 of each binding array is never bound.
     * bindingTypes[i] picks which array supplies slot i, and a type outside 1 to 5 leaves that
     * slot unbound.
     */
    override fun writeFields(statement: SupportSQLiteProgram) {
        val query = target as BoundQuery
        val length = query.bindingTypes.size
        for (i in 1 until length) {
            when (query.bindingTypes[i]) {
                1 -> statement.bindLong(i, query.longBindings[i])
                2 -> statement.bindDouble(i, query.doubleBindings[i])
                3 -> statement.bindString(i, query.stringBindings[i]!!)
                4 -> statement.bindBlob(i, query.blobBindings[i]!!)
                5 -> statement.bindNull(i)
            }
        }
    }
    /**
     * target must be a one-argument function, and its return value is discarded.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }
    /**
     * Logs the bundle as "_ae" under origin "clx". target must be the EventLoggerImpl
     * implementation.
     */
    override fun logAppEvent(bundle: Bundle?) {
        ((target as EventLogger) as EventLoggerImpl).logEvent("clx", "_ae", bundle)
    }
    /**
     * Flushes pending events before clearing the loading flag. target is a TaggedHolder whose own
     * target is the EventSender.
     */
    override fun onAdFailedToLoad(error: gz?) {
        val holder = target as TaggedHolder
        EventSender.flush(holder.target as EventSender)
        (holder.target as EventSender).setLoading(false)
    }
    /**
     * Does the same flush as on failure but leaves the loading flag as it is.
     */
    override fun onAdShown(ad: gz?, sshow: String?) {
        EventSender.flush(((target as TaggedHolder)
            .target) as EventSender)
    }
    constructor(function: (Any?) -> Any?) : this(8, function) {
    }
    /**
     * The wrapper argument only selects this overload; only the service is stored.
     */
    constructor(wrapper: HsdpDeepLinkServiceWrapper, service: DeepLinkService) : this(
        17,
        service
    ) {
    }
    constructor(timer: ViewContainer) : this(21, timer) {
    }
    /**
     * A null object is replaced by an empty JSONObject, so target is never null for type 19.
     */
    constructor(jsonObject: JSONObject?) : this(
        19,
        jsonObject ?: JSONObject()
    ) {
    }
    constructor(executor: TaskExecutor) : this(18, executor) {
    }

    /**
     * Holds the owner through a WeakReference so this holder does not keep it from being
     * collected.
     */
    constructor(reference: androidx.lifecycle.LifecycleOwner) : this(1, WeakReference(reference)) {
    }
    /**
     * Builds fixed audio attributes once, at construction. The API 29 and API 32 extras are
     * applied only on devices at or above those SDK levels.
     */
    constructor(config: AudioConfig) : this(
        27,
        AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
            .apply {
                if (InflaterUtil.sdkInt >= 29) {
                    AudioAttributesApi29.apply(
                        this,
                        1
                    )
                }
                if (InflaterUtil.sdkInt >= 32) {
                    AudioAttributesApi32.apply(
                        this,
                        0
                    )
                }
            }
            .build()
    ) {
    }

    /**
     * Type 4 gets a set backed by a WeakHashMap, so entries drop out once their keys are
     * collected. Type 12 gets an ArrayList, the form the seek-point methods cast to. Any other
     * type gets a HashMap.
     */
    constructor(i: Int) : this(i, when (i) {
        4 -> Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
        12 -> ArrayList<Any?>()
        else -> HashMap<Any?, Any?>()
    }) {
    }

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }
    /**
     * Empties the seek-point list, dropping every point.
     */
    override fun clear() {
        (target as ArrayList<*>).clear()
    }

    /**
     * Returns the content of the last point that started at or before time. The result is an empty
     * list when no point has started yet or when that point ended at or before time. Example: with
     * starts 0, 10 and 20, time 15 gives index 2, so the point starting at 10 is used; if it ended
     * at 12, the result is empty.
     */
    override fun getSeekPoint(time: Long): ImmutableList<*> {
        var index = indexOfSeekPoint(time)
        if (index == 0) {
            return ImmutableList.of<Any>()
        }
        val points = target as ArrayList<*>
        index--
        val point = points[index] as SeekPoint
        val endTime = point.endTime
        if (endTime != -9223372036854775807L && time >= endTime) {
            return ImmutableList.of<Any>()
        }
        return point.content
    }
    override fun onCloseMenu(menu: MenuModel, allClosing: Boolean) {
        (target as WindowDelegate).closePanel(menu)
    }
    /**
     * Scans linearly for the first point starting after time. On the sorted list this equals the
     * number of points starting at or before time, and it is points.size when all of them have
     * started.
     */
    fun indexOfSeekPoint(time: Long): Int {
        val points = target as ArrayList<*>
        for (i in 0 until points.size) {
            if (time < (points[i] as SeekPoint).startTime) {
                return i
            }
        }
        return points.size
    }
    /**
     * Snaps time back to the nearest boundary at or before it. That is an exact later start if one
     * matches, otherwise the previous point's end if that point has already ended, otherwise its
     * start. Example: with starts 0 and 10 and point 0 ending at 5, time 7 returns 5 and time 3
     * returns 0. An empty list, or a time before the first start, gives the sentinel.
     */
    override fun getAdjustedTime(time: Long): Long {
        val points = target as ArrayList<*>
        if (points.isEmpty() || time < (points[0] as SeekPoint).startTime) {
            return -9223372036854775807L
        }
        for (i in 1 until points.size) {
            val startTime = (points[i] as SeekPoint).startTime
            if (time == startTime) {
                return startTime
            }
            if (time < startTime) {
                val previous = points[i - 1] as SeekPoint
                val endTime = previous.endTime
                if (endTime != -9223372036854775807L && endTime <= time) {
                    return endTime
                }
                return previous.startTime
            }
        }
        // Time is past every start, so the last point decides, using its end once that end is
        // reached.
        val last = Iterables.getLast(points) as SeekPoint
        val endTime = last.endTime
        if (endTime != -9223372036854775807L && time >= endTime) {
            return endTime
        }
        return last.startTime
    }

    /**
     * Inserts the point after the last point whose start is at or below the new start. This keeps
     * the list sorted, with equal starts in insertion order. Returns whether the new point covers
     * time.
     */
    override fun addSeekPoint(point: SeekPoint?, time: Long): Boolean {
        val points = target as ArrayList<Any?>
        val startTime = point!!.startTime
        // The start must be a real time, so the sentinel is rejected here. An end equal to the
        // sentinel means the point is open-ended.
        Checks.checkArgument(startTime != -9223372036854775807L)
        var active: Boolean
        if (startTime <= time) {
            val endTime = point.endTime
            active = endTime == -9223372036854775807L || time < endTime
        } else {
            active = false
        }
        // Walking back over later-starting points, any that already began by time takes time over,
        // so the new point is not active. Example: with starts 0 and 10, a new point starting at 5
        // with no end, and time 12, active begins true. The point at 10 (10 <= 12) clears it, and
        // the new point goes in at index 1.
        for (i in points.size - 1 downTo 0) {
            if (startTime >= (points[i] as SeekPoint).startTime) {
                points.add(i + 1, point)
                return active
            }
            if ((points[i] as SeekPoint).startTime <= time) {
                active = false
            }
        }
        points.add(0, point)
        return active
    }

    /**
     * Removes every point starting at or before time, including one that still covers it. Nothing
     * happens when no point has started.
     */
    override fun discardBefore(time: Long) {
        val index = indexOfSeekPoint(time)
        if (index > 0) {
            (target as ArrayList<*>).subList(0, index).clear()
        }
    }

    /**
     * Returns the next boundary after time. That is the first start if time precedes it; otherwise
     * the covering point's end when it falls before the next start; otherwise that next start.
     * Example: with starts 0 and 10 and point 0 ending at 5, time 3 gives 5 and time 6 gives 10.
     * After the last start, the result is its end if still ahead, otherwise Long.MIN_VALUE.
     */
    override fun getNextSeekPoint(time: Long): Long {
        val points = target as ArrayList<*>
        if (points.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (time < (points[0] as SeekPoint).startTime) {
            return (points[0] as SeekPoint).startTime
        }
        for (i in 1 until points.size) {
            val point = points[i] as SeekPoint
            val startTime = point.startTime
            val nextStart = point.startTime
            if (time < startTime) {
                val local = (points[i - 1] as SeekPoint).endTime
                return if (
                    (local != -9223372036854775807L) && local > time &&
                    local < nextStart
                ) local else nextStart
            }
        }
        val local = (Iterables.getLast(points) as SeekPoint).endTime
        return if (
            (local != -9223372036854775807L) && time < local
        ) local else Long.MIN_VALUE
    }
    /**
     * On success, and only when the eb flag is set, sends an "sgs" event with the current retry
     * count and marks the block initialized. Being initialized stops the failure path from
     * retrying.
     */
    override fun zzb(result: Any?) {
        val handle = result as WebViewHandle
        AdLog.info("Initialized webview successfully for SDKCore.")
        val eb = al_2.eb
        if (!(ClientSettings.instance.flags.get(eb) as Boolean)) {
        } else {
            val block = target as RecoveryBlock
            val pairs = arrayOf(
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(block.retryCount.get()))
            )
            BaseSingleton.sendEvent(
                block.eventSink, "sgs", pairs
            )
            block.initialized.set(true)
        }
    }
    /**
     * Always reports the error and sends an "sgf" event carrying the message. It then retries only
     * while the eb flag is set and initialization has not yet succeeded.
     */
    override fun zza(throwable: Throwable?) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable)
        val block = target as RecoveryBlock
        val pairs = arrayOf(
            Pair("sgf_reason", throwable!!.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(block.retryCount.get()))
        )
        BaseSingleton.sendEvent(block.eventSink, "sgf", pairs)
        AdLog.error("Failed to initialize webview for loading SDKCore. ", throwable)
        val eb = al_2.eb
        if (ClientSettings.instance.flags.get(eb) as Boolean && !block.initialized.get()) {
            // getAndIncrement returns the count from before this attempt. So with fb equal to 2,
            // the first two failures retry and the third does not.
            val andIncrement = block.retryCount.getAndIncrement()
            val fb = al_2.fb
            if (andIncrement < (ClientSettings.instance.flags.get(fb) as Int)) {
                block.retryInitialization()
            }
        }
    }
    /**
     * Does nothing when delayMillis is zero or negative. Otherwise it stores the callback holder
     * as the listener and calls container.cancel(). Then, under container.lock, it starts a new
     * Timer whose task fires once after delayMillis.
     */
    fun scheduleCallback(callback: TimeoutCallback) {
        val container = this.target as ViewContainer
        val holder = TaggedHolder(23, callback)
        if (container.delayMillis <= 0L) {
            return
        }
        container.listener = holder
        container.cancel()
        synchronized(container.lock) {
            val timer = Timer()
            container.timer = timer
            timer.schedule(TypedTimerTask(3, container), container.delayMillis)
        }
    }

    fun cancelTimer() {
        (target as ViewContainer).cancel()
    }
    /**
     * Passes successful and cancelled tasks through unchanged. A StatusException is mapped by its
     * code: 15 and 43000 become failed tasks with fixed messages, and 17 and 43001 to 43003 start
     * a new getAppSetIdInfo call on the client held in source.c. Any other failure returns the
     * original task.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = target as u80
        var t: Task<*> = task
        if (t.isSuccessful || t.isCanceled) {
            return t
        }
        val exception = t.exception
        if (exception is StatusException) {
            val code = exception.status.code
            if (code == 15) {
                return Tasks.forException<Exception>(
                    Exception(
                        "The operation to get app set ID timed out. Please try again later."
                    )
                )
            } else if (code == 43000) {
                return Tasks.forException<Exception>(
                    Exception(
                        "Failed to get app set ID due to an internal error. Please try again later."
                    )
                )
            } else if (code == 17 || code == 43001 || code == 43002 || code == 43003) {
                t = (source.c as AppSetClient).getAppSetIdInfo()
            }
        }
        return t
    }

    /**
     * Response code 5 resumes with Success when str is non-null and with NoResult when it is null.
     * Any other code resumes with Failure carrying the billing result.
     */
    fun cancel(billingResult: BillingResult2, str: String?) {
        val continuation = target as SuspendedContinuation<Any?>
        if (str != null && billingResult.responseCode() == 5) {
            continuation.resumeWith(Result.success(Success(str)))
        } else if (billingResult.responseCode() == 5) {
            continuation.resumeWith(Result.success(NoResult))
        } else {
            continuation.resumeWith(Result.success(Failure(billingResult)))
        }
    }
    /**
     * Synchronizes on the handler so concurrent crashes are handled one at a time. It submits a
     * CrashTask stamped with the current time to the common worker and blocks until that task
     * finishes. Timeouts and other exceptions are logged and not rethrown.
     */
    fun handleUncaughtException(settingsProvider: com.google.android.gms.internal.consent_sdk.d_2?, thread: Thread?, throwable: Throwable?) {
        val handler = target as CrashHandler
        synchronized(handler) {
            val str = "Handling uncaught exception \"" + throwable + "\" from thread " + thread!!.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null)
            }
            DiagnosticEventFactory.verifyThread()
            val currentTimeMillis = System.currentTimeMillis()
            val task = handler.workers.common.submit(
                CrashTask(
                    handler, currentTimeMillis, throwable, thread, settingsProvider
                )
            )
            try {
                TaskWaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e: Exception) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Error handling uncaught exception",
                    e
                )
            }
        }
    }

    /**
     * Acts only when the session has timed out, and then marks a session pending. In the
     * foreground it starts that session at once. Elapsed realtime is passed only when the flag is
     * enabled, and 0 otherwise.
     */
    fun checkForegroundSession() {
        val manager = target as CheckForGameIdAndTestModeChanges
        manager.checkWorkerThread()
        val session = manager.owner as AdSession2
        val prefs = session.prefs
        AdSession2.ensureInitialized(prefs)
        if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
            val currentPrefs = session.prefs
            AdSession2.ensureInitialized(currentPrefs)
            currentPrefs.sessionPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // In the background the session stays pending for checkSession to start later.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger = session.logger
                AdSession2.ensureInitialized(logger)
                logger.debugLog.log("Detected application was in foreground")
                val currentTimeMillis = System.currentTimeMillis()
                startSession(
                    currentTimeMillis,
                    (
                            if (session.config.isFlagEnabled(
                                    null, FlagDefinitions.elapsedRealtimeFlag
                                )
                            ) SystemClock.elapsedRealtime() else 0L
                            )
                )
            }
        }
    }

    /**
     * Order matters here. A timeout marks the session pending and resets app state before
     * lastActiveTime moves to timeMillis. A pending flag, whether set here or earlier by
     * checkForegroundSession, then starts the session.
     */
    fun checkSession(timeMillis: Long, elapsedRealtime: Long) {
        val manager = target as CheckForGameIdAndTestModeChanges
        manager.checkWorkerThread()
        manager.checkInitialized()
        val session = manager.owner as AdSession2
        val prefs = session.prefs
        AdSession2.ensureInitialized(prefs)
        if (prefs.isSessionTimedOut(timeMillis)) {
            AdSession2.ensureInitialized(prefs)
            prefs.sessionPending.set(true)
            session.appState().reset()
        }
        AdSession2.ensureInitialized(prefs)
        prefs.lastActiveTime.set(timeMillis)
        if (prefs.sessionPending.get()) {
            startSession(timeMillis, elapsedRealtime)
        }
    }

    /**
     * Runs only when the session is enabled. It clears the pending flag after storing the new id,
     * so a later checkSession does not start the same session again.
     */
    fun startSession(timeMillis: Long, elapsedRealtime: Long) {
        val manager = target as CheckForGameIdAndTestModeChanges
        manager.checkWorkerThread()
        val session = manager.owner as AdSession2
        if (session.isEnabled()) {
            val prefs = session.prefs
            AdSession2.ensureInitialized(prefs)
            prefs.lastActiveTime.set(timeMillis)
            val realtime = SystemClock.elapsedRealtime()
            val logger = session.logger
            AdSession2.ensureInitialized(logger)
            logger.debugLog.logValue(realtime, "Session started, time")
            // The session id is the start time in whole seconds, e.g. 123456789 ms gives 123456.
            val sessionId = timeMillis / 1000L
            val eventLogger = session.eventLogger
            AdSession2.ensureInitialized(eventLogger)
            eventLogger.setUserProperty("auto", sessionId, timeMillis, "_sid")
            AdSession2.ensureInitialized(prefs)
            prefs.lastSessionId.set(sessionId)
            prefs.sessionPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            AdSession2.ensureInitialized(eventLogger)
            eventLogger.logEvent(timeMillis, elapsedRealtime, bundle, "auto", "_s")
            // A second "_ssr" event is logged only when the stored referrer is non-empty.
            val s = prefs.sessionReferrer.get()
            if (!TextUtils.isEmpty(s)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", s)
                AdSession2.ensureInitialized(eventLogger)
                eventLogger.logEvent(timeMillis, elapsedRealtime, referrerBundle, "auto", "_ssr")
            }
        }
    }
    /**
     * Returns true even when the window has no callback.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val callback = (target as WindowDelegate).window.getCallback()
        callback?.onMenuOpened(108, menu)
        return true
    }

}
