/*
 * Bundles many unrelated adapters behind one class whose whole state is two untyped slots,
 * delegate and target, which each constructor fills differently. Every method casts those slots to
 * the types it needs, so a method works only on an instance built with the matching constructor or
 * type code; otherwise its first cast throws ClassCastException. The behaviours include opening a
 * database connection under thread and file locks, launching URL intents and collecting Glide
 * request managers from fragment trees. Others compute AES-CMAC tags, buffer offline pings, look
 * up bucketed registry entries, open files after a backup step, track codecs for a loudness
 * controller and build playback renderers. A lazily created shared instance is available through
 * the companion.
 */
package ads.core

import android.content.Intent
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.Choreographer
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.RequestManager
import com.google.android.gms.internal.ads.ab_2
import com.google.android.gms.internal.ads.az
import com.google.android.gms.internal.ads.c40
import com.google.android.gms.internal.ads.c71
import com.google.android.gms.internal.ads.d50
import com.google.android.gms.internal.ads.ej0
import com.google.android.gms.internal.ads.ir_2
import com.google.android.gms.internal.ads.je1
import com.google.android.gms.internal.ads.ly
import com.google.android.gms.internal.ads.ng0
import com.google.android.gms.internal.ads.nv1
import com.google.android.gms.internal.ads.ox
import com.google.android.gms.internal.ads.oy
import com.google.android.gms.internal.ads.qr_2
import com.google.android.gms.internal.ads.rd1
import com.google.android.gms.internal.ads.rh0
import com.google.android.gms.internal.ads.ru1
import com.google.android.gms.internal.ads.sb1
import com.google.android.gms.internal.ads.t0_2
import com.google.android.gms.internal.ads.u80
import com.google.android.gms.internal.ads.ud1
import com.google.android.gms.internal.ads.vn0
import com.google.android.gms.internal.ads.wn0
import com.google.android.gms.internal.ads.xp0
import com.google.android.gms.internal.ads.zo
import com.google.android.gms.internal.ads.zzcbv
import com.google.common.util.concurrent.ListenableFuture

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

import actions.ActionDispatcher
import actions.Handled
import actions.UrlHandler
import adlog.AdLogger
import adsource.AdSource
import adsutil.UtilLog
import adsutil.Utilities
import auction.AuctionEnricher
import audio.AudioOutput
import audio.AudioTrackRenderer
import app.audio.Utils
import audioproc.SampleProcessor
import checks.StateChecks
import codec.CodecSelector
import inject.ContextModule
import errors.AdErrorInfo
import factories.AdComponent
import fileio.AtomicOutputStream
import fileio.FileLog
import image.ImageDecoderFactory
import image.ImageOutputRenderer
import inject.InstanceFactory
import locks.ExclusiveLock
import app.logging.LogTag
import managers.DescendantProvider
import mediation.FailureCallback
import metadata.MetadataOutputRenderer
import motion.MotionRenderer
import playback.PlaybackRenderer
import playback.RendererListener
import processing.ProcessorChain
import registry.RegistryEntry
import results.ActionResult
import runtime.Services
import session.SessionCache
import shared.IntentFactory
import app.config2.KeysetMultiHandler
import sqlite.Connection
import sqlite.SupportOpenHelper
import text.SubtitleRenderer
import threads.ThreadChecks
import video.VideoRenderer
import weblog.WebLogger
import wrappers.WrappedObject

