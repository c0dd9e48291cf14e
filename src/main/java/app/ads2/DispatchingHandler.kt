/*
 * A single multi-purpose class whose integer type picks one of many unrelated behaviours, each
 * working on two untyped state slots, first and second. The constructors fill those slots: a codec
 * thread pair, gradient colour arrays, maps, streams, an ad tool or a cache context. Each method
 * casts the slots to the types that behaviour expects, so a method called on an instance built for
 * another type fails with a ClassCastException. Media-source load events go through
 * resolveEventPeriod and are then posted to the playlist's event handler. Ad-network load calls
 * post tasks to AdThreads.worker, and the future callbacks zzb and zza(Throwable) switch on type.
 */
package app.ads2

import android.content.Context
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.Bundle
import android.os.HandlerThread
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import app.session.ProcessDataMapper
import app.session.UuidGenerator

import ads.core.AdInstance
import ads.core.AdLoadListener
import ads.core.AdThreads
import ads.core.TaggedValue
import insets.SheetBehavior
import insets.SheetInsetsState
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import adapters.LoadTask
import formats.AdFormatType
import sdk.AdTools
import adapters.NetworkAdapter

import adsapi.AdError

import adsutil.ClientLog
import adsutil.PendingResult

import callbacks.ChainCallback

import codec.AsyncBufferEnqueuer
import codec.BufferEnqueuer
import codec.CodecAdapterFactory
import codec.CodecConfiguration

import com.google.android.gms.ads.internal.util.zzba
import com.google.android.gms.internal.ads.al_2
import com.google.android.gms.internal.ads.bh_2
import com.google.android.gms.internal.ads.bq0
import com.google.android.gms.internal.ads.c71
import com.google.android.gms.internal.ads.d71
import com.google.android.gms.internal.ads.ej0
import com.google.android.gms.internal.ads.el_2
import com.google.android.gms.internal.ads.f2_2
import com.google.android.gms.internal.ads.fa0
import com.google.android.gms.internal.ads.fl_2
import com.google.android.gms.internal.ads.g71
import com.google.android.gms.internal.ads.i41
import com.google.android.gms.internal.ads.ir_2
import com.google.android.gms.internal.ads.is_2
import com.google.android.gms.internal.ads.j20
import com.google.android.gms.internal.ads.j2_2
import com.google.android.gms.internal.ads.jo_2
import com.google.android.gms.internal.ads.mc1
import com.google.android.gms.internal.ads.mq0
import com.google.android.gms.internal.ads.n31
import com.google.android.gms.internal.ads.oc1
import com.google.android.gms.internal.ads.op_2
import com.google.android.gms.internal.ads.ow
import com.google.android.gms.internal.ads.ox
import com.google.android.gms.internal.ads.pc1
import com.google.android.gms.internal.ads.pq0
import com.google.android.gms.internal.ads.qr_2
import com.google.android.gms.internal.ads.qw
import com.google.android.gms.internal.ads.ra_2
import com.google.android.gms.internal.ads.rw
import com.google.android.gms.internal.ads.sa_2
import com.google.android.gms.internal.ads.vz
import com.google.android.gms.internal.ads.w30
import com.google.android.gms.internal.ads.wh0
import com.google.android.gms.internal.ads.wt
import com.google.android.gms.internal.ads.x30
import com.google.android.gms.internal.ads.y30
import com.google.android.gms.internal.ads.z30
import com.google.android.gms.internal.ads.za_2
import com.google.android.gms.internal.ads.zzcbv
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.k
import com.google.common.util.concurrent.q_2
import com.google.common.util.concurrent.r_2
import com.google.common.util.concurrent.y_2

import media.CryptoPatterns

import analytics.AnalyticsEventReceiver

import adsettings.AdSettings

import handler.ThreadHandler

import inject.DiBinding

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import measurement.EventListenerAdapter

import media.MimeTypeUtil

import mediaevents.LoadData
import mediaevents.LoadInfo
import mediaevents.MediaEventListener
import mediaevents.PeriodId

import mediation.MediationLoadCallback

import org.json.JSONObject

import platform.BuildInfo

import player.ErrorEventTask
import player.MediaSourceListHolder

import playlist.EventDispatchTask
import playlist.MediaSourceHolder

import support.BreadcrumbReceiver
import support.TaggedHolder

import tasks.MultiTask

import text.TextJoiner

import threads.HandlerThreadSupplier

import util.CommonUtils

import web.PageLoadListener

