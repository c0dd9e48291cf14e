/*
 * Packs many unrelated roles into one class: an integer kind plus three untyped slots, primary,
 * secondary and tertiary, which each constructor fills, and every method casts those slots to the
 * types its role needs. The roles include a rewarded-video instance registry, a JavaScript bridge
 * for ad views, a work-request builder, a runtime-permission helper, a media extractor picker, a
 * MediaCodec wrapper, timestamped section readers, EGL teardown, an analytics wait latch,
 * image-header reads, an HTTP settings-response handler and reflective field lookup. Among the
 * methods, only clone, finalize, release, toString and get branch on kind. Every other method
 * relies on the caller having used the matching constructor, and a mismatch surfaces as a
 * ClassCastException or NullPointerException.
 */
package ads.bridge

import activitycompat.PermissionRequest
import adapters.AdapterFactory
import adutil.ReadyCheck
import analytics.AnalyticsEventLogger
import analytics.AnalyticsEventReceiver
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import caching.CacheHost
import checks.ArgChecks
import codec.FrameRenderedListenerBridge
import codec.MediaCodecAdapter
import codec.OnBufferAvailableListener
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.internal.ads.gz
import com.google.android.gms.internal.ads.u80
import com.google.android.gms.internal.ads.ug0
import com.ironsource.adapters.ironsource.IronSourceAdapter
import com.ironsource.adqualitysdk.sdk.StringFog
import contentcompat.SelfPermission
import kotlinx.coroutines.CancellableContinuation as CancellableContinuationImpl
import crashlog.CrashLogger
import datastore.SettingsStore
import defaults.Markers
import engine.EngineJob
import engine.EngineResource
import errors.ErrorMessages
import eventlog.OriginEventLogger
import exoformat.Format
import exoplayer.ParserException
import exoplayer.ProgressiveOutput
import exoutil.Checks
import exoutil.ParsableByteArray
import exoutil.TimestampAdjuster
import extractor.DefaultExtractorInput
import extractor.DefaultExtractorsFactory
import extractor.Extractor
import extractor.ExtractorOutput
import extractor.TrackOutput
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateFlowImpl
import hooks.PermissionListener
import hooks.ResponseStatus
import ids.SessionIds
import imageheader.HeaderParserUtils
import imagereader.ImageReader
import imagereader.RecyclableBufferedInputStream
import inject.Factory
import inject.Provider
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import jsbridge.ResultParams
import kotlin.coroutines.CoroutineContext
import listeners.CompletionListener
import app.logging.LogTag
import media3extractor.Media3ExtractorOutput
import media3format.Media3FormatBuilder
import media3format.MimeTypeNormalizer
import extractor.TrackOutput as Media3TrackOutput
import exoutil.ParsableByteArray as Media3ByteArray
import media3util.Media3Checks
import exoutil.TimestampAdjuster as Media3TimestampAdjuster
import media3util.SdkInfo
import mediation.AdViewsManager
import mediation.AdapterInstance
import mediation.CorruptionHandler
import mediation.CryptoInfoHolder
import reporting.ErrorReporter
import mediation.JsCallback
import mediation.ListenerRegistry
import mediation.RewardedSettings
import mediation.RvEvent
import metadata.Media3SectionPayloadReader
import org.json.JSONException
import org.json.JSONObject
import providers.ProviderSettings
import request.ResourceCallback
import rewarded.BaseInstance
import rewarded.InstanceState
import rewarded.LoadRequest
import rewarded.RewardedInstance
import rewarded.RewardedListener
import sessions.DataStoreFactory
import sessions.FileProducer
import app.session.SessionDataSerializer
import sessions.SessionInfoSource
import settings.SettingsFetcher
import suppliers.Supplier
import text.StringBuilders
import timing.TimerConfig
import transport.BackendContext
import priorities.TransportPriority
import tsreader.SectionPayloadReader
import tsreader.TrackIdGenerator
import upload.UploadCallback
import upload.UploadScheduler
import upstream.DataReader
import videoout.FrameRenderedListener
import webview.WebController
import work.Constraints
import work.Data
import work.WorkRequest
import workspec.WorkSpec

/**
 * Implements every listed interface at once, but an instance can answer only the calls whose slots
 * its constructor filled; for example, getOutputFormat needs a MediaCodec in primary, which only
 * the MediaCodec constructor or the four-argument one supplies.
 */
