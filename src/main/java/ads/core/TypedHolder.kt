/*
 * Packs many unrelated callback roles into one class: each typed constructor fixes an integer kind
 * for the role and stores the one object that role works on in payload, and each method casts
 * payload to the type it expects. The plain (kind) and (kind, payload) constructors take whatever
 * the caller supplies, so a call works only when payload already holds the matching type, and a
 * mismatch throws ClassCastException. registerBreadcrumbHandler rewrites payload later, and
 * onEvent reads it back, so breadcrumbs flow only after registration. A companion field holds a
 * shared instance that is read under the class monitor.
 */
package ads.core

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.audio.CallbackAdapter
import app.dispatch.TextCharsets
import b2.DecryptionConfig
import app.wrapper.JsonWrapper
import util.ValueProvider
import app.config.Settings
import app.config.SettingsJsonTransform
import com.google.android.gms.tasks.OnFailureListener
import com.ironsource.adqualitysdk.sdk.StringFog
import exoutil.ParsableByteArray as ByteReader
import f2.EventDispatcher
import f2.SessionException
import app.config3.DefaultSettingsJsonTransform
import ads2.StreamInfo
import app.logging.ErrorInfo
import app.logging.LogTag as SdkLogger
import j.ToolbarActionBarHost
import androidx.room.driver.SupportSQLiteConnection as SupportDatabaseConnection
import media3format.Media3FormatBuilder as FormatBuilder
import androidx.media3.common.b_2 as MediaFormat
import ka.PlayerConstants
import com.bumptech.glide.request.transition.Transition.ViewAdapter as TargetViewHolder
import com.bumptech.glide.request.transition.Transition as DrawableTransition
import mf.SettingsV3JsonTransform
import mq.LruLinkedHashMap
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuModelCallback
import ob.SessionEventDispatcher
import ads.offline.LoadCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import p.WidgetCallback
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import androidx.sqlite.SQLiteDriver as DatabaseDriver
import pa.SessionFailure
import app.bridge.ControllerBridge
import app.bridge.ControllerSession
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import s0.ContentInfoCompatImpl
import sg.BreadcrumbSource
import ads.bridge.AnalyticsEvent
import ads.bridge.CallbackHolder
import ads.bridge.ConfigRepository
import ads.bridge.DispatchEventTask
import ads.bridge.EventFilter
import ads.bridge.EventSender
import ads.bridge.QueuedEvent
import ka.PlayerConstants as MediaConstants
import analytics.AnalyticsEventReceiver
import app.codec.TimeProvider
import app.holder.MenuClickForwarder
import inject.InstanceProvider
import crashreport.BreadcrumbHandler
import crashreport.LogBreadcrumbTask
import java.util.ArrayList
import java.util.Collections
import java.util.PriorityQueue
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class TypedHolder : ValueProvider, OnFailureListener, WidgetCallback, DatabaseDriver, DrawableTransition<Any?>,
    MenuModelCallback, TimeoutListener, ContentInfoCompatImpl, BreadcrumbSource,
    AnalyticsEventReceiver {
    // Selects which of the merged behaviours this instance provides
    @JvmField
    val kind: Int

    /**
     * Shared by every role: its runtime type has to match the cast in whichever method is called,
     * and registerBreadcrumbHandler overwrites it.
     */
    @JvmField
    var payload: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, payload: Any?) : this(kind) {
        this.payload = payload
    }

    /**
     * Kind 20 maps every key except preload to AdFormatProviders built from that key's array,
     * using an empty array when the value is not an array; for example
     * {"banner":[...],"preload":[...]} yields a map with banner only.
     */
    constructor(adFormatProviderOrder: JSONObject) {
        this.kind = 20
        // names() returns null for an empty JSONObject; the elvis covers a null list so that an
        // empty object gives an empty map.
        val providerOrder = (JsonArrays.toList(adFormatProviderOrder.names()) ?: emptyList<String>())
            .filter { it != "preload" }
            .associateWith { AdFormatProviders(adFormatProviderOrder.optJSONArray(it) ?: JSONArray()) }
        val preload = adFormatProviderOrder.optJSONArray("preload")
        // Kind 20 holds the per-format provider order paired with the preload entries.
        this.payload = providerOrder to if (preload == null) {
            emptyList<PreloadEntry>()
        } else {
            (0 until preload.length()).mapNotNull { index ->
                preload.optJSONObject(index)?.let { entry ->
                    val adUnitId = if (entry.has("adUnitId")) entry.optString("adUnitId") else null
                    // instances stays null when the entry has no instances array.
                    val instances = entry.optJSONArray("instances")?.let { JsonArrays.toList(it) }
                    PreloadEntry(adUnitId, instances)
                }
            }
        }
    }

    constructor(strategy: LoadStrategy) {
        this.kind = 21
        this.payload = strategy
    }

    constructor(openHelper: OpenHelper) {
        this.kind = 13
        this.payload = openHelper
    }

    /**
     * Kind 15 stores only the transition it wraps; the factory argument is not kept.
     */
    constructor(factory: CallbackAdapter?, transition: DrawableTransition<Any?>?) {
        this.kind = 15
        this.payload = transition
    }

    constructor(info: ContentInfo) {
        this.kind = 26
        this.payload = info
    }

    constructor() {
        this.kind = 16
        // Capacity is ceil(20 / 0.75) = ceil(26.67) = 27, plus 1, giving 28; at load factor 0.75
        // that allows 21 entries, so 20 fit below the threshold. The third argument is true.
        this.payload = LruLinkedHashMap(Math.ceil((20 / 0.75f).toDouble()).toInt() + 1, 0.75f, true)
    }

    /**
     * A null payload gives null; any payload that is not a SessionException throws.
     */
    fun getCurrentSession(): SessionException? {
        return payload as SessionException?
    }

    fun getUuid(): UUID {
        // MediaConstants and PlayerConstants are both aliases of ka.PlayerConstants, so kind 7 and
        // every other kind return the same UUID.
        return when (kind) {
            7 -> MediaConstants.DEFAULT_UUID
            else -> PlayerConstants.DEFAULT_UUID
        }
    }

    /**
     * Stores m under success when override is true and under fail otherwise, then sends stamp's
     * JSON text to the session's controller with the same flag. org.json's put with a null value
     * removes the key instead. If put throws, the error is reported and logged and nothing is
     * sent.
     */
    fun sendResult(m: String?, stamp: JSONObject, override: Boolean) {
        try {
            val key = if (override) "success" else "fail"
            stamp.put(key, m)
        } catch (e: JSONException) {
            ErrorReporter.reportError(e)
            SdkLogger.INTERNAL.logError(e.toString(), e)
            return
        }

        ControllerBridge.sendMessage((payload as ControllerSession).controller, stamp.toString(), override, null, null)
    }

    /**
     * Works like sendResult but writes into a JsonWrapper and catches nothing, so a failure from
     * put reaches the caller.
     */
    fun sendResultBundle(m: Boolean, s: String?, m2: JsonWrapper) {
        m2.put(if (m) "success" else "fail", s)
        ControllerBridge.sendMessage((payload as ControllerSession).controller, m2.toString(), m, null, null)
    }

    /**
     * Reads the search_keys preference as JSON and converts each element of its searchKeys array
     * with JsonWrapper.fromJson; a missing preference or a missing searchKeys key gives an empty
     * list.
     */
    fun loadSearchKeys(): ArrayList<Any?> {
        val keys = (payload as SharedPreferences).getString("search_keys", null)
        val list = ArrayList<Any?>()
        if (keys != null) {
            val l = JsonWrapper(keys)
            if ((l.json as JSONObject).has("searchKeys")) {
                val searchKeys = l.get("searchKeys") as JSONArray
                try {
                    // Elements collect in a scratch list that is merged only after the loop ends,
                    // so a JSONException partway through leaves the result empty rather than
                    // partial.
                    val list1 = ArrayList<Any?>()
                    var i = 0
                    while (i < searchKeys.length()) {
                        list1.add(JsonWrapper.fromJson(searchKeys[i]))
                        i++
                    }

                    list.addAll(list1)
                } catch (e: JSONException) {
                    ErrorReporter.reportError(e)
                    SdkLogger.INTERNAL.logError(e.toString(), e)
                }
            }
        }

        return list
    }

    /**
     * Removes and returns every preference key made of two digit runs joined by one underscore;
     * 12_345 matches, while 12_ or a_1 are kept.
     */
    fun collectNumericKeys(): ArrayList<Any> {
        val list = ArrayList<Any>()
        val prefs = payload as SharedPreferences
        val keysToRemove = prefs.all.keys.toTypedArray<String>()

        val edit = prefs.edit()

        for (key in keysToRemove) {
            if (key.matches("^\\d+_\\d+$".toRegex())) {
                list.add(key)
                edit.remove(key)
            }
        }
        // One apply writes all the removals together, asynchronously, after the loop.
        edit.apply()
        return list
    }

    /**
     * Kind-independent timeout path: fails the LoadCallback in payload with code 7113.
     */
    override fun onTimeout() {
        val loadCallback = payload as LoadCallback
        loadCallback.onLoadFailed(
            ErrorInfo(7113, "Loading failed due to timeout.")
        )
    }

    /**
     * These four callbacks ignore their arguments and do nothing.
     */
    fun onResult(result: EventDispatcher?) {}

    fun onError(status: SessionEventDispatcher?) {}

    fun onUpdate(status: SessionEventDispatcher?) {}

    fun onChange(update: EventDispatcher?) {}

    fun getDecryptionConfig(): DecryptionConfig? {
        return null
    }

    /**
     * Resumes the suspended coroutine in payload with the failure, so the awaiting code receives
     * the exception at its suspension point.
     */
    override fun onFailure(it: Exception) {
        @Suppress("UNCHECKED_CAST")
        (payload as Continuation<Any?>).resumeWithException(it)
    }

    /**
     * fileName is ignored; every connection wraps the writable database of the OpenHelper in
     * payload.
     */
    override fun open(fileName: String): DatabaseConnection {
        return SupportDatabaseConnection((payload as OpenHelper).writableDatabase)
    }

    /**
     * Returns false for every kind, kind 7 included; isSupported does the same for any value.
     */
    fun isEnabled(): Boolean {
        return when (kind) {
            7 -> false
            else -> false
        }
    }

    fun isSupported(value: String?): Boolean {
        return when (kind) {
            7 -> false
            else -> false
        }
    }

    /**
     * Takes analytics events from a priority queue. Events whose filter matches the sender's
     * filterKey go straight to the event publisher on the main thread, and the rest are batched
     * for sending. An empty list, or any exception, ends the cycle through onSendComplete.
     */
    fun processPendingRequests(pendingRequests: ArrayList<*>) {
        try {
            if (pendingRequests.isEmpty()) {
                EventSender.onSendComplete(payload as EventSender)
                return
            }
            // With no comparator, PriorityQueue needs QueuedEvent to be Comparable, and poll
            // returns events in that ordering rather than in list order.
            val ts = PriorityQueue<Any?>()
            for (`val` in pendingRequests) {
                ts.add(QueuedEvent(`val` as AnalyticsEvent))
            }
            val arrayList = ArrayList<Any?>()
            var qi = ts.poll() as QueuedEvent?
            while (qi != null) {
                val p = payload as EventSender
                val x = ConfigRepository.current()
                val mutex = qi
                val mutex2: JSONObject
                synchronized(mutex) {
                    // The event's data reference is taken while holding the queued event's
                    // monitor.
                    mutex2 = mutex.event.data
                }
                val string = mutex2.optString(StringFog.decrypt("", ""))
                val p1 = p.filterKey
                // The field read above selects the filter; when it has no entry in the current
                // eventFilters map, lf is null and the event goes to the batch.
                val lf = if (string != null) x.eventFilters()[string] as EventFilter? else null
                if (lf != null && lf.matches(p1)) {
                    val d = p.eventPublisher
                    val b = qi.event
                    CallbackHolder.mainHandler().post(DispatchEventTask(d, b))
                } else {
                    // A batched event that has no session id gets the tracker's current id before
                    // sending.
                    if (TextUtils.isEmpty(qi.sessionId())) {
                        qi.setSessionId(p.sessionInfo.tracker.currentSessionId())
                    }
                    arrayList.add(qi)
                }
                qi = ts.poll() as QueuedEvent?
            }
            if (!arrayList.isEmpty()) {
                // The batch is sent only when at least one event was not dispatched directly, with
                // a kind 26 CallbackAdapter that wraps this holder.
                EventSender.sendBatch(payload as EventSender, arrayList, CallbackAdapter(26, this))
            }
        } catch (ex: Exception) {
            // Any exception, from a cast, the queue or the filter lookup, still reports the cycle
            // as finished.
            EventSender.onSendComplete(payload as EventSender)
        }
    }

    /**
     * Returns 1 for every kind.
     */
    fun getVersion(): Int {
        return when (kind) {
            7 -> 1
            else -> 1
        }
    }

    fun getStrategy(): SessionFailure? {
        return payload as SessionFailure?
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsJsonTransform(6)
        } else {
            transform = SettingsV3JsonTransform(6)
        }
        return transform.buildFromJson(payload as TimeProvider, json)
    }

    override fun toString(): String {
        // Kind 26 prints the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds use
        // Object's default.
        when (kind) {
            26 -> {
                return "ContentInfoCompat{" + payload as ContentInfo? + "}"
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Replaces whatever payload held with the handler so that onEvent can find it; level 3 is
     * Log.DEBUG and gates the log line.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        payload = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Builds a breadcrumb prefixed $A$: and queues it on the background worker, stamped with the
     * time since core.startTime; for example, startTime 1000 and now 1500 give 500. A null handler
     * drops the event, and a serialization failure is only logged.
     */
    override fun onEvent(bundle: Bundle, name: String?) {
        val handler = payload as BreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + serializeEvent(bundle, name)
                val core = handler.core
                val timestamp = System.currentTimeMillis() - core.startTime
                core.workers.background.submit(LogBreadcrumbTask(core, timestamp, breadcrumb))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * The item click listener on the ActionMenuView in payload leads to its target Toolbar, which
     * gets the first chance through menuHostSelected. If that declines, the Toolbar's own listener
     * forwards the item to the window callback with 0 as the feature id. A missing listener at
     * either step returns false.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val accessibilityAction = payload as ActionMenuView
        val menuPresenterCallback = androidx.appcompat.widget.MenuViewFields.itemClickListener(accessibilityAction)
        if (menuPresenterCallback == null) {
            return false
        }
        val toolbar = (menuPresenterCallback as CallbackHolder).target as Toolbar
        return if (androidx.appcompat.widget.MenuViewFields.menuHostSelected(toolbar, item)) {
            true
        } else {
            val actionMenuPresenter = androidx.appcompat.widget.MenuViewFields.itemClickListener(toolbar)
            if (actionMenuPresenter == null)
                false
            else
                ((actionMenuPresenter as MenuClickForwarder).delegate as ToolbarActionBarHost)
                    .windowCallback.onMenuItemSelected(0, item)
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        // Mode changes reach the ActionMenuView's menu builder callback only if one is set.
        androidx.appcompat.widget.MenuViewFields.menuBuilderCallback(payload as ActionMenuView)?.onMenuModeChange(menu)
    }

    /**
     * Wraps the Bitmap in a BitmapDrawable built with the target view's resources, so that it
     * scales for that view, then returns whatever the transition held in payload gives for that
     * drawable.
     */
    override fun transition(resource: Any?, shape: TargetViewHolder): Boolean {
        val resource2 = resource as Bitmap?

        val survival = shape.view.resources
        val drawable = BitmapDrawable(survival, resource2)
        val view = payload as DrawableTransition<Any?>
        return view.transition(drawable, shape)
    }

    /**
     * These accessors serve kind 26 and read the platform ContentInfo in payload.
     */
    override fun getWrapped(): ContentInfo {
        return payload as ContentInfo
    }

    override fun getClip(): ClipData {
        return (payload as ContentInfo).clip
    }

    /**
     * Gets a Context from the InstanceProvider in payload and returns its package name; a null
     * name throws NullPointerException.
     */
    override fun get(): Any {
        val dataSource = (payload as InstanceProvider).get()
        val dataSource2 = dataSource as Context
        return dataSource2.packageName
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    fun parseCaptionTracks(streamInfo: StreamInfo): List<Any?> {
        @Suppress("UNCHECKED_CAST")
        var h: List<Any?> = payload as List<Any?>

        val q = ByteReader(streamInfo.descriptorBytes as ByteArray)
        // Each descriptor is a tag byte, a length byte and that many body bytes; j marks where the
        // next one starts, and resetting position to j skips any body bytes the parse did not
        // read.
        while (q.bytesLeft() > 0) {
            val l1 = q.readUnsignedByte()
            val l2 = q.readUnsignedByte()
            val j = q.position + l2
            // Caption service descriptor
            if (l1 == 134) {
                val formats = ArrayList<Any?>()
                // The low five bits give the service count; for example, 0xE3 = 227, and 227 and
                // 31 = 3 services.
                val as2 = q.readUnsignedByte() and 31
                var k = 0
                while (k < as2) {

                    // Each service reads 6 bytes: a 3-byte language code, a flag byte, one byte
                    // kept as v1, and one skipped byte.
                    val n = q.readString(3, TextCharsets.DEFAULT_CHARSET)

                    val q0 = q.readUnsignedByte()
                    val w2: Boolean
                    val w: Int
                    val x: String

                    // With the high bit set, the service is CEA-708 and its number is the low six
                    // bits, so 0x85 gives 5; with it clear, the service is CEA-608 on channel 1.
                    if ((q0 and 128) != 0) {
                        w2 = true
                        w = q0 and 63
                        x = "application/cea-708"
                    } else {
                        w2 = false
                        w = 1
                        x = "application/cea-608"
                    }
                    val v1 = q.readUnsignedByte().toByte()
                    q.skipBytes(1)
                    // Only CEA-708 formats carry initialization data: a single byte that is 1 when
                    // bit 0x40 of v1 is set and 0 otherwise.
                    val list: List<ByteArray>? = if (w2) {
                        Collections.singletonList(
                            if (v1.toInt() and 64 != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else null
                    val format = FormatBuilder()
                    format.sampleMimeType = x
                    format.language = n
                    format.accessibilityChannel = w
                    format.initializationData = list

                    formats.add(MediaFormat(format))
                    k++
                }
                // A later caption descriptor replaces the list from an earlier one.
                h = formats
            }
            q.position = j
        }


        return h
    }

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun getInstance(): TypedHolder? {
            // The read takes the class monitor, so it sees the value last written under that same
            // monitor.
            return synchronized(TypedHolder::class.java) { instance }
        }
    }
}