open class DispatchingHandler : DiBinding, za_2, MediationLoadCallback, c71, vz, bq0, k<Any>,
    OnApplyWindowInsetsListener,
    CodecAdapterFactory,
    MediaEventListener,
    PageLoadListener,
    NetworkAdapter,
    ra_2 {

    // Selects which of the shared behaviours this instance performs.
    @JvmField
    val type: Int

    /**
     * First state slot; its runtime type depends on type, for example a HashMap for 4 and 15, the
     * lazily created cache File for 6, or the callback-thread supplier for 19.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second state slot, paired with first; for type 4 it stays null until snapshot caches an
     * unmodifiable copy in it.
     */
    @JvmField
    var second: Any? = null

    /**
     * Sets only type and leaves both slots null.
     */
    constructor(type: Int, marker: Char) {
        this.type = type
    }

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Stores first and second under the given type; tag is not kept.
     */
    constructor(type: Int, tag: Any?, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Type 6 keeps the Context in second and leaves first null, so zza_3 creates the volley cache
     * directory on its first call.
     */
    constructor(context: Context) {
        type = 6
        this.second = context
        first = null
    }

    constructor(second: Any?, first: Any?, type: Int, flag: Boolean) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Type 16 pairs the codec's CryptoInfo with a fresh pattern object from
     * CryptoPatterns.create().
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        type = 16
        this.first = cryptoInfo
        second = CryptoPatterns.create()
    }

    /**
     * Type 5 starts the AtomicBoolean at false. createExtractor sets it once the extension class
     * cannot be found, and after that no further load is tried.
     */
    constructor(factory: f2_2) {
        type = 5
        this.first = factory
        second = AtomicBoolean(false)
    }

    constructor(source: i41, indices: IntArray) {
        type = 14
        first = n31.z(source)
        this.second = indices
    }

    /**
     * Type 22 stores the delegate in second and an empty HashSet in first. It registers an
     * EventListenerAdapter that wraps this instance with the SDK.
     */
    constructor(sdk: AppMeasurementSdk, delegate: DispatchingHandler) {
        type = 22
        this.second = delegate
        sdk.a(EventListenerAdapter(0, this))
        first = HashSet<Any?>()
    }

    /**
     * Type 0 holds the two ids that toString formats.
     */
    constructor(instanceId: String, adId: String) {
        type = 0
        this.first = instanceId
        this.second = adId
    }

    constructor(adTools: AdTools) {
        type = 26
        this.first = adTools
    }

    /**
     * Type 15 copies source.a and source.b into new HashMaps, so registrations made here do not
     * change the source's maps.
     */
    constructor(source: pc1) {
        type = 15
        first = HashMap(source.a)
        second = HashMap(source.b)
    }

    /**
     * Builds empty state for the given type. Type 4 gets one HashMap, and second stays null for
     * snapshot to fill. Type 15 gets two HashMaps. Type 25 gets a list of four key names plus
     * TaggedValue(26). Any other type gets a byte stream.
     */
    constructor(marker: Byte, type: Int) {
        this.type = type
        when (type) {
            4 -> {
                first = HashMap<Any?, Any?>()
            }
            15 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            25 -> {
                first = ArrayList(listOf("abt", "auid", "idfi", "adq_init_blob"))
                second = TaggedValue(26)
            }
            else -> {
                // Writes through the DataOutputStream in second end up in the stream in first. The
                // 512 bytes are only the starting capacity.
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
        }
    }

    /**
     * Type 19 builds two thread suppliers from the same trackType. createAdapter takes the
     * callback thread from first and the input-queueing thread from second.
     */
    constructor(trackType: Int) {
        type = 19
        val callbackThread = HandlerThreadSupplier(trackType, 2)
        val queueingThread = HandlerThreadSupplier(trackType, 3)
        first = callbackThread
        second = queueingThread
    }

    /**
     * Copies parallel colour and position lists into primitive arrays. positions needs at least as
     * many entries as colors, and each element must be an Int or a Float, or the indexing or cast
     * throws.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        type = 20
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * A two-stop gradient with stops at 0.0 and 1.0.
     */
    constructor(startColor: Int, endColor: Int) {
        type = 20
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * A three-stop gradient with the centre colour at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        type = 20
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    private fun discard(value: Any?) {}

    override fun applyConfiguration(config: JSONObject) {}

    override fun onResume(context: Context) {}

    override fun onPause(context: Context) {}

    /**
     * Banner loads are not attempted: failure is reported at once, with the network name from
     * first.
     */
    override fun loadBannerAd(placement: String?, payload: String?, instance: AdInstance, listener: AdLoadListener) {
        val adUnitId = instance.adUnitId
        val networkName = first as String?
        listener.reportLoadFailure(AdFormatType.BANNER, adUnitId, networkName)
    }

    /**
     * Runs the callable in second at most once. Only the caller whose compareAndSet moves the
     * state in first from NOT_RUN to STARTED calls it. Every later or racing caller gets y_2.f if
     * that is set, or else a new y_2.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<Any> {
        val state = first as r_2
        if (!state.compareAndSet(q_2.NOT_RUN, q_2.STARTED)) {
            val cancelled = y_2.f
            if (cancelled != null) {
                return cancelled as ListenableFuture<Any>
            }
            return y_2() as ListenableFuture<Any>
        }
        return (second as k<Any>).call()
    }

    /**
     * Posts only when second is non-null. The LoadTask kind is 0 for banners, 1 for rewarded and 2
     * for interstitials.
     */
    override fun loadBannerAdForBidding(placement: String?, payload: String?, instance: AdInstance, listener: AdLoadListener) {
        val task = LoadTask(this, listener, instance, 0)
        if ((second as AdThreads?) != null) {
            AdThreads.worker.post(task, 0L)
        }
    }

    override fun onAdOpened() {}

    override fun onAdClosed() {}

    override fun onAdClicked() {}

    /**
     * Builds a new ProcessDataMapper on each call, from the Context inside first's TaggedHolder
     * and the UuidGenerator supplied by the binding in second.
     */
    override fun get(): Any {
        val context = (first as TaggedHolder).first as Context
        val store = (second as DiBinding).get() as UuidGenerator
        return ProcessDataMapper(context, store)
    }

    override fun getApiVersion(): Int {
        return 2
    }

    /**
     * Drops the event when resolveEventPeriod returns null. Otherwise it posts with dispatch kind
     * 2, against 0 for started and 1 for completed loads.
     */
    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        val pair = resolveEventPeriod(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceListHolder).eventHandler as ThreadHandler).post(EventDispatchTask(this, pair, loadInfo, loadData, 2))
        }
    }

    override fun onAdImpression() {}

    /**
     * Sends a map of messageType "htmlLoaded" and the id taken from params to view.b.d. The id is
     * null when params has no "id" entry.
     */
    override fun onPageFinished(code: Int, url: String?, data: String?, success: Boolean) {
        val view = first as fa0
        val params = second as Map<*, *>
        val map = CommonUtils.singletonHashMap("messageType", "htmlLoaded")
        map.put("id", params["id"] as String?)
        view.b.d(map)
    }

    override fun onAdLeftApplication() {}

    override fun loadInterstitialAd(instance: AdInstance, extras: HashMap<*, *>, listener: AdLoadListener) {
        val task = LoadTask(this, listener, instance, 2)
        if ((second as AdThreads?) != null) {
            AdThreads.worker.post(task, 0L)
        }
    }

    override fun loadRewardedAd(instance: AdInstance, extras: HashMap<*, *>, listener: AdLoadListener) {
        val task = LoadTask(this, listener, instance, 1)
        if ((second as AdThreads?) != null) {
            AdThreads.worker.post(task, 0L)
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        val pair = resolveEventPeriod(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceListHolder).eventHandler as ThreadHandler).post(EventDispatchTask(this, pair, loadInfo, loadData, 0))
        }
    }

    /**
     * Native loads post a MultiTask carrying the extras and code 23, not a LoadTask.
     */
    override fun loadNativeAd(instance: AdInstance, extras: HashMap<*, *>, listener: AdLoadListener) {
        val task = MultiTask(this, listener, extras, false, 23)
        if ((second as AdThreads?) != null) {
            AdThreads.worker.post(task, 0L)
        }
    }

    /**
     * Same period mapping and drop rule as the other load events, but the posted task carries only
     * the load data.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        val pair = resolveEventPeriod(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceListHolder).eventHandler as ThreadHandler).post(
                com.mbridge.msdk.config.dynamic.binddata.wrapper.f_2(14, this, pair, loadData)
            )
        }
    }

    /**
     * Creates the codec by name and wraps it in an ej0 with a callback thread and an input
     * enqueuer. It then configures the codec with the format, surface, crypto and the chosen
     * flags.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): ej0 {
        val codecName = configuration.codecInfo.name
        var adapter: ej0? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val format = configuration.format
            // The API level and the MIME type together choose the queueing mode.
            val sdkInt = BuildInfo.sdkInt
            val enqueuer: BufferEnqueuer
            val flags: Int
            // Older platforms, and non-video codecs before API 35, queue input buffers on a separate thread.
            if (sdkInt < 34 || sdkInt < 35 && !MimeTypeUtil.isVideo(format.m)) {
                // For example, an audio codec on API 34 takes this path: input is queued on the
                // thread from second and the flags are 0.
                enqueuer = AsyncBufferEnqueuer(codec, (second as HandlerThreadSupplier).get() as HandlerThread)
                flags = 0
            } else {
                // For example, a video codec on API 34, or any codec on API 35 and later, queues
                // input directly through TaggedHolder(11, codec) and passes flags 4.
                enqueuer = TaggedHolder(11, codec)
                flags = 4
            }
            adapter = ej0(codec, (first as HandlerThreadSupplier).get() as HandlerThread, enqueuer)
            // The trace section covers codec and adapter creation but ends before configuration.
            Trace.endSection()
            ej0.e(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto, flags)
            return adapter
        } catch (e: Exception) {
            // codec is still null if createByCodecName threw. Before the adapter exists only the
            // raw codec is released, and afterwards the adapter is released in its place. The
            // exception is rethrown either way.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /** Maps a child period to the playlist's window index and period id; null when the period is no longer active. */
    fun resolveEventPeriod(windowIndex: Int, periodId: PeriodId?): Pair<Int, PeriodId?>? {
        val holder = first as MediaSourceHolder
        var childPeriodId: PeriodId? = null
        if (periodId != null) {
            var index = 0
            // Scans the active periods for one with the same windowSequence. The first match pairs
            // the holder's uid with the child's periodUid to form the playlist-level id. If
            // nothing matches, the method returns null.
            while (true) {
                if (index < holder.activePeriodIds.size) {
                    if ((holder.activePeriodIds[index] as PeriodId).windowSequence != periodId.windowSequence) {
                        index++
                        continue
                    }
                    val periodUid = periodId.periodUid
                    val holderUid = holder.uid
                    childPeriodId = periodId.withPeriodUid(Pair.create(holderUid, periodUid))
                } else {
                    childPeriodId = null
                }
                if (childPeriodId == null) {
                    return null
                }
                break
            }
        }
        // Shifts the window index by the holder's first index; for example, windowIndex 2 with
        // firstWindowIndex 5 gives 7. A null periodId stays null.
        return Pair.create(windowIndex + holder.firstWindowIndex, childPeriodId)
    }

    /**
     * Synchronized on this, so concurrent first calls build only one copy.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun snapshot(): Map<*, *> {
        // The copy is made once and cached in second. Later changes to the map in first do not
        // show in it, because second is never reset here.
        if ((second as Map<*, *>?) == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<*, *>
    }

    /**
     * Type 0 gives, for example, "[instanceId: 'a', adId: 'b']". Type 17 uses second's text, and
     * other types use the default.
     */
    override fun toString(): String {
        return when (type) {
            0 -> TextJoiner.concat("[instanceId: '", first as String?, "', adId: '", second as String?, "']")
            17 -> (second as k<*>).toString()
            else -> super.toString()
        }
    }

    override fun onFailure(error: AdError) {
        try {
            val canonicalName = (second as qr_2).b.javaClass.canonicalName
            val code = error.code
            val message = error.message
            val domain = error.domain
            // Presizes the builder: 43, 17 and 16 are the lengths of the fixed texts, and null
            // parts count as "null". The capacity is only a hint, since the builder grows if
            // needed.
            val capacity = canonicalName.toString().length + 43 + code.toString().length + 17 +
                message.toString().length + 16 + domain.toString().length
            ClientLog.debug(
                StringBuilder(capacity).append(canonicalName).append("failed to loaded mediation ad: ErrorCode = ")
                    .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString()
            )
            // Notifies the callback in three steps: i0, then x4, then N1. A RemoteException from
            // any of them skips the rest and is only logged.
            val callback = first as ir_2
            callback.i0(error.toInternal())
            callback.x4(code, message)
            callback.N1(code)
        } catch (e: RemoteException) {
            ClientLog.error("", e)
        }
    }

    /**
     * Applies system-bar insets to the sheet's padding and margins, counting from the base
     * paddings held in second.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val state = first as SheetInsetsState
        val padding = second as com.google.android.gms.internal.ads.u0_2
        // a, b and c are the start, end and bottom paddings that the inset values are added to.
        val start = padding.a
        val end = padding.b
        val bottom = padding.c
        val systemInsets = insets.systemWindowInsets
        val gestureInsets = insets.mandatorySystemGestureInsets
        val behavior = state.behavior as SheetBehavior
        val insetTop = systemInsets.top
        val insetRight = systemInsets.right
        val insetLeft = systemInsets.left
        behavior.x = insetTop
        // A value of 1 is View.LAYOUT_DIRECTION_RTL. In RTL the end padding goes on the left.
        val isRtl = view.layoutDirection == 1
        var paddingBottom = view.paddingBottom
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val paddingBottomSystemInsets = behavior.p
        // When enabled, the bottom padding becomes the bottom inset plus the base bottom, for
        // example 48 + 16 = 64.
        if (paddingBottomSystemInsets) {
            val bottomInset = insets.systemWindowInsetBottom
            behavior.w = bottomInset
            paddingBottom = bottomInset + bottom
        }
        // For example, start 16, end 8 and left inset 24 give a left padding of 40 in LTR and 32
        // in RTL. Without behavior.q the current padding is kept.
        val left = if (behavior.q) (if (isRtl) end else start) + insetLeft else paddingLeft
        val right = if (behavior.r) (if (!isRtl) end else start) + insetRight else paddingRight
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // A margin is written only when it differs, and layoutParams is reassigned only if one
        // changed, so unchanged insets do not request another layout.
        var marginsChanged = false
        if (behavior.t && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            marginsChanged = true
        }
        if (behavior.u && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            marginsChanged = true
        }
        if (behavior.v) {
            val topMargin = layoutParams.topMargin
            val top = systemInsets.top
            if (topMargin != top) {
                layoutParams.topMargin = top
                marginsChanged = true
            }
        }
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        view.setPadding(left, view.paddingTop, right, paddingBottom)
        val trackGestureInsets = state.trackGestureInsets
        if (trackGestureInsets) {
            behavior.n = gestureInsets.bottom
        }
        // behavior.M() runs only when bottom insets or gesture insets are tracked.
        if (!paddingBottomSystemInsets && !trackGestureInsets) {
            return insets
        }
        behavior.M()
        return insets
    }

    /**
     * Logs the message when verbose logging is enabled for the tag, then forwards named events. A
     * bundle without "name" is ignored, and missing params become an empty Bundle.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events whose params carry "_o" equal to "clx" go to the breadcrumb receiver in
            // first, and all others to the receiver in second. A null receiver drops the event.
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                first as BreadcrumbReceiver?
            } else {
                second as AnalyticsEventReceiver?
            }
            receiver?.onEvent(params, name)
        }
    }

    /**
     * Returns null when the extension is unavailable. Otherwise it builds a new instance from the
     * loaded constructor, passing args through.
     */
    fun createExtractor(vararg args: Any?): j2_2? {
        val disabled = second as AtomicBoolean
        // Locking on the flag serialises the lookup. A ClassNotFoundException sets the flag for
        // good, so every later call returns null without trying again. Any other lookup error is
        // rethrown wrapped.
        val constructor: Constructor<*>? = synchronized(disabled) {
            if (!disabled.get()) {
                try {
                    (first as f2_2).zza()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as j2_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Registers a constructor under a key built from its a and b fields.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(constructor: mc1?) {
        if (constructor == null) {
            throw NullPointerException("primitive constructor must be non-null")
        }
        val key = oc1(constructor.a, constructor.b)
        val registry = first as HashMap<Any?, Any?>
        // Registering again under the same key is a no-op only if the two objects are equal in
        // both directions. Otherwise a GeneralSecurityException is thrown and the first entry is
        // kept.
        if (registry.containsKey(key)) {
            val existing = registry[key] as mc1
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        .plus(key.toString())
                )
            }
            return
        }
        registry[key] = constructor
    }

    /**
     * Creates the File for the "volley" folder under the cache directory on the first call and
     * returns the same File afterwards. No directory is created on disk here.
     */
    override fun zza_3(): File {
        if ((first as File?) == null) {
            val context = second as Context
            first = File(context.cacheDir, "volley")
        }
        return first as File
    }

    /**
     * Success callback. Type 8 forwards the result, type 9 chains the loaded futures, type 11
     * sends a file descriptor to the service, and other types do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun zzb(result: Any?) {
        when (type) {
            8 -> {
                (first as rw).b(result)
                return
            }
            9 -> {
                val futures = (result as w30).a
                val callback = first as jo_2
                val loader = second as z30
                val executor = loader.b as Executor
                // Folds the futures into one chain in list order, each step built on the previous
                // chain and run on the loader's executor. A ChainCallback is attached to the final
                // chain. A null or empty list runs y30 on the executor directly.
                if (futures != null && !futures.isEmpty()) {
                    var chain: ListenableFuture<*> = g71.c
                    for (future in futures as List<ListenableFuture<*>>) {
                        chain = ox.p0(ox.j0(chain, Throwable::class.java, op_2(3, callback), executor), x30(0, loader, callback, future), executor)
                    }
                    val completion = ChainCallback(loader, callback)
                    chain.addListener(d71(0, chain, completion), executor)
                } else {
                    executor.execute(y30(callback, 0))
                }
                return
            }
            11 -> {
                val service = second as wt
                val request = first as zzcbv
                val descriptor = result as ParcelFileDescriptor
                try {
                    val flag = al_2.J2
                    val flags = AdSettings.INSTANCE
                    // With flag J2 on, the descriptor and the request go to k3; K2 also stamps
                    // "binder-call-start" into the request's bundle when there is one. With J2
                    // off, only the descriptor goes to I3.
                    if (flags.flags.read(flag) as Boolean) {
                        val timingFlag = al_2.K2
                        if (flags.flags.read(timingFlag) as Boolean) {
                            val extras: BaseBundle? = request.n
                            if (extras != null) {
                                extras.putLong("binder-call-start", System.currentTimeMillis())
                            }
                        }
                        service.k3(descriptor, request)
                    } else {
                        service.I3(descriptor)
                    }
                } catch (e: RemoteException) {
                    ClientLog.warning("Service can't call client", e)
                }
                return
            }
            else -> return
        }
    }

    override fun onLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean) {
        val pair = resolveEventPeriod(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceListHolder).eventHandler as ThreadHandler).post(ErrorEventTask(3, this, pair, loadInfo, loadData, error, wasCanceled))
        }
    }

    /**
     * Logs "Failed to load URL: <url>", a newline, then the error text, and completes the pending
     * result with null. The 21 presized characters are the prefix plus the newline.
     */
    override fun e(error: sa_2) {
        val url = first as String?
        val details = error.toString()
        val length = url.toString().length
        val detailsLength = details.length
        val message = CommonUtils.buildString(StringBuilder(length + 21 + detailsLength), "Failed to load URL: ", url, "\n", details)
        ClientLog.warn(message)
        (second as PendingResult).set(null)
    }

    override fun destroyBannerAd(instance: AdInstance) {}

    override fun destroyNativeAd(instance: AdInstance) {}

    /**
     * Writes the event from second into a parcel from the binder held by first, then sends it with
     * code 1.
     */
    override fun zza() {
        val holder = first as wh0
        val event = second as el_2
        val binder = holder.d as fl_2
        val parcel = binder.w1()
        bh_2.e(parcel, event)
        binder.C2(parcel, 1)
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        val pair = resolveEventPeriod(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceListHolder).eventHandler as ThreadHandler).post(EventDispatchTask(this, pair, loadInfo, loadData, 1))
        }
    }

    /**
     * Failure callback, split by type like zzb. Type 9 notifies the callback in first, then runs
     * j20 on ow.f for the loader.
     */
    override fun zza(e: Throwable) {
        when (type) {
            8 -> {
                (second as qw).zza_4()
                return
            }
            9 -> {
                (first as jo_2).zza(e)
                val loader = second as z30
                ow.f.execute(j20(3, loader))
                return
            }
            11 -> {
                try {
                    val service = second as wt
                    val error = is_2.e(e)
                    // When is_2.l is true for the exception's message, the text from the mapped
                    // error is sent in its place.
                    val message = if (is_2.l(e.message)) error.c else e.message
                    service.Q2(zzba(message, error.b))
                } catch (e1: RemoteException) {
                    ClientLog.warning("Service can't call client", e1)
                }
                return
            }
            else -> {
                // Default branch: records the error on the task, calls a(false) on it, then hands
                // it to first.
                val task = second as mq0
                task.c(e)
                task.a(false)
                (first as pq0).a(task)
                return
            }
        }
    }
}
