/*
 * Wraps a single target object whose type depends on which constructor ran, and implements many
 * unrelated interfaces by casting that target to the type each method expects. The tag field
 * records the constructor used, but only toString reads it, and only to switch on tag 9. A method
 * called on an instance that holds a different target type throws ClassCastException, so callers
 * must pair each method with the matching constructor. The companion holds shared static state: a
 * lazily created background Handler, and an optional instance whose target, when it is an
 * EventsTracker, receives logEvent calls.
 */
package ads.bridge

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.al_2
import com.google.android.gms.internal.ads.c11
import com.google.android.gms.internal.ads.jt1
import com.google.android.gms.internal.ads.ox
import com.google.android.gms.internal.ads.r61
import com.google.android.gms.internal.ads.t0_2
import com.google.android.gms.internal.ads.u80
import com.google.common.util.concurrent.ListenableFuture
import com.ironsource.adqualitysdk.sdk.StringFog

import app.ads.AdQueryBuilder
import app.ads.AdTaskRunnable
import app.ads.ParamsBuilder
import adapters.NetworkAdapterManager
import adconfig.AdUnitConfig
import api.PublicAdFormat
import adutil.AdLog as AdLogger
import adsettings.AdSettings
import adunit.AdUnitSource
import adunit.FullscreenAdUnit
import apiclient.ApiClient
import apiclient.ApiSpec
import callbacks.PresentationCallback
import checks.Checks
import codec.BufferEnqueuer
import delegate.AppDelegate
import display.DisplayHelper
import events.EventType
import app.extractor.DiscardingSink
import extractor.SampleTrackOutput
import extractor.TrackOutput
import extractor.TrackProvider
import flow.AtomicState
import flow.AtomicStates
import framerate.DisplayChangeListener
import hsdp.HsdpCallback
import imageheader.ByteReader
import imageheader.EndOfInputException
import inject.InstanceProvider
import jsonformat.SchemaKey
import logging.LogCategory
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventInterceptor
import measurement.MeasurementHost
import measurement.MeasurementService
import measurement.ValueCache
import menu.MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import sdk.AdControllerFactory
import sdk.AdInstance
import sdk.AdProvider
import sdk.AdTools
import sdk.CommonEventParams
import sdk.CryptoData
import reporting.ErrorReporter
import sdk.NetworkShowApi
import sdk.SdkServices
import sdk.SdkTaskFactory
import serialization.TypeDescriptor
import tracking.EventsTracker
import tracking.TrackerConfig
import ui.ViewAction
import util.MapUtils
import vault.SecureVault
import video.VideoRenderer
import video.VideoSinkListener
import wrappers.ValueWrapper

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class TaggedWrapper : r61, ByteReader, com.google.android.gms.common.api.internal.w_2, InstanceProvider,
    PresentationCallback, EventInterceptor, BufferEnqueuer, MenuCallback, DisplayHelper, TrackProvider,
    VideoSinkListener, AdUnitSource, ValueWrapper, ViewabilityListener {
    /**
     * Set by every constructor. Most constructors pass it in or fix it; the Byte constructor
     * copies its size argument here.
     */
    @JvmField
    val tag: Int

    /**
     * Holds the object that every delegating method casts and uses. It is only reassigned after
     * construction by track.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmField
        var handler: Handler? = null

        /**
         * Shared instance read by logEvent. Its target must be an EventsTracker for any event to
         * be sent.
         */
        @JvmField
        var instance: TaggedWrapper? = null

        /**
         * Builds a flat map from the event name, the common params and the payload, wraps it as
         * JSON, Base64-encodes it and submits it to the tracker's executor. It returns early when
         * there is no tracker, when the tracker config is disabled, or when the event name is
         * empty.
         */
        @JvmStatic
        fun logEvent(eventType: EventType, payload: MutableMap<String, Any?>?) {
            if (instance == null) {
                // A freshly created tag-21 instance has a null target, so the lookup below logs
                // and returns unless instance was assigned elsewhere first.
                instance = TaggedWrapper(21, '\u0000')
            }
            val eventsTracker: EventsTracker = instance!!.target as EventsTracker? ?: run {
                Log.d("sdk5Events", "logEvent failed eventsTracker doesn't exist")
                return
            }
            // Mutates the caller's map, so the payload also carries eventid after this call.
            payload?.run {
                this["eventid"] = eventType.eventId
            }
            val eventName = eventType.eventName
            val trackerConfig = eventsTracker.config as TrackerConfig
            if (!trackerConfig.enabled || eventName.isEmpty()) {
                return
            }

            val data = MapUtils.singleEntryMap("eventname", eventName)
            try {
                // Common params are added after eventname, so a common param with the same key
                // replaces the name.
                data.putAll(CommonEventParams.params)
            } catch (exception: Exception) {
                ErrorReporter.instance.report(exception)
            }
            try {
                // The payload goes in last and wins on key clashes. A null payload throws here,
                // and the error is reported and the payload skipped.
                data.putAll(payload!!)
            } catch (exception: Exception) {
                ErrorReporter.instance.report(exception)
            }
            var dataString = ""
            try {
                val dataJSON = JSONObject()
                    .put("table", "supersonic.adunitanalytics.ad_unit_events")
                    .put("data", JSONObject(data))
                // NO_WRAP keeps the Base64 text on one line, so it can follow "data=" as a single
                // form value.
                dataString = "data=" + Base64.encodeToString(dataJSON.toString().toByteArray(), Base64.NO_WRAP)
            } catch (jsonException: JSONException) {
                ErrorReporter.instance.report(jsonException)
                LogCategory.INTERNAL.error(jsonException.toString())
            }

            (eventsTracker.executor as ExecutorService).submit(jt1(eventsTracker, dataString, 20, false))
        }

        @JvmStatic
        fun wrap(`any`: Any?): TaggedWrapper {
            if (`any` == null) {
                throw NullPointerException("instance cannot be null")
            }
            return TaggedWrapper(7, `any`)
        }

        @JvmStatic
        fun isSilent(data: Bundle): Boolean {
            return "1" == data.getString("gcm.n.e") ||
                    "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) {
                key.substring("gcm.n.".length)
            } else key
        }

        @JvmStatic
        fun getBackgroundHandler(): Handler {
            synchronized(TaggedWrapper::class.java) {
                if (handler == null) {
                    val thread = HandlerThread(StringFog.decrypt("", ""))
                    thread.start()
                    handler = Handler(thread.looper)
                }
                return handler!!
            }
        }
    }


    /**
     * The marker argument is ignored and target stays null.
     */
    constructor(tag: Int, marker: Char) {
        this.tag = tag
    }

    constructor(tag: Int, target: Any?) {
        this.tag = tag
        this.target = target
    }

    /**
     * Starts with every counter at zero. The array length fixes the valid indices for
     * incrementCounters.
     */
    constructor(tableCount: Int) {
        this.tag = 2
        this.target = AtomicStates.of(IntArray(tableCount))
    }

    /**
     * The tag byte is unused and tag takes the size value. Sizes 12, 15 and 16 pick a map, a list
     * or a ValueCache. Any other size gets a consent EnumMap, so toString formats it only when
     * size is 9.
     */
    constructor(tag: Byte, size: Int) {
        this.tag = size
        when (size) {
            12 -> {
                this.target = ConcurrentHashMap<Any, Any>(16)
            }
            15 -> {
                this.target = ArrayList<Any>()
            }
            16 -> {
                this.target = ValueCache(19)
            }
            else -> {
                this.target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            }
        }
    }

    constructor(c: Context, tagId: String, vaultName: String) {
        this.tag = 0
        this.target = SecureVault(c, tagId, vaultName)
    }

    constructor(
        hsdpDeepLinkServiceWrapper: HsdpDeepLinkServiceWrapper,
        callback: HsdpCallback
    ) {
        // The service wrapper argument is not kept. Only the callback is stored for the HSDP
        // callback methods.
        this.tag = 20
        this.target = callback
    }

    constructor(
        adUnitId: String,
        config: AdUnitConfig,
        adTools: AdTools,
        adControllerFactory: AdControllerFactory,
        provider: AdProvider,
        currentTimeProvider: SdkServices,
        adUnitValidator: SdkServices
    ) {
        this.tag = 24
        // The arguments are passed in a different order from the constructor's parameters:
        // adUnitValidator comes before the task factory and provider, and currentTimeProvider
        // comes last.
        this.target = FullscreenAdUnit(
            PublicAdFormat.INTERSTITIAL,
            adUnitId,
            config,
            adTools,
            adControllerFactory,
            adUnitValidator,
            SdkTaskFactory(7),
            provider,
            currentTimeProvider
        )

    }

    constructor(networkShowApi: NetworkShowApi) {
        this.tag = 22
        this.target = networkShowApi
    }

    constructor(c: EnumMap<ConsentType, ConsentSource>) {
        this.tag = 9
        // Copies the entries into a new map, so later changes to the caller's map do not reach
        // this instance.
        target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).also { it.putAll(c) }
    }

    constructor(c: ParamsBuilder) {
        this.tag = 4
        // Requires params to be a HashMap, otherwise the cast throws. The copy is wrapped
        // read-only, so neither the builder nor callers can change it afterwards.
        this.target = Collections.unmodifiableMap(HashMap(c.params as HashMap<Any?, Any?>))
    }

    constructor(c: Bundle?) {
        this.tag = 6

        c ?: throw NullPointerException("data")
        // Copies the mappings, so keys the caller adds or removes later are not seen by
        // getParamValue.
        this.target = Bundle(c)
    }

    /**
     * Under client.b's lock, replaces l with a new s_2 built from the client's fields and the same
     * lock, runs its s() and calls signalAll on c. The unlock sits in finally, so an exception
     * from the constructor or s() cannot leave the lock held.
     */
    override fun c() {
        val client = target as com.google.android.gms.common.api.internal.y_2
        val lock = client.b
        lock.lock()
        try {
            client.l = com.google.android.gms.common.api.internal.s_2(
                client,
                client.i,
                client.j,
                client.e,
                client.k,
                lock, client.d
            )
            client.l.s()
            // signalAll is issued while the lock is still held, before the finally block releases
            // it.
            client.c.signalAll()
        } finally {
            client.b.unlock()
        }
    }

    override fun s() {
        // Disconnects every ApiClient in g's values, then resets n.q to the shared empty set.
        val client = target as com.google.android.gms.common.api.internal.y_2
        for (apiClient in client.g.values as Collection<ApiClient>) {
            apiClient.disconnect()
        }
        client.n.q = Collections.EMPTY_SET
    }

    override fun zza_3(): ListenableFuture<*> {
        // Builds a BANNER query with an empty Bundle and nulls for the other options and returns
        // its task's future. A NullPointerException during building is handed to ox.K, and its
        // result is returned instead.
        val adLoader = (target as AdQueryBuilder)
        return try {
            adLoader.createQuery(
                adLoader.adContext,
                null,
                "BANNER",
                null,
                null,
                Bundle()
            ).queryTask.zzb() as ListenableFuture<*>
        } catch (e: NullPointerException) {
            ox.K(e)
        }
    }

    open fun isAdReady(adInstance: AdInstance): Boolean {
        // fails when no show API is attached
        target as NetworkShowApi
        // Readiness comes from the static adapter manager, not from the attached show API.
        return NetworkAdapterManager.isReady(adInstance)
    }

    open fun showAdInstance(activity: Activity, adInstance: AdInstance) {
        LogCategory.ADAPTER_API.info("Show: networkInstanceId=${adInstance.networkInstanceId} adInstanceId=${adInstance.adInstanceId}")
        val showParams = HashMap<String, Any>()
        // Initialization and show share the class lock, so another thread synchronized on the same
        // class cannot run between them. Each show gets a new empty params map.
        synchronized(NetworkAdapterManager::class.java) {
            NetworkAdapterManager.initialize()
            NetworkAdapterManager.api.show(activity, adInstance, showParams)
        }
    }

    suspend fun collectInto(collector: androidx.room.v0_2): Nothing {
        (target as AtomicState).collect(collector)
    }

    open fun requestFocusOnView() {
        // A null target makes this a no-op.
        val view = target as View?
        if (view != null) {
            var focusedView: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focusedView = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focusedView = view
            }
            if (focusedView == null) {
                // Falls back to the window's content root when nothing holds focus.
                focusedView = view.rootView.findViewById<View>(android.R.id.content)
            }
            // The action is posted only while the window has focus, so nothing is queued for a
            // background window.
            if (focusedView != null && focusedView.hasWindowFocus()) {
                focusedView.post(ViewAction(3, focusedView))
            }
        }
    }

    open fun hideSoftKeyboard() {
        (target as View?)?.let { view ->
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the view's window token with no flags. A null target skips the call.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        val stream = target as InputStream
        if (n < 0L) {
            return 0L
        }

        var toSkip = n
        while (toSkip > 0L) {
            var skipped = stream.skip(toSkip)
            // InputStream.skip may return 0 before the end, so one byte is read to tell a stall
            // from end of stream. For example, with n = 10 and 4 bytes left, skip takes 4, then
            // read returns -1, and the result is 4.
            if (skipped <= 0L) {
                if (stream.read() == -1) break
                skipped = 1L
            }
            toSkip -= skipped
        }

        return n - toSkip
    }

    @Throws(IOException::class)
    override fun readFully(byteCount: Int, target: ByteArray): Int {
        var offset = 0
        var lastRead = 0

        while (offset < byteCount) {
            lastRead = (this.target as InputStream).read(target, offset, byteCount - offset)
            if (lastRead == -1) break
            offset += lastRead
        }
        // Throws only when the stream ended before any byte was read. A partial read such as 5 of
        // 8 returns 5, and a byteCount of 0 returns 0 without reading.
        if (offset == 0 && lastRead == -1) {
            throw EndOfInputException()
        }

        return offset
    }

    @Throws(IOException::class)
    override fun readByte(): Short {
        // The result is 0 to 255, and end of stream throws instead of returning -1.
        val asInt = (target as InputStream).read()
        if (asInt == -1) {
            throw EndOfInputException()
        }
        return asInt.toShort()
    }

    @Throws(IOException::class)
    override fun readUint16(): Int {
        // Big-endian, because Kotlin evaluates the left readByte first. Bytes 0x01 then 0x02 give
        // 258.
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    override fun p(): Boolean {
        // Always true, regardless of state.
        return true
    }

    open fun storeEncryptedValue(key: String, value: String) {
        val vault = target as SecureVault
        try {
            // The value is encrypted before it is written under key. Any failure is swallowed, so
            // the caller cannot tell whether anything was stored.
            val encryptedData = (vault.cipher as ValueCipher).encrypt(value)
            (vault.store as SecureStore).write(key, encryptedData)
        } catch (throwable: Throwable) {
            // failures are ignored
        }
    }

    open fun readDecryptedValue(key: String): String? {
        val vault = target as SecureVault
        val encryptedData = try {
            (vault.store as SecureStore).read(key)
        } catch (throwable: Throwable) {
            // A failed read yields null, the same as a missing entry.
            return null
        }
        // A null or empty stored value is returned as is, without decrypting.
        if (null == encryptedData || TextUtils.isEmpty(encryptedData)) {
            return encryptedData
        }
        return try {
            (vault.cipher as ValueCipher).decrypt(encryptedData)
        } catch (e: CipherException) {
            ""
        } catch (throwable: Throwable) {
            null
        }
    }

    open fun deleteEntry(key: String) {
        val vault = target as SecureVault
        try {
            val store = vault.store as SecureStore
            synchronized(store) {
                // The key is passed as the bound argument of the where clause. Holding the store's
                // monitor keeps the delete from overlapping other code synchronized on the same
                // store.
                store.database.delete(SecureStore.tableName, StringFog.decrypt("", ""), arrayOf(key))
            }
        } catch (throwable: Throwable) {
            // failures are ignored
        }
    }

    fun getJsonArrayParam(`val`: String): JSONArray? {
        // Returns null when the param is missing, empty or not valid JSON. A malformed value is
        // logged before the null is returned.
        val arrayString = getParamValue(`val`)
        if (!TextUtils.isEmpty(arrayString)) try {
            return JSONArray(arrayString)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripNotificationPrefix(`val`) + ": " + arrayString + ", falling back to default"
            )
        }
        return null
    }

    /**
     * Gets the value of the param. If the key doesn't exist and starts with "gcm.n.", the
     * "gcm.notification." form of the key is tried instead.
     *
     * @param key the key to get the value of.
     * @return value, null if value doesn't exist
     */
    fun getParamValue(key: String): String? {
        // For example, when only "gcm.notification.title" is present, a lookup of "gcm.n.title"
        // reads that value. When neither form exists, getString returns null.
        var key = key
        val data = target as Bundle
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            var shortKey: String = key
            if (shortKey.startsWith("gcm.n.")) {
                shortKey = key.replace("gcm.n.", "gcm.notification.")
            }

            if (data.containsKey(shortKey)) key = shortKey
        }
        return data.getString(key)
    }

    fun incrementCounters(tableIds: Set<Int>) {
        // An empty set returns without touching the state.
        if (tableIds.isEmpty()) return
        with((target as AtomicState)) {
            var prev: Any?
            var next: IntArray
            // Each attempt builds a fresh array from the current one and retries if another writer
            // replaced the value in between, so the old array is never mutated. IDs outside the
            // array range are ignored. For example, counts [0,2,5] with IDs {1,7} become [0,3,5].
            do {
                prev = this.value
                val prevCounts = prev as IntArray
                next = IntArray(prevCounts.size)
                for (i in next.indices) {
                    next[i] = if (tableIds.contains(i)) prevCounts[i] + 1 else prevCounts[i]
                }
            } while (!compareAndSet(prev, next))
        }
    }

    override fun get(): Any? {
        // Returns the wrapped target, whatever its type.
        return target
    }

    override fun track(
        slotId: Int,
        useMessageChannel: Boolean
    ): TrackOutput {
        // Slot 5 gets a sink that discards its data. Every other slot shares one
        // SampleTrackOutput, created on first use, and useMessageChannel is ignored.
        if (slotId == 5) {
            return DiscardingSink()
        }
        if (target as SampleTrackOutput? == null) {
            target = SampleTrackOutput()
        }
        return target as SampleTrackOutput
    }

    open fun getValueFor(descriptor: TypeDescriptor, key: SchemaKey): Any? {
        // Performs a two-level lookup, first by descriptor and then by key. A descriptor with no
        // map returns null.
        val map = (target as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    override fun h(bundle: Bundle) {

    }

    override fun logEventForApp(appId: String?, params: Bundle?, eventName: String?) {
        val service = target as MeasurementService
        // An empty or null appId drops the event. The warning is logged only when a host exists,
        // and checkInitialized runs before its logger is used.
        if (TextUtils.isEmpty(appId)) {
            val host = service.host
            if (host != null) {
                val logger = host.logger
                MeasurementHost.checkInitialized(logger)
                logger.warning.log(eventName, "AppId not known when logging event")
            }
            return
        }
        // The logging itself runs on the worker thread, not on the caller's thread.
        service.scheduler().runOnWorker(AdTaskRunnable(13, this, appId, eventName, params, false))
    }

    override fun onDismissed(bundle: Bundle?) {
        val callback = target as HsdpCallback?
        if (callback != null) {
            try {
                // RemoteException is logged and not rethrown. A null callback makes all three HSDP
                // callbacks no-ops.
                callback.onDismissed(bundle)
            } catch (e: RemoteException) {
                AdLogger.error("RemoteException in onDismissed", e)
            }
        }
    }

    override fun onShown(bundle: Bundle?) {
        val callback = target as HsdpCallback?
        if (callback != null) {
            try {
                callback.onShown(bundle)
            } catch (e: RemoteException) {
                AdLogger.error("RemoteException in onShown", e)
            }
        }
    }

    override fun onError(bundle: Bundle?) {
        val callback = target as HsdpCallback?
        if (callback != null) {
            try {
                callback.onError(bundle)
            } catch (e: RemoteException) {
                AdLogger.error("RemoteException in onError", e)
            }
        }
    }

    open fun handleOverlayEvent(event: c11) {
        val overlay = (target as t0_2)
        val occurredName = event.b
        val internalEvent = event.a

        // The event name is stored only when it is non-empty and the al_2.Vc flag reads false.
        if (!TextUtils.isEmpty(occurredName) && !(AdSettings.INSTANCE.flags.read(al_2.Vc) as Boolean)) {
            overlay.a = occurredName
        }

        // Codes not listed here, such as 8154 or 8156, change nothing beyond the name stored
        // above.
        when (internalEvent) {
            8152 -> {
                overlay.g("onLMDOverlayOpened", HashMap<String, String>())
            }
            8153 -> {
                overlay.g("onLMDOverlayClicked", HashMap<String, String>())
            }
            8155 -> {
                overlay.g("onLMDOverlayClose", HashMap<String, String>())
            }
            in 8160..8162 -> {
                val params = HashMap<String, String>()
                // The failure is reported with the numeric code itself as its error value, for
                // example "8161".
                params["error"] = internalEvent.toString()
                overlay.g("onLMDOverlayFailedToOpen", params)
            }
            8157 -> {
                // Clears the stored name along with the other two fields.
                overlay.a = null
                overlay.c = null
                overlay.b = false
            }
        }
    }

    override fun start() {

    }

    override fun flush() {

    }

    override fun shutdown() {

    }

    override fun queueSecureInput(
        index: Int,
        target: CryptoData,
        offset: Long,
        flags: Int
    ) {
        (this.target as MediaCodec).queueSecureInputBuffer(
            index,
            0,
            target.cryptoInfo as MediaCodec.CryptoInfo,
            offset,
            flags
        )
    }

    override fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (this.target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun applyParameters(b: Bundle?): Unit = with((target as MediaCodec)) {
        // Forwards the bundle to the codec unchanged.
        setParameters(b)
    }

    override fun notifyFrameRendered() {
        val renderer = target as VideoRenderer
        // Throws before any dispatch when no output surface is set.
        Checks.checkNotNull(renderer.outputSurface)
        val dispatcher: u80 = renderer.eventDispatcher
        val surface = renderer.outputSurface
        val dispatchHandler = dispatcher.b as Handler?
        if (dispatchHandler != null) {
            // The timestamp is taken now, not when the handler runs the posted task.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            dispatchHandler.post(com.applovin.impl.m9(dispatcher, surface, elapsedRealtime, 2))
        }
        // Set even when no handler was available to post the event.
        renderer.renderedFirstFrame = true
    }

    override fun resetState() {
        (target as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    override fun registerDisplayListener(listener: DisplayChangeListener) {
        // Calls the listener once with the current default display. Nothing here keeps the
        // listener for later changes.
        listener.onDefaultDisplayChanged((target as WindowManager).defaultDisplay)
    }

    override fun trackImpression(adResponse: JSONObject, view: View?, activity: Any?) {
        (target as ViewabilityListener).trackImpression(adResponse, view as WebView?, activity as Activity?)
    }

    override fun trackImpressionWithParams(
        adResponse: JSONObject,
        view: View?,
        error: WebViewRef,
        activity: Any?
    ) {
        (target as ViewabilityListener).trackImpressionWithParams(adResponse, view as WebView?, error, activity as Activity?)

    }

    override fun trackVisible(adResponse: JSONObject, view: View?, activity: Any?) {
        (target as ViewabilityListener).trackVisible(adResponse, view as WebView?, activity as Activity?)
    }

    override fun trackClick(
        adResponse: JSONObject,
        view: View?,
        clickLocation: BridgeClickInfo,
        activity: Any?
    ) {
        (target as ViewabilityListener).trackClick(adResponse, view as WebView?, clickLocation, activity as Activity?)
    }

    override fun trackHover(adResponse: JSONObject, view: View?, activity: Any?) {
        (target as ViewabilityListener).trackHover(adResponse, view as WebView?, activity as Activity?)

    }

    override fun trackWebImpression(adResponse: JSONObject, view: WebView?, activity: Any?) {
        (target as ViewabilityListener).trackWebImpression(adResponse, view, activity as Activity?)
    }

    override fun trackWebClick(
        adResponse: JSONObject,
        view: WebView?,
        clickLocation: WebViewRef,
        activity: Any?
    ) {
        (target as ViewabilityListener).trackWebClick(adResponse, view, clickLocation, activity as Activity?)
    }

    override fun trackClose(adResponse: JSONObject, view: View?, activity: Any?) {
        (target as ViewabilityListener).trackClose(adResponse, view as WebView?, activity as Activity?)
    }

    open fun getEventTime(): Long? {
        // For example, "123" gives 123, while "abc" logs a warning and gives null. A missing value
        // also gives null.
        val eventTime = getParamValue("gcm.n.event_time")
        if (!TextUtils.isEmpty(eventTime)) try {
            return eventTime!!.toLong()
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + eventTime + ") into a long"
            )
        }
        return null
    }

    fun getLightSettings(): IntArray? {
        // Expects exactly three entries: a color string and two integers. For example, ["#FF0000",
        // 100, 200] gives [-65536, 100, 200].
        val lightSettings = getJsonArrayParam("gcm.n.light_settings") ?: return null
        val lightSettingsIntArray = IntArray(3)

        return try {
            if (lightSettings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // Color.parseColor throws IllegalArgumentException for an unknown color, which the
            // second catch handles.
            val color = Color.parseColor(lightSettings.optString(0))
            if (color == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettingsIntArray[0] = color
            // optInt returns 0 for a non-numeric entry rather than failing.
            lightSettingsIntArray[1] = lightSettings.optInt(1)
            lightSettingsIntArray[2] = lightSettings.optInt(2)

            lightSettingsIntArray
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams", "LightSettings is invalid: $lightSettings. Skipping setting LightSettings"
            )
            null
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams", "LightSettings is invalid: $lightSettings. ${e.message}. Skipping setting LightSettings"
            )
            null
        }
    }

    fun getLocArgs(key: String): Array<out Any?>? {
        // Reads the array stored under key plus "_loc_args" and turns each entry into a string. It
        // returns null when that param is missing or malformed.
        val localizationArray = getJsonArrayParam("${key}_loc_args") ?: return null
        val localizationStrings = Array<String?>(localizationArray.length()) { i ->
            localizationArray.optString(i)
        }

        return localizationStrings
    }

    fun getLocalizedKey(key: String): String? {
        return getParamValue("${key}_loc_key")
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // Tries three sources in order: the literal value under key, then a string resource named
        // by key plus "_loc_key", then that resource formatted with the "_loc_args" array.
        val value = getParamValue(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getLocalizedKey(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val id = resources.getIdentifier(locKey, "string", packageName)
        // getIdentifier returns 0 when no resource has that name.
        if (id == 0) {
            Log.w(
                "NotificationParams", "${stripNotificationPrefix("${key}_loc_key")} resource not found: $key Default value will be used."
            )
            return null
        }
        val args = getLocArgs(key)
        if (args == null) {
            return resources.getString(id)
        }
        return try {
            // Too few args for the resource's format specifiers throw
            // MissingFormatArgumentException, which is logged and yields null.
            resources.getString(id, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams", "Missing format argument for ${stripNotificationPrefix(key)}: ${Arrays.toString(args)} Default value will be used.", e
            )
            null
        }
    }

    open fun getIntegerParam(`val`: String): Int? {
        // A missing, empty or non-integer value yields null, and only the non-integer case is
        // logged.
        val integerString = getParamValue(`val`)
        if (!TextUtils.isEmpty(integerString)) {
            try {
                return integerString!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(`val`) + "(" + integerString + ") into an int"
                )
            }
        }
        return null
    }

    open fun getVibrateTimings(): LongArray? {
        val arrayList = getJsonArrayParam("gcm.n.vibrate_timings") ?: return null

        return try {
            // Fewer than two entries count as invalid and yield null. Non-numeric entries become 0
            // through optLong.
            if (arrayList.length() > 1) {
                LongArray(arrayList.length()) { i ->
                    arrayList.optLong(i)
                }
            } else {
                throw JSONException("vibrateTimings have invalid length")
            }
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams", "User defined vibrateTimings is invalid: " + arrayList + ". Skipping setting vibrateTimings."
            )
            null
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams", "User defined vibrateTimings is invalid: " + arrayList + ". Skipping setting vibrateTimings."
            )
            null
        }
    }

    open fun getBooleanParam(`val`: String): Boolean {
        val paramStr = getParamValue(`val`)
        // True for "1", or for "true" in any letter case. A missing value gives false.
        return "1" == paramStr || java.lang.Boolean.parseBoolean(paramStr)
    }

    fun filterBundle(): Bundle {
        val data = target as Bundle
        val receiverBundle = Bundle(data)
        // Iterating the original's keys while removing from the copy avoids changing the set being
        // iterated.
        for (s in data.keySet()) {
            // Only analytics keys and the sender are kept
            if (!s.startsWith("google.c.a.") && s != "from") {
                receiverBundle.remove(s)
            }
        }
        return receiverBundle
    }

    override fun toString(): String {
        when (tag) {
            9 -> {
                // Produces "1" followed by one code per ConsentType in declaration order, with
                // UNSET's code standing in for any type without an entry.
                val builder = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    val status = (target as EnumMap<ConsentType, ConsentSource>)[consentType]
                    builder.append((status ?: ConsentSource.UNSET).code)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    override fun onClose() {

    }
    override fun onReset() {

    }
    override fun w(i: Int) {

    }
    override fun onPanelOpened(menu: MenuModel): Boolean {
        val absTTB = target as AppDelegate
        // Only the root menu notifies the window callback, and only when there is an action bar.
        // The method returns true in every case.
        if (menu === menu.getRootMenu() && absTTB.hasActionBar) {
            val cb: Window.Callback? = absTTB.window.callback
            if (cb != null && !absTTB.isDestroyed) {
                // 108 is the support action bar feature id
                cb.onMenuOpened(108, menu)
            }
        }
        return true
    }

    override fun closeMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val absTTB = target as AppDelegate
        val rootMenu = menu.getRootMenu()
        // For a submenu, the panel is looked up by the root menu instead. A menu with no matching
        // panel causes no action.
        val subMenu = rootMenu !== menu
        val parentMenu = if (subMenu) rootMenu else menu
        val panel = absTTB.panels?.firstOrNull { it?.menu === parentMenu }
        if (panel != null) {
            if (subMenu) {
                // The closed callback fires before the panel closes, and closing is forced on the
                // submenu path.
                absTTB.callOnPanelClosed(panel.featureId, panel, rootMenu)
                absTTB.closePanel(panel, true)
            } else {
                // For the root menu, the caller's allMenusAreClosing flag decides how the panel
                // closes.
                absTTB.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    open fun putStatusFromPriority(key: ConsentType, priority: Int) {
        // For example, 30 maps to INITIALIZATION, while an unlisted priority such as 5 maps to
        // UNSET. Both -20 and 0 map to API.
        val status = when (priority) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>).put(key, status)
    }

    open fun putStatus(key: ConsentType, status: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>).put(key, status)
    }

    /**
     * Ignores the connection result and both arguments.
     */
    override fun A(
        connectionResult: ConnectionResult,
        b: ApiSpec,
        b2: Boolean
    ) {

    }
}
