/*
 * Holds four untyped fields (owner, holder, extra, cache) whose meaning is set by the constructor
 * used. Each method casts them to the types it needs, so a method called on an instance set up for
 * another role fails with a cast exception. One role is a resource cache that maps keys to
 * references on a single-thread executor. Another forwards load events: each callback first
 * resolves the period key and window index through the source group, rebuilds the two dispatchers
 * if these changed, then forwards the event with its times remapped. Other roles build download
 * threads under a temp folder, filter items, report a load error, and combine four providers in
 * zzb.
 */
package ads.core

import android.os.Handler
import app.logging.ErrorInfo
import com.google.android.gms.internal.ads.hz
import com.google.android.gms.internal.ads.ku1
import com.google.android.gms.internal.ads.nc_2
import com.google.android.gms.internal.ads.qw1
import ads.offline.TaggedRunnable
import concurrency.WorkerThreadFactory
import dispatch.DispatchListener
import dispatch.LoadEventDispatcher
import download.DownloadTask
import engine.CachedResource
import engine.ResourceEngine
import engine.ResourceReference
import filters.FilterContext
import filters.FilterHolder
import filters.FilterItem
import filters.FilterOptions
import filters.ItemFilter
import filters.Validator
import com.bumptech.glide.load.Key as CacheKey
import listeners.ForwardingListener
import matching.ItemMatcher
import media.MediaLoadDispatcher
import media.MediaLoadInfo
import media.MediaLoadListener
import media.MediaPeriodKey
import media.MediaSourceGroup
import media.TimedLoadData
import playerutil.Equality as ObjectComparison
import playerutil.Equality
import app.ads.IronSourceParams
import requests.AdRequestInfo
import source.LoadEventListener
import source.PeriodKey
import source.SourceGroup
import source.SourceLoadInfo
import storage.FileUtils
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class EventForwarder :
    com.google.android.gms.internal.consent_sdk.j7,
    LoadEventListener,
    DispatchListener,
    MediaLoadListener,
    ForwardingListener,
    Startable,
    ItemFilter {

    companion object {
        @JvmField
        var instance: EventForwarder? = null
    }

    /**
     * cache holds, depending on role, the SourceGroup or MediaSourceGroup, the download base path,
     * the ResourceEngine, the list of earlier items for accepts, or the ErrorInfo for start.
     */
    @JvmField
    var cache: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var holder: Any? = null

    @JvmField
    var owner: Any? = null

    /**
     * Mode 10 sets up the resource-cache role: owner is the executor, holder the key-to-reference
     * map, extra the reference queue. Any other value just fills all four fields with empty lists.
     */
    constructor(i: Int) {
        if (i == 10) {
            val newSingleThreadExecutor: Executor =
                Executors.newSingleThreadExecutor(WorkerThreadFactory(1))
            this.owner = newSingleThreadExecutor
            this.holder = HashMap<CacheKey, ResourceReference>()
            this.extra = ReferenceQueue<CachedResource>()
            // The worker task is submitted before the constructor returns, so it can run while
            // this object is still being used by its creator.
            newSingleThreadExecutor.execute(TaggedRunnable(21, this))
        } else {
            this.owner = ArrayList<Any?>()
            this.holder = ArrayList<Any?>()
            this.extra = ArrayList<Any?>()
            this.cache = ArrayList<Any?>()
        }
    }

    /**
     * Used by the roles that receive ready-made collaborators: the forwarding, filter, start and
     * zzb paths each cast these four values.
     */
    constructor(
        owner: Any?,
        holder: Any?,
        extra: Any?,
        cache: Any?
    ) {
        this.owner = owner
        this.holder = holder
        this.extra = extra
        this.cache = cache
    }

    /**
     * Download role: cache is the base directory, holder the JSON config read by
     * createDownloadThread.
     */
    constructor(namespaceVersion: String, namespaceSet: JSONObject?) {
        val fillStateIndex = WorkerThreads.instance
        this.cache = namespaceVersion
        this.owner = androidx.localbroadcastmanager.content.a_2(WorkerThreads.handlerThread.looper, 8)
        this.holder = namespaceSet
        // Any leftover temp folder is deleted and then recreated, so each instance starts with an
        // empty temp directory. A failed mkdirs is ignored.
        FileUtils.deleteFolder(
            FileUtils.buildPath(namespaceVersion, "temp")
        )
        val file = File(FileUtils.buildPath(namespaceVersion, "temp"))
        if (file.exists() || file.mkdirs()) {
            file.path
        }
    }

    /**
     * Leaves all fields null; they must be assigned before any method runs, because the casts to
     * non-null types fail on null.
     */
    constructor()

    /**
     * Each load callback forwards to the dispatcher only when updateDispatchers succeeds;
     * otherwise the event is silently dropped.
     */
    override fun onLoadStarted(
        fatal: Int,
        websocketAdapter: PeriodKey?,
        additional: SourceLoadInfo?,
        loader: qw1
    ) {
        if (updateDispatchers(fatal, websocketAdapter)) {
            (holder as LoadEventDispatcher).loadStarted(additional, adjustLoadData(loader, websocketAdapter))
        }
    }

    override fun onFormatChanged(
        logCode: Int,
        webSocketClient: PeriodKey?,
        extra: qw1
    ) {
        if (updateDispatchers(logCode, webSocketClient)) {
            (holder as LoadEventDispatcher).formatChanged(adjustLoadData(extra, webSocketClient))
        }
    }

    /**
     * Media callbacks mirror the load callbacks, using updateMediaDispatchers and
     * adjustMediaLoadData.
     */
    override fun onMediaLoadStarted(
        errno: Int,
        webSocketClient: MediaPeriodKey?,
        errorCode: MediaLoadInfo?,
        extra: TimedLoadData
    ) {
        if (updateMediaDispatchers(errno, webSocketClient)) {
            (holder as MediaLoadDispatcher).loadStarted(errorCode, adjustMediaLoadData(extra))
        }
    }

    override fun onMediaLoadError(
        socketEvent: Int,
        webSocketClient: MediaPeriodKey?,
        code: MediaLoadInfo?,
        reason: TimedLoadData,
        remote: IOException?,
        closedByUser: Boolean
    ) {
        if (updateMediaDispatchers(socketEvent, webSocketClient)) {
            (holder as MediaLoadDispatcher).loadError(code, adjustMediaLoadData(reason), remote, closedByUser)
        }
    }

    /**
     * Under the instance lock, maps key to a new reference tied to the queue in extra. An earlier
     * reference for the same key is detached, with its resource nulled and clear() called, so only
     * the newest stays live.
     */
    @Synchronized
    fun activate(key: CacheKey, resource: CachedResource) {
        val reference = ResourceReference(key, resource, extra as ReferenceQueue<in CachedResource>)
        val previous = (holder as HashMap<CacheKey, ResourceReference>).put(key, reference)
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Timeouts of zero or less fall back to the config's connectionTimeout or readTimeout, each
     * defaulting to 5 seconds. The thread downloads into the temp folder under cache.
     */
    fun createDownloadThread(
        request: FileRequest,
        url: String,
        connectionTimeout: Int,
        readTimeout: Int,
        handler: Handler
    ): Thread {
        val config = holder as JSONObject
        // Example: connectionTimeout 0 with no config entry gives 5 seconds, passed on as 5000 ms;
        // an argument of 12 gives 12000 ms.
        val connectionTimeoutSeconds =
            if (connectionTimeout <= 0) config.optInt("connectionTimeout", 5) else connectionTimeout
        val readTimeoutSeconds = if (readTimeout <= 0) config.optInt("readTimeout", 5) else readTimeout
        val shouldUseHttp2 = config.optBoolean("shouldUseHttp2", false)
        val unit = TimeUnit.SECONDS
        val task = DownloadTask(
            request,
            url,
            unit.toMillis(connectionTimeoutSeconds.toLong()).toInt(),
            unit.toMillis(readTimeoutSeconds.toLong()).toInt(),
            shouldUseHttp2,
            FileUtils.buildPath(cache as String, "temp")
        )
        // The Thread is returned unstarted; the caller must call start().
        return Thread(ku1(task, handler, 16, false))
    }

    /**
     * Drops the map entry for the reference's key. Only when the reference is cacheable and still
     * holds a resource is that resource wrapped and handed to the engine's onReleased.
     */
    fun cleanupReference(reference: ResourceReference) {
        // The removal happens before the cacheable check, so even non-cacheable references leave
        // the map.
        val resource = synchronized(this) {
            (holder as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.cacheable) {
                return
            }
            reference.resource
        } ?: return
        val engine = cache as ResourceEngine
        val released = CachedResource(resource, true, false, reference.key, engine)
        // onReleased runs outside the lock, so the engine callback never runs while this object's
        // monitor is held.
        engine.onReleased(reference.key, released)
    }

    /**
     * Resolves the event's window index and period key through the SourceGroup in cache, using
     * owner as the id. A non-null key the group cannot resolve returns false, so the caller drops
     * the event. A null key stays null.
     */
    fun updateDispatchers(windowIndex: Int, periodKey: PeriodKey?): Boolean {
        val id = owner
        val group = cache as SourceGroup
        val resolvedKey: PeriodKey?
        if (periodKey != null) {
            resolvedKey = group.resolvePeriodKey(id, periodKey) ?: return false
        } else {
            resolvedKey = null
        }
        val resolvedIndex = group.resolveWindowIndex(id, windowIndex)
        val dispatcher = holder as LoadEventDispatcher
        // Dispatchers are rebuilt only when the index or key differs from the current one; the new
        // ones reuse the group's primary and secondary listener lists.
        if (dispatcher.windowIndex != resolvedIndex || !Equality.areEqual(dispatcher.periodKey, resolvedKey)) {
            holder = LoadEventDispatcher(group.primaryDispatcher.listeners, resolvedIndex, resolvedKey)
        }
        val secondDispatcher = extra as LoadEventDispatcher
        if (secondDispatcher.windowIndex != resolvedIndex || !Equality.areEqual(secondDispatcher.periodKey, resolvedKey)) {
            extra = LoadEventDispatcher(group.secondaryDispatcher.listeners, resolvedIndex, resolvedKey)
        }
        return true
    }

    /**
     * Same logic as updateDispatchers, for the media types held in cache, holder and extra.
     */
    fun updateMediaDispatchers(windowIndex: Int, periodKey: MediaPeriodKey?): Boolean {
        val id = owner
        val group = cache as MediaSourceGroup
        val resolvedKey: MediaPeriodKey?
        if (periodKey != null) {
            resolvedKey = group.resolvePeriodKey(id, periodKey) ?: return false
        } else {
            resolvedKey = null
        }
        val resolvedIndex = group.resolveWindowIndex(id, windowIndex)
        val dispatcher = holder as MediaLoadDispatcher
        if (dispatcher.windowIndex != resolvedIndex || !ObjectComparison.areEqual(dispatcher.periodKey, resolvedKey)) {
            holder = MediaLoadDispatcher(group.primaryDispatcher.listeners, resolvedIndex, resolvedKey)
        }
        val secondDispatcher = extra as MediaLoadDispatcher
        if (secondDispatcher.windowIndex != resolvedIndex || !ObjectComparison.areEqual(secondDispatcher.periodKey, resolvedKey)) {
            extra = MediaLoadDispatcher(group.secondaryDispatcher.listeners, resolvedIndex, resolvedKey)
        }
        return true
    }

    /**
     * An item passes if the config's matcher, when present, matches it and the validator, when
     * present, accepts it. Missing matcher and validator mean every item passes.
     */
    override fun accepts(item: FilterItem): Boolean {
        val config = (owner as FilterHolder).config
        val context = holder as FilterContext
        val options = extra as FilterOptions
        val previous = cache as List<*>
        val matcher = config.matcher as ItemMatcher?
        if (matcher != null && !matcher.matches(item)) {
            return false
        }
        if (config.validator as Validator? != null) {
            // The candidate is validated at the front of a copy of the earlier items, e.g. earlier
            // [x, y] gives [item, x, y]; the list in cache is not changed.
            val list = ArrayList<Any?>(previous)
            list.add(0, item)
            val validator = config.validator as Validator
            return validator.validate(context, context.scope, options, list).isValid()
        }
        return true
    }

    override fun onMediaLoadCompleted(
        socket: Int,
        webSocketServer: MediaPeriodKey?,
        stopTime: MediaLoadInfo?,
        error: TimedLoadData
    ) {
        if (updateMediaDispatchers(socket, webSocketServer)) {
            (holder as MediaLoadDispatcher).loadCompleted(stopTime, adjustMediaLoadData(error))
        }
    }

    /**
     * Remaps fields b and c through the group's resolveTime. When both come back unchanged the
     * same object is returned; otherwise a new qw1 is built with the original a and d and the
     * resolved values.
     */
    fun adjustLoadData(
        adTemplate: qw1,
        z: PeriodKey?
    ): qw1 {
        val adsRegistry = cache as SourceGroup
        val context = owner
        val adSegmentId = adsRegistry.resolveTime(context, adTemplate.b)
        val adTemplateId = adsRegistry.resolveTime(context, adTemplate.c)

        return if (adSegmentId == adTemplate.b && adTemplateId == adTemplate.c) {
            adTemplate
        } else {
            qw1(
                adTemplate.a,
                adTemplate.d as androidx.media3.common.b_2,
                adSegmentId,
                adTemplateId
            )
        }
    }

    /**
     * Remaps the start and end times in the same way. When both are unchanged the original object
     * is returned, avoiding an allocation on the common path.
     */
    fun adjustMediaLoadData(loadData: TimedLoadData): TimedLoadData {
        val subsonicMediaSource = cache as MediaSourceGroup
        val websocketAdapter = owner
        val uuid = subsonicMediaSource.resolveTime(websocketAdapter, loadData.startTimeMs)
        val closeInfo = subsonicMediaSource.resolveTime(websocketAdapter, loadData.endTimeMs)

        return if (uuid == loadData.startTimeMs && closeInfo == loadData.endTimeMs) {
            loadData
        } else {
            TimedLoadData(
                loadData.type,
                loadData.trackType,
                loadData.format,
                uuid,
                closeInfo
            )
        }
    }

    override fun onLoadCompleted(
        networkMonitorType: Int,
        oldWebsocketAdapter: PeriodKey?,
        newWebsocketAdapter: SourceLoadInfo?,
        eventListener: qw1
    ) {
        if (updateDispatchers(networkMonitorType, oldWebsocketAdapter)) {
            (holder as LoadEventDispatcher).loadCompleted(newWebsocketAdapter, adjustLoadData(eventListener, oldWebsocketAdapter))
        }
    }

    override fun onMediaLoadCanceled(
        a: Int,
        websocketAdapter: MediaPeriodKey?,
        mediaError: MediaLoadInfo?,
        extra: TimedLoadData
    ) {
        if (updateMediaDispatchers(a, websocketAdapter)) {
            (holder as MediaLoadDispatcher).loadCanceled(mediaError, adjustMediaLoadData(extra))
        }
    }

    override fun onMediaFormatChanged(
        logLevel: Int,
        webSocketServer: MediaPeriodKey?,
        mediaSource: TimedLoadData
    ) {
        if (updateMediaDispatchers(logLevel, webSocketServer)) {
            (holder as MediaLoadDispatcher).formatChanged(adjustMediaLoadData(mediaSource))
        }
    }

    override fun onLoadCanceled(
        dirId: Int,
        z: PeriodKey?,
        abstractWebSocket: SourceLoadInfo?,
        key: qw1
    ) {
        if (updateDispatchers(dirId, z)) {
            (holder as LoadEventDispatcher).loadCanceled(abstractWebSocket, adjustLoadData(key, z))
        }
    }

    /**
     * Tags the event in extra with the provider name and ad id, passes it through nc_2 with code
     * 201, then through nc_2 with code 203 carrying the error code, message and a zero duration.
     * Last, it hands the ErrorInfo to the listener in holder.
     */
    override fun start() {
        val networkName = extra as com.facebook.internal.l0_2
        val errno = owner as AdRequestInfo
        val message = errno.adId as String
        val providerParam = errno.providerName as IronSourceParams

        networkName.a(
            ProviderParam(providerParam.getNetworkName()),
            AdIdParam(message)
        )

        nc_2(ArrayList<Any?>(), 201).b(networkName)

        val signalData = cache as ErrorInfo
        val errorCode = ErrorCode(signalData.errorCode)
        val errorReason = ErrorReason(signalData.errorMessage)
        val status = DurationParam(0L)

        nc_2(
            mutableListOf<DataListener>(errorCode, errorReason, status),
            203
        ).b(networkName)

        (holder as EditorActionListener).handleError(signalData)
    }

    /**
     * The IOException and the wasClean flag are passed through unchanged; only the dispatcher and
     * the load data are adjusted.
     */
    override fun onLoadError(
        pingTime: Int,
        webSocketClient: PeriodKey?,
        channel: SourceLoadInfo?,
        userId: qw1,
        reason: IOException?,
        wasClean: Boolean
    ) {
        if (updateDispatchers(pingTime, webSocketClient)) {
            (holder as LoadEventDispatcher).loadError(channel, adjustLoadData(userId, webSocketClient), reason, wasClean)
        }
    }

    /**
     * Reads one value each from owner, holder, extra and cache and passes them to z2_2 in that
     * order, so each field must hold the provider type cast here.
     */
    override fun zzb(): Any {
        val sdkName = (owner as com.google.android.gms.internal.consent_sdk.i7).zzb() as com.google.android.gms.internal.consent_sdk.h_2
        val sdkVersion = (holder as hz).zzb()
        val r8Version = (extra as com.google.android.gms.internal.consent_sdk.i7).zzb() as com.google.android.gms.internal.consent_sdk.p_2
        val coreLibraryDesugaringEnabled = (cache as com.google.android.gms.internal.consent_sdk.i7).zzb() as com.google.android.gms.internal.consent_sdk.a0_2

        // Return a container with all four values
        return com.google.android.gms.internal.consent_sdk.z2_2(
            sdkName,
            sdkVersion,
            r8Version,
            coreLibraryDesugaringEnabled
        )
    }
}