class AdapterHelper : InstanceFactory, SupportOpenHelper, FailureCallback, rd1, c71, xp0, wn0, ud1, DescendantProvider,
    AdSourceInfo, UrlHandler {
    /**
     * First slot, whose runtime type is set by the constructor (for example a Context, a HashSet
     * of codecs, a JSONObject, a File or a bucket list); methods read it with unchecked casts.
     */
    @JvmField var delegate: Any? = null
    @JvmField var target: Any? = null
    /**
     * Only delegate is set here; target stays null until loadAdWithSignals stores a loader.
     */
    constructor(delegate: rh0) {
        this.delegate = delegate
    }
    constructor(adapterType: Any?, adapterInstance: Any?) {
        this.delegate = adapterType
        this.target = adapterInstance
    }
    // Stores the two values in reverse order.
    constructor(adapterInstance: Any?, adapterType: Any?, reverseOrder: Boolean) {
        this.delegate = adapterType
        this.target = adapterInstance
    }
    constructor(networkName: String?, supportsBidding: Boolean, networkInstance: Boolean?, type: String?) {
        this.delegate = networkName
        this.target = networkInstance
    }
    constructor(loadConfig: JSONObject, adm: String?) {
        this.delegate = loadConfig
        this.target = adm
    }
    /**
     * open() reads the configuration back from target, so the argument order here matters.
     */
    constructor(configuration: androidx.room.c0_2?, actual: SupportOpenHelper) {
        this.target = configuration
        this.delegate = actual
    }
    /**
     * Type 21 pairs the "odt_storage" preferences with a SessionCache of 5. Any other type pairs
     * the context with a CodecSelector, which is the pair createRenderers expects.
     */
    constructor(context: Context, type: Int) {
        if (type != 21) {
            this.delegate = context
            this.target = CodecSelector(context)
        } else {
            this.delegate = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE)
            this.target = SessionCache(5)
        }
    }
    /**
     * Type 5 gives a DataOutputStream writing into a 512-byte starting buffer that grows as
     * needed. Type 15 gives only a codec set, with target null until startLoudnessControl runs.
     * Type 20 gives the bucket list and map used by entriesFor. Any other type, including the 0
     * used by getInstance, gives a HashSet and a ConcurrentHashMap.
     */
    constructor(type: Int) {
        when (type) {
            5 -> {
                val stream = ByteArrayOutputStream(512)
                this.delegate = stream
                this.target = DataOutputStream(stream)
            }
            15 -> this.delegate = HashSet<Any?>()
            18 -> {
                // Choreographer.getInstance() requires the calling thread to have a Looper, so
                // type 18 must be built on such a thread.
                this.delegate = Choreographer.getInstance()
                this.target = Looper.myLooper()
            }
            20 -> {
                this.delegate = ArrayList<Any?>()
                this.target = HashMap<Any?, Any?>()
            }
            else -> {
                this.delegate = HashSet<Any?>()
                this.target = ConcurrentHashMap<Any?, Any?>()
            }
        }
    }
    constructor()

    /**
     * Resolves the name to a path, takes the in-process lock and then the file lock, builds the
     * connection, and releases the locks in reverse order.
     */
    override fun open(fileName: String): Connection {
        val configuration = target as androidx.room.c0_2
        var fileName = fileName
        // ":memory:" is SQLite's name for a database with no file, so it is passed on unchanged.
        if (fileName != ":memory:") {
            fileName = configuration.c.a.getDatabasePath(fileName).absolutePath
        }

        // Isolation is requested only for a file-backed database when both configuration flags a
        // and b are false.
        val tempIsolation = !configuration.a && !configuration.b && fileName != ":memory:"
        val exclusiveLock = ExclusiveLock(fileName, tempIsolation)
        val block1 = androidx.room.a_2(0, configuration, this, fileName)
        val block2 = androidx.room.b_2(0, fileName)
        val holderState = exclusiveLock.threadLock
        // The lock is taken before the try, so the finally below unlocks only a lock that is
        // actually held.
        holderState.lock()

        try {
            val fileLock = exclusiveLock.processLock
            try {
                // When there is no process lock, only the thread lock guards the open.
                fileLock?.v()
            } catch (lockError: Throwable) {
                // The error handler is expected to throw.
                block2.invoke(lockError)
                throw NullPointerException()
            }
            try {
                // The connection is built only while both locks are held.
                return block1.invoke() as Connection
            } finally {
                if (fileLock != null) {
                    // The channel is closed even if building the connection throws, so the file
                    // lock is released before the thread lock.
                    closeChannel(fileLock)
                }
            }
        } finally {
            holderState.unlock()
        }
    }
    /**
     * Clears lock.c even when close() throws, so a repeated call finds null and does nothing.
     */
    private fun closeChannel(lock: u80) {
        val channel = lock.c as FileChannel?
        if (channel != null) {
            try {
                channel.close()
            } finally {
                lock.c = null
            }
        }
    }

    /**
     * Always returns Handled.INSTANCE; an exception from startActivity reaches the caller. The
     * extras always mark the page as a secondary web view and not a store page.
     */
    override fun handle(context: Context, openUrl: OpenUrl): ActionResult {
        val serviceHelper = target as IntentFactory
        val userModuleApi = delegate as WebViewSettings
        val url = openUrl.url
        val needsImmersiveMode = userModuleApi.immersive
        val intent = serviceHelper.create(context)
        intent.putExtra("external_url", url)
        intent.putExtra("secondary_web_view", true)
        intent.putExtra("is_store", false)
        intent.putExtra("immersive", needsImmersiveMode)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity; SINGLE_TOP reuses the top instance.
        if (!(context is Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        context.startActivity(intent)
        return Handled.INSTANCE
    }
    override fun isReadyState(): Boolean {
        return !(delegate as ej0).c
    }
    override fun getAdSourceName(): String {
        return ((delegate as ej0).e as AdSource).adSourceNameForEvents
    }
    override fun getSourceType(): SourceType {
        return AdEventHandler.forValue((delegate as ej0).d)
    }
    override fun getLongValue(): Long {
        return (target as LongHolder).value
    }
    /**
     * Each call builds a new AdComponent; the nullable casts let a null context or dispatcher pass
     * through.
     */
    override fun get(): Any? {
        val context = (delegate as ContextModule).context as Context?
        val dispatcher = (target as LazyProvider).get()
        return AdComponent(context, dispatcher as ActionDispatcher?)
    }
    /**
     * Returns a new set on each call, filled depth-first from the root fragment manager in
     * delegate.
     */
    override fun getDescendants(): MutableSet<Any?> {
        val result = HashSet<Any?>()
        collectRequestManagers(delegate as FragmentManager, result)
        return result
    }
    /**
     * Recurses into each child manager before looking up the fragment itself, so nested request
     * managers are added first. Lookup is by the fragment's Lifecycle in the map held in
     * KeysetMultiHandler.primary. Fragments with no entry add nothing, and the set drops
     * duplicates.
     */
    fun collectRequestManagers(fragmentManager: FragmentManager, result: HashSet<Any?>) {
        val fragments = fragmentManager.c.f()
        val size = fragments.size

        for (i in 0 until size) {
            val fragment = fragments[i] as Fragment
            collectRequestManagers(fragment.childFragmentManager, result)
            val requestManager = target as KeysetMultiHandler
            val lifecycle = fragment.lifecycle
            ThreadChecks.assertMainThread()
            val rm = (requestManager.primary as HashMap<*, *>)[lifecycle] as RequestManager?
            if (rm != null) {
                result.add(rm)
            }
        }
    }

    fun reportOnError(message: String?) {
        WebLogger.log("B8", "ISNAdViewWebPresenter | WebViewClient | reportOnError: $message")
        (target as AdViewPresenter).reportError(delegate as String?, message)
    }

    /**
     * Detaching may throw, for example NullPointerException when the view already has no parent.
     * That error is reported and logged, and release still runs afterwards under the presenter's
     * monitor.
     */
    fun onRenderProcessGone(reason: String) {
        WebLogger.log("B8", "ISNAdViewWebPresenter | WebViewClient | onRenderProcessGone: " + reason)
        try {
            val presenter = target as AdViewPresenter
            (presenter.webView.parent as ViewGroup).removeView(presenter.webView)
        } catch (error: Exception) {
            ErrorReporter.shared.report(error)
            LogTag.INTERNAL.logWarning(error.toString())
        }

        val presenter = target as AdViewPresenter
        synchronized(presenter) {
            presenter.release("", "")
        }
    }

    /**
     * The handler calls run in order: details, then code with message, then code. A
     * RemoteException from any call skips the remaining calls and is only logged.
     */
    override fun onFailure(error: AdErrorInfo) {
        try {
            val tag = (target as qr_2).b.javaClass.canonicalName
            val errorCode = error.code
            val errorMessage = error.message
            val errorDomain = error.domain

            AdLogger.logError(
                tag + "failed to load mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + errorMessage +
                    ". ErrorDomain = " + errorDomain
            )

            val eventHandler = delegate as ir_2
            eventHandler.i0(error.toDetails())

            eventHandler.x4(errorCode, errorMessage)
            eventHandler.N1(errorCode)
        } catch (remoteError: RemoteException) {
            AdLogger.logException("", remoteError)
        }
    }

    /**
     * AES-CMAC always yields a 16-byte tag. Longer requests are rejected before the key is used;
     * shorter ones get a prefix, so outputLength 10 returns the first 10 bytes.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun j(outputLength: Int, input: ByteArray?): ByteArray {
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength must not be larger than 16")
        } else {
            val provider = target as Provider?
            val key = delegate as SecretKeySpec?
            val instance = Mac.getInstance("AESCMAC", provider)
            instance.init(key)
            val result = instance.doFinal(input)
            return if (outputLength == result.size) result else Arrays.copyOf(result, outputLength)
        }
    }

    // Failures are ignored.
    override fun zza(error: Throwable?) {
    }

    /**
     * Passes the delegate string and the target to the result's t0.
     */
    override fun zzb(result: Any?) {
        (result as az).t0(delegate as String?, target as zo?)
    }

    /**
     * The result combines sb1 over the target bytes, their length and the value from delegate's
     * zza().
     */
    override fun zza(): je1 {
        val counter: AtomicInteger = oy.v
        val inner = (delegate as rd1).zza()
        val bytes = target as ByteArray
        val operation = sb1(bytes)

        return ly(operation, bytes.size, inner)
    }
    /**
     * Stores the ping as a row in "offline_buffered_pings" with event_state written as b - 1, so b
     * = 1 is stored as 0. It then tries to schedule a send; a RemoteException is only logged and
     * the row stays buffered. Always returns null.
     */
    override fun b_5(writableDatabase: Any?): Any? {
        val eventTask = delegate as ng0
        val eventQueue = target as ab_2
        val inTransaction = writableDatabase as SQLiteDatabase
        val lastAccess = ContentValues()
        lastAccess.put("timestamp", eventQueue.a)
        lastAccess.put("gws_query_id", eventQueue.c as String?)
        lastAccess.put("url", eventQueue.d as String?)
        lastAccess.put("event_state", eventQueue.b - 1)
        inTransaction.insert("offline_buffered_pings", null, lastAccess)
        val utilities = Services.instance.utilities
        val scheduler = eventTask.b

        val job = Utilities.offlineServiceFor(scheduler)
        if (job != null) {
            try {
                job.scheduleSend(WrappedObject(scheduler))
            } catch (remoteError: RemoteException) {
                UtilLog.warn("Failed to schedule offline ping sender.", remoteError)
            }
        }
        return null
    }
    /**
     * Reads the loader under the same monitor that loadAdWithSignals writes it under.
     */
    override fun g(): Any? {
        synchronized(this) {
            return target as d50?
        }
    }
    /**
     * Passes no loader, so target is reset to null.
     */
    override fun f(request: KeysetMultiHandler?, vn: vn0?): ListenableFuture<*> {
        return this.loadAdWithSignals(request, vn, null)
    }
    /**
     * Stores the loader first, even when it is null. With a loader and a zzcbv request parcel, the
     * loader's own pipeline runs; every other case falls back to the rh0 in delegate. A non-null
     * loader with a null request throws NullPointerException.
     */
    @Synchronized
    fun loadAdWithSignals(request: KeysetMultiHandler?, vn: vn0?, loader: d50?): ListenableFuture<*> {
        this.target = loader
        if (loader != null) {
            val requestParcel = request!!.primary as zzcbv?
            if (requestParcel != null) {
                val pipeline: c40 = loader.zza()
                return pipeline.c(pipeline.a(ox.r(requestParcel)))
            }
        }
        return (delegate as rh0).c(request, vn, loader)
    }

    /**
     * Records the bucket once, in first-use order, and returns the live list for it, created empty
     * if needed; callers add entries to that list directly.
     */
    @Synchronized
    fun entriesFor(bucket: String?): MutableList<Any?> {
        val buckets = delegate as ArrayList<String?>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }

        val entriesByBucket = target as HashMap<String?, MutableList<Any?>>
        var eventListeners = entriesByBucket.get(bucket)
        if (eventListeners == null) {
            eventListeners = ArrayList<Any?>()
            entriesByBucket.put(bucket, eventListeners)
        }

        return eventListeners
    }

    /**
     * Walks buckets in registration order and keeps each entry whose dataClass accepts the given
     * class and whose resourceClass fits the requested one. Results have no duplicates and keep
     * first-seen order; for example, a query for (String, Object) includes an entry registered for
     * (Object, Bitmap).
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        val buckets = delegate as ArrayList<*>
        val size = buckets.size
        var i = 0
        while (i < size) {
            val bucket = buckets[i] as String?
            i++
            val entries = (target as HashMap<*, *>)[bucket] as List<*>? ?: continue
            for (entry in entries as List<RegistryEntry>) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !list.contains(entry.resourceClass)
                ) {
                    list.add(entry.resourceClass)
                }
            }
        }
        return list
    }

    /**
     * delegate is the base file and target its backup. An existing base file is renamed to the
     * backup when no backup exists yet; otherwise the backup is kept and the base file is deleted.
     * A failed rename is only logged.
     */
    @Throws(IOException::class)
    fun startAtomicWrite(): AtomicOutputStream {
        val targetFile = target as File
        val file = delegate as File

        if (file.exists()) {
            if (!targetFile.exists()) {
                if (!file.renameTo(targetFile)) {
                    val message = "Couldn't rename file " + file + " to backup file " + targetFile
                    FileLog.warn("AtomicFile", message)
                }
            } else {
                file.delete()
            }
        }

        return try {
            AtomicOutputStream(file, 0)
        } catch (var6: FileNotFoundException) {
            val parent = file.parentFile
            // mkdirs() also returns false when the directory already exists, so in that case there
            // is no retry and the first error is rethrown.
            if (parent != null && parent.mkdirs()) {
                try {
                    AtomicOutputStream(file, 0)
                } catch (var5: FileNotFoundException) {
                    throw IOException(Utils.describe(file, "Couldn't create "), var5)
                }
            } else {
                throw IOException(Utils.describe(file, "Couldn't create "), var6)
            }
        }
    }
    /**
     * "isOneFlow" is stored as the string "true" or "false", and it is "false" when the key is
     * absent. The auction entries are merged with putAll, so keys they share with earlier entries
     * overwrite them.
     */
    fun buildParams(): HashMap<Any?, Any?> {
        val params = HashMap<Any?, Any?>()
        params["isOneFlow"] = (delegate as JSONObject).optBoolean("isOneFlow").toString()

        val adm = target as String?
        if (adm != null) {
            val metaInfo = AuctionEnricher.metaInfo(adm)
            params["adm"] = metaInfo

            val auctionInfo = AuctionEnricher.auctionInfo(adm)
            params.putAll(auctionInfo)
        }

        return params
    }

    /**
     * Closes and clears any previous controller before creating the new one, so at most one is
     * held. Every tracked codec is then offered to the new controller.
     */
    fun startLoudnessControl(sessionId: Int) {
        val current = target as LoudnessCodecController?
        if (current != null) {
            current.close()
            this.target = null
        }
        val controller = com.applovin.impl.sdk.y_2.d(sessionId, nv1())
        this.target = controller
        // Codecs the new controller does not accept are dropped.
        val iterator = (delegate as HashSet<Any?>).iterator()
        while (iterator.hasNext()) {
            if (!controller.addMediaCodec(iterator.next() as MediaCodec)) {
                iterator.remove()
            }
        }
    }

    /**
     * Only a codec still in the set reaches the controller, so an unknown or already dropped codec
     * leads to no controller call; this works even when no controller is active.
     */
    fun removeMediaCodec(codec: MediaCodec) {
        if ((delegate as HashSet<Any?>).remove(codec)) {
            val controller = target as LoudnessCodecController?
            if (controller != null) {
                controller.removeMediaCodec(codec)
            }
        }
    }

    /**
     * Returns six renderers in a fixed order: video, audio, text, metadata, motion and image. Text
     * and metadata run on the handler's looper.
     */
    fun createRenderers(
        handler: Handler,
        videoListener: RendererListener?,
        audioListener: RendererListener?,
        textOutput: RendererListener?,
        metadataOutput: RendererListener?
    ): Array<PlaybackRenderer> {
        val list = ArrayList<PlaybackRenderer>()
        val context = delegate as Context
        val selector = target as CodecSelector
        list.add(VideoRenderer(context, selector, handler, videoListener))
        val builder = t0_2(context, 1)
        // checkState throws if the builder was already marked through b, so it can be finished
        // only once; d and f get defaults only when unset.
        StateChecks.checkState(!builder.b)
        builder.b = true
        if (builder.d == null) {
            builder.d = ProcessorChain(arrayOf<SampleProcessor>())
        }
        if (builder.f == null) {
            builder.f = ru1(context, 1)
        }
        val audioOutput = AudioOutput(builder)
        list.add(AudioTrackRenderer(delegate as Context, selector, handler, audioListener, audioOutput))
        list.add(SubtitleRenderer(textOutput, handler.looper))
        list.add(MetadataOutputRenderer(metadataOutput, handler.looper))
        list.add(MotionRenderer())
        list.add(ImageOutputRenderer(ImageDecoderFactory.STANDARD))
        return list.toTypedArray()
    }

    companion object {
        @JvmField
        var instance: AdapterHelper? = null

        /**
         * The instance is created on first call under the class lock with type 0. Because the
         * field is public, code outside this method can also replace it.
         */
        @JvmStatic
        fun getInstance(): AdapterHelper {
            synchronized(AdapterHelper::class.java) {
                if (instance == null) {
                    instance = AdapterHelper(0)
                }

                return instance!!
            }
        }
    }
}