class TaggedWrapper2 : SectionPayloadReader, Factory, ImageReader, UploadCallback, MediaCodecAdapter,
    AnalyticsEventReceiver, AnalyticsEventLogger, ResponseListener, Media3SectionPayloadReader {

    /**
     * Fixed at construction. It selects the behaviour of clone, finalize, release, toString and
     * get, and in the (String, Int) constructor it decides what primary holds. Kinds 3 and 11,
     * which get, release and finalize test for, can only come from the one-argument or
     * four-argument constructors.
     */
    @JvmField
    val kind: Int
    /**
     * First slot, typed by role: for example a MediaCodec for kind 15, a UUID for kind 4, the
     * upload URL for kind 14, the backend name set by setBackendName, or an EGLDisplay for kind
     * 11.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; it often holds the collaborator a role calls back into, such as the listener,
     * the handler, the chosen extractor, the timestamp adjuster or the lock object used by
     * logEvent.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot; it often holds a list, a track output, a manager or the pending latch, and
     * several methods replace it during use.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves all three slots null. The lazy paths fill them on demand: findFieldByType creates the
     * filter in secondary, findFieldCached creates the result list in tertiary and
     * collectFieldsLocked creates the state in primary, while setBackendName fills primary before
     * buildBackendRequest reads it.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The only way to give kinds such as 3 (the provider-based get) and 11 (the EGL display and
     * context that release tears down) their slot contents.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Starts a kind 7 counter holder with two separately constructed counter objects and an empty
     * list that later receives event copies.
     */
    constructor() {
        kind = 7
        primary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
        secondary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
        tertiary = ArrayList<com.google.android.gms.internal.measurement.b_2>()
    }

    /**
     * Stores the given counter in primary and the result of its clone() in secondary. clone()
     * calls this constructor to rebuild a kind 7 instance before it copies the event list.
     */
    constructor(counterData: com.google.android.gms.internal.measurement.b_2) {
        kind = 7
        primary = counterData
        secondary = counterData.clone()
        tertiary = ArrayList<com.google.android.gms.internal.measurement.b_2>()
    }

    /**
     * primary starts as the UNINITIALIZED marker, and the other two slots hold whatever j_2.t
     * returns for objects built from this instance with the source and with the name.
     */
    constructor(source: com.google.android.gms.internal.measurement.s0_2, name: String) {
        kind = 8
        primary = Markers.UNINITIALIZED
        secondary = com.facebook.appevents.j_2.t(com.google.android.gms.internal.measurement.bc_2(this, source, 1))
        tertiary = com.facebook.appevents.j_2.t(com.google.android.gms.internal.measurement.bc_2(this, name, 0))
    }

    /**
     * onUploadResult hands the stored URL (primary) and list (tertiary) back to the scheduler
     * (secondary) with every result.
     */
    constructor(scheduler: UploadScheduler, url: String, list: ArrayList<*>) {
        kind = 14
        primary = url
        tertiary = list
        secondary = scheduler
    }

    /**
     * Permission helper state: tertiary is the list of permissions still to request, primary is
     * the set of permissions granted through onRequestPermissionResult, and secondary is the
     * listener told about each outcome.
     */
    constructor(listener: PermissionListener) {
        this.kind = 19
        this.tertiary = ArrayList<Any?>()
        this.primary = HashSet<Any?>()
        this.secondary = listener
    }

    /**
     * attachLifecycleObserver builds runnables from the wrapped primary and posts them to this
     * main-looper Handler, so they run on the main thread whatever thread calls in.
     */
    constructor(impl: androidx.lifecycle.b0_2) {
        this.kind = 2
        this.primary = androidx.lifecycle.a0_2(impl)
        this.secondary = Handler(Looper.getMainLooper())
    }

    /**
     * The fresh UUID becomes both the request id and the WorkSpec id, and the tag set starts with
     * the worker class name; buildWorkRequest reads all three slots.
     */
    constructor(klass: Class<*>) {
        kind = 4
        val randomUUID = UUID.randomUUID()
        this.primary = randomUUID
        this.secondary = WorkSpec(id = (this.primary as UUID).toString(), workerClassName = klass.name)
        this.tertiary = mutableSetOf<String>(klass.name)
    }

    /**
     * secondary is a private Object used only as the lock in logEvent; tertiary stays null except
     * while logEvent waits on a latch.
     */
    constructor(logger: OriginEventLogger) {
        kind = 23
        secondary = Any()
        primary = logger
    }

    /**
     * What c1 means depends on kind: for kind 9 it is the label that toString prints, and for
     * every other kind it is a MIME type used to build the Format that init or initSection
     * announce on the track.
     */
    constructor(c1: String, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                // Both slots point at the same head Holder; toString skips this head and prints
                // only the values reached through its next links.
                this.tertiary = Holder(17, false)
                this.secondary = this.tertiary
                this.primary = c1
            }
            25 -> {
                val builder = Media3FormatBuilder()
                builder.sampleMimeType = MimeTypeNormalizer.normalize(c1)
                this.primary = androidx.media3.common.b_2(builder)
            }
            else -> {
                // Any kind other than 9 or 25 gets a legacy Format built from the MIME type
                // exactly as given, with no normalization; init and consume expect this type in
                // primary.
                val builder = exoformat.FormatBuilder()
                builder.sampleMimeType = c1
                this.primary = Format(builder)
            }
        }
    }

    /**
     * Only the factory is stored. initExtractor later puts the chosen extractor in secondary and
     * the current input in tertiary.
     */
    constructor(factory: DefaultExtractorsFactory) {
        this.kind = 21
        this.primary = factory
    }

    /**
     * The MutableStateFlow starting at false is a one-shot flag, so resumeWithUnit and
     * resumeWithResult together resume the continuation at most once.
     */
    constructor(continuation: CancellableContinuationImpl<Unit>, listener: CompletionListener) {
        kind = 17
        secondary = continuation
        tertiary = listener
        primary = kotlinx.coroutines.flow.MutableStateFlow(false)
    }

    constructor(codec: MediaCodec) {
        kind = 15
        primary = codec
        // Below SDK 21, getInputBuffer and getOutputBuffer index these cached arrays; from 21 on,
        // the slots stay null and per-index codec calls are used instead.
        if (SdkInfo.SDK_INT < 21) {
            secondary = codec.inputBuffers
            tertiary = codec.outputBuffers
        }
    }

    /**
     * Both arguments are checked before they are stored, so null arguments fail here rather than
     * later in the image methods, which read the stream from primary, the parser list from
     * tertiary and d from secondary.
     */
    constructor(a_: com.google.protobuf.a_2, e: ArrayList<Any?>, d: ug0) {
        kind = 5
        ArgChecks.checkNotNull(d, "Argument must not be null")
        this.secondary = d
        ArgChecks.checkNotNull(e, "Argument must not be null")
        this.tertiary = e
        this.primary = com.bumptech.glide.load.data.i_2(a_, d)
    }

    constructor(job: EngineJob, callback: ResourceCallback, resource: EngineResource) {
        kind = 26
        this.tertiary = job
        this.secondary = callback
        this.primary = resource
    }

    /**
     * resetState locks, checks and empties these three maps; they start empty.
     */
    constructor(host: CacheHost) {
        this.kind = 29
        this.primary = HashMap<Any, Any>()
        this.secondary = HashMap<Any, Any>()
        this.tertiary = HashMap<Any, Any>()
    }

    /**
     * onResponse and onError drive the manager in tertiary, and onResponse reads device details
     * from the Context in primary.
     */
    constructor(manager: FetchManager, context: Context, source: FetchSource) {
        kind = 24
        tertiary = manager
        primary = context
        secondary = source
    }

    /**
     * Builds the rewarded registry: secondary maps each instance id to a RewardedInstance, primary
     * is the event logger and tertiary is the listener registry consulted for each id.
     */
    constructor(
        list: ArrayList<Any?>,
        b: RewardedSettings,
        adapterFactory: AdapterFactory,
        e: ListenerRegistry,
        logger: u80
    ) {
        kind = 16
        val p = SessionIds.current()
        val h = b.enabled

        // One TimerConfig, tied to the current session id, is shared by the TaskRunner of every
        // instance this constructor creates.
        val timerConfig = TimerConfig(b.timerSetting, p)

        // Keyed by instanceId; when two providers share an id, the later put replaces the earlier
        // instance.
        this.secondary = ConcurrentHashMap<String, Any>()
        this.primary = logger
        this.tertiary = e

        for (obj in list) {
            val provider = obj as ProviderSettings

            // Only providers named IronSource, in any letter case, are loaded; every other
            // provider is logged as not loadable and skipped.
            if (!provider.providerName.equals("IronSource", ignoreCase = true)) {
                val str: String = "cannot load " + provider.providerName
                LogTag.INTERNAL.logInfo(str)
            } else {
                // A null adapter skips the provider silently, so it gets no map entry and later
                // calls for its id take the not-found path.
                val adapter = adapterFactory.createAdapter(provider, provider.adapterConfig, true)
                if (adapter != null) {
                    // The load timeout is converted from seconds to milliseconds (for example 30
                    // becomes 30000), and each instance gets the listener registered under its own
                    // id plus a TaskRunner built with 5 and the shared timer config.
                    val instance: BaseInstance = RewardedInstance(
                        provider,
                        (this.tertiary as ListenerRegistry).get(provider.instanceId) as RewardedListener,
                        TimeUnit.SECONDS.toMillis(b.loadTimeoutSeconds.toLong()),
                        adapter,
                        TaskRunner(5, timerConfig)
                    )
                    instance.setEnabled(h)

                    (this.secondary as ConcurrentHashMap<String, Any>).put(provider.instanceId, instance)
                }
            }
        }
    }

    /**
     * Loads the instance registered under the request's id. An unknown id logs a not-found event
     * and reports a load failure to that id's listener; an exception thrown by load() is sent to
     * ErrorReporter and reported the same way.
     */
    fun onRewardedVideoLoad(request: LoadRequest) {
        val logTag = LogTag.API
        val b = request.instanceId as String
        try {
            val instance = (this.secondary as ConcurrentHashMap<String, Any>)[b] as RewardedInstance?
            if (instance == null) {
                (this.primary as u80).j(RvEvent.RV_DO_BUSINESS_INSTANCE_NOT_FOUND_IN_LOAD, b)
                val error = com.facebook.appevents.m_2.g("Rewarded Video")
                logTag.logWarning(error.message)
                ((this.tertiary as ListenerRegistry).get(b) as RewardedListener).onRewardedVideoAdLoadFailed(b, error)
                return
            }

            // On success no callback is made here, so any load outcome comes from the instance
            // itself.
            instance.load()
        } catch (e: Exception) {
            // reportAndStart records the exception and returns a builder that already holds the
            // prefix, so the listener's message reads as the prefix followed by the exception
            // message.
            val error = com.facebook.appevents.m_2.f(
                ErrorMessages.reportAndStart(ErrorReporter.instance, e, "loadRewardedVideo exception ")
                    .append(e.message).toString()
            )
            logTag.logWarning(error.message)
            ((this.tertiary as ListenerRegistry).get(b) as RewardedListener).onRewardedVideoAdLoadFailed(b, error)
        }
    }

    /**
     * Sends an error object holding errMsg and adViewId to the script callback named by str. A
     * JSONException while filling it is reported, but the script is still sent with whatever was
     * put; with org.json, a null value removes the key instead of storing null.
     */
    fun sendAdViewError(str: String?, errMsg: String?, adViewId: String?) {
        val json = JSONObject()
        try {
            json.put("errMsg", errMsg)
            json.put("adViewId", adViewId)
        } catch (e: JSONException) {
            ErrorReporter.instance.report(e)
            LogTag.INTERNAL.logWarning(e.toString())
        }
        // Nothing is sent when primary holds no manager or the callback name is null or empty.
        if (this.primary as AdViewsManager? != null && !TextUtils.isEmpty(str)) {
            ((this.primary as AdViewsManager).webController as WebController).injectScript(
                WebController.buildCallbackScript(
                    str,
                    json.toString()
                )
            )
        }
    }

    /**
     * Dispatches a JSON command from a web view to the AdViews manager in secondary, passing the
     * success and fail callback names along. Malformed data makes the JSONObject constructor throw
     * out of the method before any dispatch; every other failure is sent back through the fail
     * callback.
     */
    @Throws(JSONException::class)
    fun handleAdViewsCall(data: String, callback: JsCallback) {
        val json = JSONObject(data)
        val functionName = json.optString("functionName")
        val functionParams = json.optJSONObject("functionParams")
        val success = json.optString("success")
        val fail = json.optString("fail")
        val resultParams = ResultParams(22)
        // The try yields an exception as its value; the code after it runs only when no branch
        // returned, that is on an unknown name or when a handler threw.
        val e: Exception = try {
            // Each hash branch confirms the full name with an equality test, so a different name
            // that happens to share the hash still reaches the throw below.
            when (functionName.hashCode()) {
                -1384357108 -> if (functionName == "removeAdView") {
                    (this.secondary as AdViewsManager).removeAdView(success, fail, functionParams)
                    return
                }

                691453791 -> if (functionName == "sendMessage") {
                    (this.secondary as AdViewsManager).sendMessage(success, fail, functionParams)
                    return
                }

                842351363 -> if (functionName == "loadWithUrl") {
                    (this.secondary as AdViewsManager).loadWithUrl(
                        this,
                        functionParams,
                        this.tertiary as Context,
                        success,
                        fail
                    )
                    return
                }

                1182065477 -> if (functionName == "handleGetViewVisibility") {
                    (this.secondary as AdViewsManager).handleGetViewVisibility(functionParams, success, fail)
                    return
                }

                1491535759 -> if (functionName == "") {
                    (this.secondary as AdViewsManager).runDefaultCommand(success, fail, functionParams)
                    return
                }
            }
            // This reports unsupported names through the same fail path as handler errors, with a
            // message such as "foo | unsupported AdViews API".
            throw IllegalArgumentException(functionName + " | unsupported AdViews API")
        } catch (e2: Exception) {
            e2
        }
        // The cause is reported before the reply, and errMsg carries its message.
        ErrorReporter.instance.report(e)
        resultParams.put("errMsg", e.message)
        var paramsAdViewId = ""
        // A direct adViewId takes precedence. Otherwise the id is read from params, which must be
        // a JSON string; if that string is malformed or has no adViewId, a JSONException escapes
        // to the caller and no fail reply is sent.
        if (functionParams != null && functionParams.has("adViewId")) {
            paramsAdViewId = functionParams.getString("adViewId")
        } else if (functionParams != null && functionParams.has("params")) {
            paramsAdViewId = JSONObject(functionParams.getString("params")).getString("adViewId")
        }
        if (!TextUtils.isEmpty(paramsAdViewId)) {
            resultParams.put("adViewId", paramsAdViewId)
        }
        // Always answers false on this path, whatever the cause.
        callback.sendResult(false, fail, resultParams)
    }

    /**
     * Returns true only when the instance exists, is in the LOADED state and the adapter's state
     * for its config passes ReadyCheck. Each outcome sends a ready-true or ready-false event,
     * except the missing-instance case, which logs a not-found event instead.
     */
    fun isRewardedVideoReady(str: String): Boolean {
        val instance = (this.secondary as ConcurrentHashMap<String, Any>)[str] as RewardedInstance?
        var z = false
        if (instance == null) {
            (this.primary as u80).j(RvEvent.RV_DO_INSTANCE_NOT_FOUND_IN_AVAILABILITY_CHECK, str)
            return false
        }
        // Instances that have not finished loading are reported as not ready without asking the
        // adapter.
        if (!instance.isInState(InstanceState.LOADED)) {
            instance.sendEvent(RvEvent.RV_INSTANCE_READY_FALSE, null)
            return false
        }
        // A non-IronSource adapter fails the cast below; the catch turns that into false.
        try {
            val baseAdapter = instance.adapter
            val config = instance.config
            val adapter = baseAdapter as IronSourceAdapter
            // Adapter state is looked up through the adapter's own members, keyed by this
            // instance's config; a missing entry counts as not ready.
            val state = adapter.g.get(adapter.m(config)) as AdapterInstance?
            if (state != null && ReadyCheck.isReady(state)) {
                z = true
            }
            instance.sendEvent(
                if (z) RvEvent.RV_INSTANCE_READY_TRUE else RvEvent.RV_INSTANCE_READY_FALSE,
                null
            )
            return z
        } catch (e: Exception) {
            // The result is whatever z held when the exception was thrown, so an exception from
            // sendEvent after the ready check passed still returns true.
            ErrorReporter.instance.report(e)
            LogTag.INTERNAL.logWarning("exception=" + e.message)
            return z
        }
    }

    /**
     * Mirrors onRewardedVideoLoad for showing: an unknown id or an exception from show() becomes
     * onRewardedVideoAdShowFailed for that id, with the exception also sent to ErrorReporter.
     */
    fun showRewardedVideo(str: String) {
        val logTag = LogTag.API
        try {
            val instance = (this.secondary as ConcurrentHashMap<String, Any>)[str] as RewardedInstance?
            if (instance == null) {
                (this.primary as u80).j(RvEvent.RV_DO_BUSINESS_INSTANCE_NOT_FOUND_IN_SHOW, str)

                val error = com.facebook.appevents.m_2.g("Rewarded Video")
                logTag.logWarning(error.message)
                ((tertiary as ListenerRegistry).get(str) as RewardedListener).onRewardedVideoAdShowFailed(
                    str,
                    error
                )
                return
            }

            // Success produces no callback here; the instance reports show results itself.
            instance.show()
        } catch (e: Exception) {
            // Unlike the not-found case, this error also carries the prefixed exception message.
            val error =
                com.facebook.appevents.m_2.h(
                    "Rewarded Video",
                    ErrorMessages.reportAndStart(ErrorReporter.instance, e, "showRewardedVideo exception ")
                        .append(e.message).toString()
                )
            logTag.logWarning(error.message)
            ((tertiary as ListenerRegistry).get(str) as RewardedListener).onRewardedVideoAdShowFailed(str, error)
        }
    }

    /**
     * Builds a request from the current id, spec and tags, then checks expedited limits and
     * settles the trace tag on the spec object passed in. Finally it gives this builder a fresh
     * UUID and a copied spec under that id, so calling again yields a request with a different id.
     */
    fun buildWorkRequest(): WorkRequest {
        val request = WorkRequest(
            this.primary as UUID,
            this.secondary as WorkSpec,
            this.tertiary as Set<String>
        )
        val constraints = (secondary as WorkSpec).constraints
        // Content-URI triggers are counted only on SDK 24 and above; battery-not-low, charging and
        // device-idle count on every SDK.
        val z = (Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()) ||
            constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle
        val workSpec = (secondary as WorkSpec)
        // An expedited spec with any of those constraints, or with a positive initial delay, makes
        // require throw IllegalArgumentException before the spec is copied.
        if (workSpec.expedited) {
            require(!z) { "Expedited jobs only support network and storage constraints" }
            require(workSpec.initialDelay <= 0L) { "Expedited jobs cannot be delayed" }
        }
        val traceTag = workSpec.traceTag
        // Without a tag, the last dot-separated part of the worker class name is used, for example
        // a.b.SyncWorker gives SyncWorker; tags of either origin are cut to their first 127
        // characters.
        if (traceTag == null) {
            val strings =
                workSpec.workerClassName.split(".").toTypedArray()
            var last = if (strings.size == 1) strings[0] else strings[strings.size - 1]
            if (last.length > 127) {
                last = last.substring(0, 127)
            }
            workSpec.traceTag = last
        } else if (traceTag.length > 127) {
            (secondary as WorkSpec).traceTag = traceTag.substring(0, 127)
        }
        val randomUUID = UUID.randomUUID()
        this.primary = randomUUID
        val newId = randomUUID.toString()
        val other = secondary as WorkSpec
        // The copy keeps every field but the id, wrapping input, output and constraints in new
        // Data and Constraints objects.
        this.secondary = WorkSpec(
            newId,
            other.state,
            other.workerClassName,
            other.inputMergerClassName,
            Data(other.input),
            Data(other.output),
            other.initialDelay,
            other.intervalDuration,
            other.flexDuration,
            Constraints(other.constraints),
            other.runAttemptCount,
            other.backoffPolicy,
            other.backoffDelayDuration,
            other.lastEnqueueTime,
            other.minimumRetentionDuration,
            other.scheduleRequestedAt,
            other.expedited,
            other.outOfQuotaPolicy,
            other.periodCount,
            nextScheduleTimeOverride = other.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = other.nextScheduleTimeOverrideGeneration,
            stopReason = other.stopReason,
            traceTag = other.traceTag,
            backoffOnSystemInterruptions = other.backoffOnSystemInterruptions
        )
        return request
    }

    /**
     * Collects the name of every missing required property before failing, so with both unset the
     * message is "Missing required properties: backendName priority". The byte payload in
     * secondary may be null.
     */
    fun buildBackendRequest(): BackendContext {
        var str =
            if (this.primary as String? == null) " backendName" else ""
        if (this.tertiary as TransportPriority? == null) {
            str = str.plus(" priority")
        }
        if (!str.isEmpty()) {
            throw java.lang.IllegalStateException("Missing required properties:$str")
        }
        return BackendContext(
            this.primary as String, this.secondary as ByteArray?, this.tertiary as TransportPriority
        )
    }

    /**
     * Clears the pending list and the granted set on each call, then either reports the permission
     * as already granted or requests it.
     */
    fun requestPermissionIfNeeded(activity: Activity, permission: String) {
        (tertiary as ArrayList<String>).clear()
        (primary as HashSet<String>).clear()
        val listener = secondary as PermissionListener
        // A check result of -1 queues the permission; any other value calls onGranted at once and
        // sends no request.
        if (SelfPermission.check(activity, permission) == -1) {
            (tertiary as ArrayList<String>).add(permission)
        } else {
            listener.onGranted()
        }

        // Only the first queued permission is requested, with request code 32767, which
        // onRequestPermissionResult matches.
        if ((tertiary as ArrayList<String>).isNotEmpty()) {
            PermissionRequest.request(activity, arrayOf((tertiary as ArrayList<String>)[0]), 32767)
        }
    }

    /**
     * Asks the display in primary for at most one config matching the attribute list; one
     * attribute value depends on whether glVersion is at least 3.
     */
    fun chooseEglConfig(glVersion: Int): EGLConfig? {
        val configAttributes = intArrayOf(12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, if (glVersion >= 3) 68 else 4, 12344, 0, 12344)

        val eglConfig = arrayOfNulls<EGLConfig>(1)
        val num = IntArray(1)
        // Returns null when eglChooseConfig itself fails.
        if (!EGL14.eglChooseConfig(primary as EGLDisplay, configAttributes, 0, eglConfig, 0, 1, num, 0)) {
            return null
        }
        // When the call succeeds but no config matches, EGL reports zero configs and this slot is
        // still null.
        return eglConfig[0]
    }

    /**
     * Wraps the reader in a new input at the given position on every call. Only the first call
     * picks and initializes an extractor; later calls just replace the input in tertiary and
     * return.
     */
    @Throws(ParserException::class)
    fun initExtractor(
        reader: DataReader, uri: Uri, map: Map<String, List<String>>,
        position: Long, length: Long, extractorOutput: ProgressiveOutput
    ) {
        val input = DefaultExtractorInput(reader, position, length)
        this.tertiary = input

        // An extractor chosen on an earlier call is kept, so init(extractorOutput) runs once for
        // each instance.
        if (this.secondary != null) {
            return
        }

        val factory = primary as DefaultExtractorsFactory
        // Builds the candidate list under the factory's lock: the type named by the Content-Type
        // header first, then the type inferred from the URI if it differs, then the remaining
        // default-order types, with none added twice.
        val extractors: Array<Extractor> = synchronized(factory) {
            val order = DefaultExtractorsFactory.DEFAULT_EXTRACTOR_ORDER
            val list = ArrayList<Extractor>(16)
            // The header is looked up with the exact key "Content-Type", and only its first value
            // is used; a missing or empty list leaves the header type at -1.
            val contentTypes = map["Content-Type"]
            var mimeType: String? =
                if (contentTypes != null && !contentTypes.isEmpty()) contentTypes[0] else null
            // Alias MIME types are mapped first, so "audio/x-wav" becomes "audio/wav" and lands on
            // type 12, and "audio/mp3" becomes "audio/mpeg" and lands on 7; any unlisted type
            // gives -1.
            val fileType = if (mimeType != null) {
                mimeType = when (mimeType) {
                    "audio/x-flac" -> "audio/flac"
                    "audio/x-wav" -> "audio/wav"
                    "audio/mp3" -> "audio/mpeg"
                    else -> mimeType
                }
                when (mimeType) {
                    "audio/eac3-joc", "audio/ac3", "audio/eac3" -> 0
                    "audio/ac4" -> 1
                    "audio/amr-wb", "audio/amr", "audio/3gpp" -> 3
                    "audio/flac" -> 4
                    "video/x-flv" -> 5
                    "video/webm", "audio/x-matroska", "application/webm", "audio/webm", "video/x-matroska" -> 6
                    "audio/mpeg" -> 7
                    "application/mp4", "audio/mp4", "video/mp4" -> 8
                    "audio/ogg" -> 9
                    "video/mp2p" -> 10
                    "video/mp2t" -> 11
                    "audio/wav" -> 12
                    "text/vtt" -> 13
                    "image/jpeg" -> 14
                    "audio/midi" -> 15
                    "video/x-msvideo" -> 16
                    else -> -1
                }
            } else {
                -1
            }
            // Example: header type 7 and URI type 7 add that type's extractors only once, and the
            // 16-entry default loop then skips 7.
            if (fileType != -1) {
                factory.addFileTypeExtractors(list, fileType)
            }
            val uriFileType = Checks.inferFileTypeFromUri(uri)
            if (uriFileType != -1 && uriFileType != fileType) {
                factory.addFileTypeExtractors(list, uriFileType)
            }
            for (i in 0 until 16) {
                val type = order[i]
                if (type != fileType && type != uriFileType) {
                    factory.addFileTypeExtractors(list, type)
                }
            }
            list.toTypedArray()
        }

        // A single candidate is used without sniffing; with several, the first whose sniff returns
        // true wins.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    // An EOFException during a sniff counts as no match, and the loop moves on to
                    // the next extractor.
                    if (extractor.sniff(input)) {
                        this.secondary = extractor
                        break
                    }
                } catch (e: EOFException) {
                } finally {
                    // A failed sniff must only peek, so the read position must still equal the
                    // starting position; resetting the peek position lets the next extractor sniff
                    // the same bytes.
                    Checks.checkState(this.secondary != null || input.position == position)
                    input.peekBufferPosition = 0
                }
            }
            // When no extractor matches, the error lists every candidate's simple class name
            // joined by ", ".
            if (secondary == null) {
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                throw ParserException(
                    "None of the available extractors (" + names.toString() + ") could read the stream.",
                    null,
                    false,
                    1
                )
            }
        } else {
            this.secondary = extractors[0]
        }

        (secondary as Extractor).init(extractorOutput)
    }

    /**
     * Ignores other request codes, empty results and arrays of mismatched length, and only the
     * first entry is examined, matching the single permission that requestPermissionIfNeeded
     * sends.
     */
    fun onRequestPermissionResult(i: Int, permissions: Array<String>, permissionResults: IntArray) {
        if (i == 32767 && permissions.isNotEmpty() && permissionResults.size == permissions.size) {
            val listener = secondary as PermissionListener
            val str = permissions[0]
            // A result of 0 calls onGranted and records the permission in the granted set; any
            // other value reports it as denied.
            if (permissionResults[0] == 0) {
                listener.onGranted()
                (primary as HashSet<String>).add(str)
                return
            }
            listener.onPermissionDenied(str)
        }
    }

    /**
     * Runs any runnable still held from the previous call directly on the calling thread, then
     * stores a new one for this event and posts it to the front of the main-looper queue.
     */
    fun attachLifecycleObserver(event: androidx.lifecycle.o_2) {
        val pending = tertiary as androidx.fragment.app.h_2?
        if (pending != null) {
            pending.run()
        }

        val r = androidx.fragment.app.h_2(primary as androidx.lifecycle.a0_2, event)
        this.tertiary = r

        (secondary as Handler).postAtFrontOfQueue(r)
    }

    /**
     * Rejects null with an NPE; the stored name is what buildBackendRequest checks for.
     */
    fun setBackendName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = name
    }

    /**
     * Resumes the continuation with Unit if it is still active and no earlier resume call has
     * claimed the flag.
     */
    fun resumeWithUnit() {
        val d = secondary as CancellableContinuationImpl<Unit>
        if (d.isActive) {
            val state = primary as MutableStateFlowImpl<Boolean>
            var z: Boolean
            // The compare-and-set loop reads the old flag value while setting it to true; only the
            // caller that saw false goes on to resume, so racing calls from either resume method
            // resume once.
            do {
                z = state.value
            } while (!state.compareAndSet(z, true))
            if (!z) {
                d.resumeWith(Result.success(Unit))
            }
        }
    }

    /**
     * Same one-shot guard as resumeWithUnit, but it resumes with the given failure.
     */
    fun resumeWithResult(failure: com.google.android.gms.internal.ads.pq_2) {
        val d = secondary as CancellableContinuationImpl<Unit>
        if (d.isActive) {
            val state = primary as MutableStateFlowImpl<Boolean>
            var z: Boolean
            do {
                z = state.value
            } while (!state.compareAndSet(z, true))
            if (!z) {
                d.resumeWith(Result.failure(failure))
            }
        }
    }

    /**
     * Builds a relative path from the two supplier results; for example "a" and "b" give "a/b.pb",
     * and a null result appears as the text "null".
     */
    fun getProtoFile(): File {
        val pid = (secondary as Supplier<*>).get() as String?
        val uid = (tertiary as Supplier<*>).get() as String?
        return File(pid.toString() + "/" + uid.toString() + ".pb")
    }

    fun resetState() {
        // Any value still held in a cache is rejected before the cache is cleared.
        synchronized(primary as HashMap<*, *>) {
            for (value in (primary as HashMap<*, *>).values) {
                if (value != null) {
                    throw ClassCastException()
                }
            }
            (primary as HashMap<*, *>).clear()
        }

        // The maps are handled in the order primary, tertiary, secondary, each under its own lock;
        // once one throws, the maps after it keep their entries.
        synchronized(tertiary as HashMap<*, *>) {
            for (value in (tertiary as HashMap<*, *>).values) {
                if (value != null) {
                    throw ClassCastException()
                }
            }
            (tertiary as HashMap<*, *>).clear()
        }

        synchronized(secondary as HashMap<*, *>) {
            for (value in (secondary as HashMap<*, *>).values) {
                if (value != null) {
                    throw ClassCastException()
                }
            }
            (secondary as HashMap<*, *>).clear()
        }
    }

    /**
     * Reuses one FieldFilter kept in secondary, so the class-level lock on SharedLock stops
     * concurrent callers from overwriting its fieldType during a search. Along this path the locks
     * are taken in the order SharedLock class, then TaggedWrapper2 class.
     */
    fun findFieldByType(objClass: Class<*>, fieldType: Class<*>): Field? {
        return synchronized(SharedLock::class.java) {
            if (secondary == null) {
                secondary = FieldFilter()
            }
            val filter = secondary as FieldFilter
            filter.fieldType = fieldType
            findFieldCached(objClass, filter)
        }
    }

    /**
     * Returns the first field the filter accepts after its skip count, or null when none does.
     */
    fun findFieldCached(objClass: Class<*>, qd: FieldFilter): Field? {
        synchronized(SharedLock::class.java) {
            if (tertiary == null) {
                tertiary = ArrayList<Field>()
            }
            val list = tertiary as ArrayList<Field>
            // The list in tertiary is shared and cleared on every call, so only the returned field
            // survives to the next call.
            list.clear()
            collectFieldsLocked(objClass, qd, list)
            if (list.isEmpty()) {
                return null
            }

            return list[0]
        }
    }

    /**
     * Schedules a retry for the manager in tertiary only while it has a pending request; i is
     * passed straight to RetryScheduler.schedule.
     */
    fun scheduleRetry(i: Int) {
        synchronized(tertiary as FetchManager) {
            if ((tertiary as FetchManager).pendingRequest != null) {
                RetryScheduler.schedule(RetryTask(tertiary as FetchManager), i)
            }
        }
    }

    /**
     * Loads the filter and its skip count into the shared state in primary, created on first use,
     * and appends every accepted field of objClass to into.
     */
    fun collectFieldsLocked(objClass: Class<*>, qd: FieldFilter, into: ArrayList<Field>) {
        synchronized(TaggedWrapper2::class.java) {
            if (primary == null) {
                this.primary = androidx.room.a0_2(17, '\u0000')
            }

            val state = primary as androidx.room.a0_2
            // The state carries the filter and a remaining skip count, which collectMatchingFields
            // decrements as it passes matches.
            state.d = qd
            state.c = qd.skipCount
            collectMatchingFields(objClass, state, into)
        }
    }

    override fun setParameters(params: Bundle) {
        (primary as MediaCodec).setParameters(params)
    }

    /**
     * MediaCodec takes arguments in the order index, offset, size, time, flags; the offset is
     * always 0 here.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Writes the whole remaining payload as one sample at the adjusted timestamp. A sample is
     * written only after init has set the adjuster and track and both the timestamp and the offset
     * are known.
     */
    override fun consume(data: ParsableByteArray) {
        Checks.checkStateNotNull(secondary as TimestampAdjuster?)

        val adjuster = secondary as TimestampAdjuster
        // Example: last unadjusted 1000 and offset 500 give 1500; if the last timestamp is still
        // -9223372036854775807, the first-sample timestamp is used instead.
        val timestampUs: Long = synchronized(adjuster) {
            val lastUs = adjuster.lastUnadjustedTimestampUs
            if (lastUs != -9223372036854775807L) lastUs + adjuster.offsetUs else adjuster.getFirstSampleTimestampUs()
        }
        val offsetUs = (secondary as TimestampAdjuster).getTimestampOffsetUs()

        // When either value equals -9223372036854775807, the payload is dropped without being
        // written.
        if (timestampUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = primary as Format
            // A changed offset is written into a new Format and announced on the track before the
            // sample, so the sample is read with the updated offset.
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = offsetUs
                val updated = Format(builder)
                primary = updated
                (tertiary as TrackOutput).format(updated)
            }

            // The sample covers every remaining byte, with flags 1 and an offset of 0.
            val size = data.bytesLeft()
            (tertiary as TrackOutput).sampleData(size, data)
            (tertiary as TrackOutput).sampleMetadata(timestampUs, 1, size, 0, null)
        }
    }

    /**
     * Only kind 7 can be cloned; every other kind throws CloneNotSupportedException.
     */
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        return when (kind) {
            7 -> {
                // Passing a clone of primary through the counter constructor makes that
                // constructor clone it again for the new secondary.
                val counterDataClone = TaggedWrapper2(
                    (this.primary as com.google.android.gms.internal.measurement.b_2).clone()
                )
                val eventDataClones = tertiary as ArrayList<com.google.android.gms.internal.measurement.b_2>
                // Each event is cloned into the new instance's list in the same order.
                for (event in eventDataClones) {
                    val clone = event.clone()
                    (counterDataClone.tertiary as ArrayList<com.google.android.gms.internal.measurement.b_2>).add(clone)
                }
                counterDataClone
            }
            else -> throw CloneNotSupportedException()
        }
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    /**
     * initSection and init follow the same order: generate a new id, check that the generator is
     * initialized, open track type 5 under that id, then announce the prepared format so the
     * consume methods can write samples at once.
     */
    override fun initSection(adjuster: Media3TimestampAdjuster, output: Media3ExtractorOutput, idGenerator: TrackIdGenerator) {
        this.secondary = adjuster
        idGenerator.generateNewId()
        idGenerator.maybeThrowUninitialized()
        val track = output.track(idGenerator.trackId, 5)
        this.tertiary = track
        track.format(primary as androidx.media3.common.b_2)
    }

    override fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        secondary = adjuster
        idGenerator.generateNewId()
        idGenerator.maybeThrowUninitialized()
        val track = output.track(idGenerator.trackId, 5)
        this.tertiary = track
        track.format(primary as Format)
    }

    /**
     * For kind 11, releases the EGL state if release was not called, since release sets the
     * display back to EGL_NO_DISPLAY.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            11 -> {
                if (primary as EGLDisplay != EGL14.EGL_NO_DISPLAY) {
                    release()
                }
            }
            else -> {
            }
        }
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    /**
     * Mirrors consume for the media3 types: computes the adjusted timestamp, drops the payload if
     * either value is unset, re-announces the format when the offset changed, then writes all
     * remaining bytes as one sample.
     */
    override fun consumeSection(data: Media3ByteArray) {
        Media3Checks.checkStateNotNull(secondary as Media3TimestampAdjuster?)
        val adjuster = secondary as Media3TimestampAdjuster
        val timestampOffsetUs: Long = synchronized(adjuster) {
            if (adjuster.lastUnadjustedTimestampUs == -9223372036854775807L) {
                adjuster.getFirstSampleTimestampUs()
            } else {
                adjuster.lastUnadjustedTimestampUs + adjuster.offsetUs
            }
        }
        val d = (secondary as Media3TimestampAdjuster).getTimestampOffsetUs()

        // -9223372036854775807 marks an unset value; the payload is then skipped.
        if (timestampOffsetUs == -9223372036854775807L || d == -9223372036854775807L) {
            return
        }

        val s = primary as androidx.media3.common.b_2
        // s.r is compared with the new offset; when they differ, the builder from s.a() receives
        // it and the rebuilt format replaces primary.
        if (d != s.r) {
            val builder: Media3FormatBuilder = s.a()
            builder.subsampleOffsetUs = d
            val updated = androidx.media3.common.b_2(builder)
            primary = updated
            (tertiary as Media3TrackOutput).format(updated)
        }

        val size = data.bytesLeft()
        (tertiary as Media3TrackOutput).sampleData(size, data)

        (tertiary as Media3TrackOutput).sampleMetadata(
            timestampOffsetUs,
            1,
            size,
            0,
            null
        )
    }

    /**
     * Each call builds a new object and calls all three providers again.
     */
    override fun get(): Any {
        return when (kind) {
            // Kind 3 creates a data store whose file comes from FileProducer for the app context,
            // runs in a scope on the provided dispatcher and uses the provided serializer both
            // directly and inside its corruption handler.
            3 -> {
                val appContext = (primary as AppStore).context as Context
                val blockingDispatcher = (secondary as Provider).get() as CoroutineContext
                val serializer = (tertiary as Provider).get() as SessionDataSerializer

                DataStoreFactory.create(
                    serializer,
                    CorruptionHandler(androidx.room.y_2(4, serializer)),
                    kotlinx.coroutines.CoroutineScope(blockingDispatcher),
                    FileProducer(appContext, 1)
                )
            }
            else -> {
                // Any other kind treats the three slots as providers of a coroutine context,
                // session info and a settings store for a new SettingsFetcher.
                val coroutineContext = (primary as Provider).get() as CoroutineContext
                val sessionInfo = (secondary as Provider).get() as SessionInfoSource
                val store = (tertiary as Provider).get() as SettingsStore
                SettingsFetcher(coroutineContext, sessionInfo, store)
            }
        }
    }

    /**
     * From SDK 21 the codec hands out the buffer directly; below that, the array cached at
     * construction is indexed.
     */
    override fun getInputBuffer(index: Int): ByteBuffer? {
        return if (SdkInfo.SDK_INT >= 21) {
            (primary as MediaCodec).getInputBuffer(index)
        } else {
            (secondary as Array<ByteBuffer>)[index]
        }
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    /**
     * Like queueInputBuffer, the offset is always 0, and the framework CryptoInfo is taken from
     * the holder.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfoHolder, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(
            index,
            0,
            cryptoInfo.frameworkCryptoInfo as MediaCodec.CryptoInfo,
            presentationTimeUs,
            flags
        )
    }

    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeStampNs)
    }

    /**
     * A timeout of 0 makes dequeueInputBuffer return at once instead of waiting.
     */
    override fun dequeueInputBufferIndex(): Int {
        val mediaCodec = primary as MediaCodec
        return mediaCodec.dequeueInputBuffer(0L)
    }

    /**
     * Loops for as long as the codec returns -3, so callers never see that value.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var dequeueOutputBuffer: Int
        do {
            val codec = primary as MediaCodec
            dequeueOutputBuffer = codec.dequeueOutputBuffer(info, 0L)
            // Below SDK 21, each -3 result refreshes the cached output array that getOutputBuffer
            // indexes; from 21 the loop just asks again.
            if (dequeueOutputBuffer == -3 && SdkInfo.SDK_INT < 21) {
                tertiary = codec.outputBuffers
            }
        } while (dequeueOutputBuffer == -3)
        return dequeueOutputBuffer
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (primary as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return if (SdkInfo.SDK_INT >= 21) {
            (primary as MediaCodec).getOutputBuffer(index)
        } else {
            (tertiary as Array<ByteBuffer>)[index]
        }
    }

    /**
     * No listener is stored and false is returned, so callers must poll for buffers.
     */
    override fun registerOnBufferAvailableListener(listener: OnBufferAvailableListener): Boolean {
        return false
    }

    /**
     * Handles the settings fetch reply. A non-2xx status goes to onError and returns from the
     * whole method, skipping the finish and reschedule steps below. A successful body is parsed,
     * partly saved through posted tasks, stamped with clock and device details and applied to the
     * manager; afterwards another fetch is scheduled.
     */
    override fun onResponse(response: gz) {
        try {
            val status = response.c as ResponseStatus
            val errorCode = status.code
            val body = status.body
            // Example: 204 is handled as success, while 199 or 300 are errors.
            if (errorCode < 200 || errorCode > 299) {
                onError(response, body)
                return
            }
            // An empty or null body becomes an empty JSONObject rather than failing; a flag in it
            // may turn the debug switch on.
            val jSONObject =
                if (!TextUtils.isEmpty(response.b as String?)) JSONObject(response.b as String) else JSONObject()
            if (jSONObject.optBoolean(StringFog.decrypt("", ""))) {
                DebugSwitch.getInstance().enable()
            }
            val logKey = StringFog.decrypt("", "")
            DebugLog.logDebugDetailed(logKey, true, jSONObject, logKey, StringFog.decrypt("", ""))
            val object1 = JsonHelper.transform(jSONObject, false)
            val manager = tertiary as FetchManager
            val optLong = object1.optLong(StringFog.decrypt("", ""), 0L)
            // The extracted number is saved once per manager; later responses skip this save
            // because valueSaved stays true.
            if (!manager.valueSaved) {
                AppStore.handler().post(SaveValueTask(manager.store, FetchManager.VALUE_KEY, "" + optLong))
                manager.valueSaved = true
            }
            // That key is removed from the transformed copy only, before the copy is posted for
            // saving; the original jSONObject is untouched.
            object1.remove(StringFog.decrypt("", ""))

            // Both saves are posted to the AppStore handler, so they run later on that handler's
            // thread rather than before applyResponse.
            AppStore.handler()
                .post(SaveJsonTask((tertiary as FetchManager).store, StringFog.decrypt("", ""), object1.toString()))

            // The original object gets a wall-clock time, an elapsed-realtime reading and the
            // environment info read from the Context in primary.
            jSONObject.put(StringFog.decrypt("", ""), Calendar.getInstance().timeInMillis)
            jSONObject.put(StringFog.decrypt("", ""), SystemClock.elapsedRealtime())
            jSONObject.put(StringFog.decrypt("", ""), EnvironmentInfo.read(primary as Context))

            val g = response.a
            // When the key is present, half of response.a is added using integer division; for
            // example, a stored 1000 with g equal to 301 becomes 1150. A JSONException here is
            // ignored.
            if (jSONObject.has(StringFog.decrypt("", ""))) {
                try {
                    jSONObject.put(
                        StringFog.decrypt("", ""),
                        jSONObject.optLong(StringFog.decrypt("", "")) + g / 2L
                    )
                } catch (e2: JSONException) {
                }
            }

            (tertiary as FetchManager).applyResponse(jSONObject)
            (tertiary as FetchManager).onFetchSucceeded()
        } catch (e4: Exception) {
            val tag = StringFog.decrypt("", "")
            val message = StringFog.decrypt("", "")
            // Failures in the success path are reported, and an error thrown while reporting is
            // swallowed, so the finish and reschedule steps still run.
            try {
                Reports.reportException(tag, message, e4, false, true, false)
            } catch (unused: Throwable) {
            }
        }
        (tertiary as FetchManager).onFetchFinished()
        // The next fetch delay comes from the saved settings under the manager's lock, falling
        // back to refreshInterval.
        val e = tertiary as FetchManager
        val jSONObject1 = synchronized(e) {
            e.settings as JSONObject
        }
        scheduleRetry(jSONObject1.optInt(StringFog.decrypt("", ""), e.refreshInterval))
        // An event is reported only when the manager is active and its attempt count has reached
        // exactly its maximum.
        if ((tertiary as FetchManager).isActive()) {
            val e5 = tertiary as FetchManager
            if (e5.attempts == e5.maxAttempts()) {
                Reports.reportEvent(
                    null, StringFog.decrypt("", ""), true,
                    StringFog.decrypt("", "")
                )
            }
        }
    }

    /**
     * Rewinds the stream to its mark before decoding, so bytes already read by getImageType or
     * getImageOrientation are decoded again.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val stream = (primary as com.bumptech.glide.load.data.i_2).c as RecyclableBufferedInputStream
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    /**
     * Kind 11 tears down EGL; every other kind treats primary as a MediaCodec and releases it.
     */
    override fun release() {
        when (kind) {
            11 -> {
                val display = primary as EGLDisplay
                if (display != EGL14.EGL_NO_DISPLAY) {
                    EGL14.eglMakeCurrent(
                        display,
                        EGL14.EGL_NO_SURFACE,
                        EGL14.EGL_NO_SURFACE,
                        EGL14.EGL_NO_CONTEXT
                    )
                    EGL14.eglDestroyContext(primary as EGLDisplay, secondary as EGLContext)
                    EGL14.eglReleaseThread()
                    EGL14.eglTerminate(primary as EGLDisplay)
                }
                // Resetting to the no-display and no-context values makes a second release or a
                // later finalize skip the EGL calls.
                primary = EGL14.EGL_NO_DISPLAY
                secondary = EGL14.EGL_NO_CONTEXT
                tertiary = null
                return
            }
            else -> {
                val mediaCodec = primary as MediaCodec
                // The cached buffer arrays are dropped before the codec is released.
                secondary = null
                tertiary = null
                try {
                    // Only SDK 30 to 32 stop the codec before release.
                    if (SdkInfo.SDK_INT >= 30 && SdkInfo.SDK_INT < 33) {
                        mediaCodec.stop()
                    }
                } finally {
                    // Release runs even if stop throws.
                    mediaCodec.release()
                }
            }
        }
    }

    override fun stopGrowingBuffers() {
        val stream = (primary as com.bumptech.glide.load.data.i_2).c as RecyclableBufferedInputStream
        synchronized(stream) {
            stream.markLimit = stream.buf.size
        }
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (primary as MediaCodec).setVideoScalingMode(scalingMode)
    }

    /**
     * Wraps the listener in a bridge built with this instance and 1, and the framework calls it on
     * the given handler.
     */
    override fun setOnFrameRenderedListener(listener: FrameRenderedListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(
            FrameRenderedListenerBridge(this, listener, 1),
            handler
        )
    }

    /**
     * For kind 9, prints the label followed by the values of the chain in braces; for example
     * label Obj with values 3, null and int[]{1,2} gives Obj{3, null, [1, 2]}. Other kinds use the
     * default toString.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> {
                val sb = StringBuilder(32)
                sb.append(this.primary as String?)
                sb.append('{')
                var prefix = ""
                // Starts after the head Holder, so the head's own value never appears.
                var data = (this.secondary as Holder).next as Holder?
                while (data != null) {
                    val item = data.value
                    sb.append(prefix)

                    // deepToString of a one-element wrapper gives "[[1, 2]]", and dropping its
                    // first and last characters leaves "[1, 2]", which also expands nested arrays.
                    if (item != null && item.javaClass.isArray) {
                        val str2 = Arrays.deepToString(arrayOf<Any?>(item))
                        sb.append(str2, 1, str2.length - 1)
                    } else {
                        sb.append(item)
                    }

                    data = data.next as Holder?
                    prefix = ", "
                }
                sb.append('}')
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Retries failed fetches except those with status 403; a null response counts as code -1 and
     * is retried.
     */
    override fun onError(response: gz?, body: String?) {
        val errorCode = if (response != null) (response.c as ResponseStatus).code else -1

        val message = StringFog.decrypt("", "") + errorCode
        DebugLog.logDebug(StringFog.decrypt("", ""), message)

        if (errorCode != 403) {
            val e = tertiary as FetchManager
            // The counter is incremented even when no retry follows, and the comparison uses the
            // old value; with a maximum of 3, old values 0, 1 and 2 retry and the fourth failure
            // stops.
            if (e.attempts++ < e.maxAttempts()) {
                val c = tertiary as FetchManager
                val json = synchronized(c) {
                    c.settings as JSONObject
                }
                scheduleRetry(json.optInt(StringFog.decrypt("", ""), c.retryInterval))
                return
            }
        }
    }

    /**
     * Rewinds the marked stream and lets the parser list from tertiary read the orientation,
     * passing d from secondary along.
     */
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val parsers = tertiary as List<ImageHeaderParser>
        val stream = (primary as com.bumptech.glide.load.data.i_2).c as RecyclableBufferedInputStream
        stream.reset()

        return HeaderParserUtils.getOrientation(parsers, stream, secondary as ug0)
    }

    /**
     * p0 is ignored; the result goes to the scheduler with true and with the URL and list from the
     * constructor.
     */
    override fun onUploadResult(p0: String?, p1: Int, p2: Throwable?, p3: ByteArray?, p4: Map<String, List<String>>?) {
        (secondary as UploadScheduler).handleUploadResult(true, p1, p2, p3, primary as String, tertiary as ArrayList<String>, p4)
    }

    /**
     * Only an "_ae" event arriving while logEvent holds a latch counts it down; other names, or
     * events outside that window, do nothing.
     */
    override fun onEvent(p0: Bundle?, p1: String?) {
        val countDownLatch: CountDownLatch? = tertiary as CountDownLatch?
        if (countDownLatch != null && "_ae" == p1) {
            countDownLatch.countDown()
        }
    }

    /**
     * Logs through the origin logger, then waits up to 500 ms for the matching onEvent callback.
     */
    override fun logEvent(p0: Bundle?) {
        // Locking on the private object in secondary serializes calls, so only one latch exists at
        // a time.
        synchronized(secondary as Any) {
            val logger = CrashLogger.DEFAULT

            logger.debug("Logging event _ae to Firebase Analytics with params $p0")

            // The latch is created before logging, so a callback that arrives during logEvent
            // itself still finds it.
            tertiary = CountDownLatch(1)

            (primary as OriginEventLogger).logEvent(p0)

            logger.debug("Awaiting app exception callback from Analytics...")

            try {
                // A timeout only logs a warning; the method returns normally either way.
                if ((tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null)
            }

            // Clearing the latch makes later onEvent calls ignore "_ae" until the next logEvent.
            this.tertiary = null
        }
    }

    /**
     * Rewinds the stream and lets the parser list determine the image type, exactly as
     * getImageOrientation does for the orientation.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        val parsers = tertiary as List<ImageHeaderParser>
        val stream = (primary as com.bumptech.glide.load.data.i_2).c as RecyclableBufferedInputStream
        stream.reset()
        return HeaderParserUtils.getType(parsers, stream, secondary as ug0)
    }

    companion object {
        /**
         * Throws when eglGetError returns anything other than 12288; the message is built from msg
         * with the code appended in lowercase hexadecimal, so code 12300 appends "300c".
         */
        @JvmStatic
        fun checkEglError(msg: String?) {
            val error = EGL14.eglGetError()
            if (error != 12288) {
                throw RuntimeException(StringBuilders.of(msg, "").append(Integer.toHexString(error)).toString())
            }
        }

        /**
         * Appends every field of type that passes the filter in fieldsCache.d, after skipping the
         * number of matches held in fieldsCache.c. Example: a count of 1 and three matching fields
         * adds the second and third. Each added field is made accessible. With no filter, nothing
         * is added.
         */
        @JvmStatic
        fun collectMatchingFields(type: Class<*>, fieldsCache: androidx.room.a0_2, into: ArrayList<Field>) {
            val qdVar = fieldsCache.d as FieldFilter?
            val fields: Array<Field> = if (qdVar == null || !qdVar.includeSuperclasses) {
                // Reading declared fields can throw an Error, for example when a field type cannot
                // be loaded; the public fields are then used instead.
                try {
                    type.declaredFields
                } catch (unused: Error) {
                    type.fields
                }
            } else {
                // Only a filter that includes superclasses walks the hierarchy, and it passes that
                // same flag on as isGetField.
                gatherFieldsWithSupers(type, qdVar.includeSuperclasses, qdVar.superclassDepth, null)
            }
            var i = 0
            while (i < fields.size) {
                val field: Field = fields[i]
                val qdVar2 = fieldsCache.d as FieldFilter?
                var z = false
                // A field must carry every required modifier bit, carry none of the excluded ones
                // and have a type outside the excluded set.
                if (qdVar2 != null &&
                    (field.modifiers and qdVar2.requiredModifiers) == qdVar2.requiredModifiers &&
                    (field.modifiers and qdVar2.excludedModifiers) == 0 &&
                    !qdVar2.excludedTypes.contains(field.type)
                ) {
                    // With exactType the field's type must equal fieldType; otherwise any subtype
                    // is accepted.
                    val matches = if ((fieldsCache.d as FieldFilter).exactType) {
                        field.type == (fieldsCache.d as FieldFilter).fieldType
                    } else {
                        (fieldsCache.d as FieldFilter).fieldType.isAssignableFrom(field.type)
                    }
                    if (matches) {
                        // Skips the first matches until the remaining count reaches zero.
                        val remaining = fieldsCache.c
                        if (remaining == 0) {
                            z = true
                        } else {
                            fieldsCache.c = remaining - 1
                        }
                    }
                }

                // Each accepted field is added in declaration order.
                if (z) {
                    field.isAccessible = true
                    into.add(field)
                }
                i++
            }
        }

        /**
         * Starting at cls, finds the first class in its ancestry that FieldLookup.matches accepts,
         * and returns that class's declared and public fields. With isGetField it also adds those
         * of up to collectSuperDepth superclasses.
         */
        @JvmStatic
        fun gatherFieldsWithSupers(
            cls: Class<*>?,
            isGetField: Boolean,
            collectSuperDepth: Int,
            method: List<*>?
        ): Array<Field> {
            var currentClass = cls
            val fields: Array<Field> = arrayOf()

            // If no class up to the root matches, an empty array is returned.
            while (currentClass != null && !FieldLookup.matches(
                    currentClass,
                    method
                )
            ) {
                currentClass = currentClass.superclass
            }
            if (currentClass == null) {
                return fields
            }

            var declaredFields: Array<Field> = arrayOf()
            try {
                declaredFields = currentClass.declaredFields
            } catch (ignored: Error) {
            }

            var publicFields: Array<Field> = arrayOf()
            try {
                publicFields = currentClass.fields
            } catch (ignored: Error) {
            }

            // Each reflective read that throws an Error contributes nothing instead of aborting
            // the walk.
            var combinedFields = arrayOf(*declaredFields, *publicFields)

            if (!isGetField) {
                return combinedFields
            } else {
                var superCls: Class<*>? = currentClass.superclass
                var depthSuper = 0
                // Example: a depth of 2 adds the two nearest superclasses; a negative depth never
                // equals the counter, so the walk goes up to the root.
                while (superCls != null && depthSuper != collectSuperDepth) {
                    try {
                        val superDeclared = superCls.declaredFields
                        combinedFields = arrayOf(*combinedFields, *superDeclared)
                    } catch (ignored: Error) {
                    }
                    try {
                        val superPublic = superCls.fields
                        combinedFields = arrayOf(*combinedFields, *superPublic)
                    } catch (ignored: Error) {
                    }
                    superCls = superCls.superclass

                    depthSuper++
                }

                return combinedFields
            }
        }
    }
}
