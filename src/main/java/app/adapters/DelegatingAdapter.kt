/*
 * Wraps a single delegate object chosen by the constructor and implements many unrelated
 * interfaces on top of it, each method casting that delegate to the type it needs. Because each
 * constructor stores a different kind of object, only the methods matching that kind work; the
 * others fail on the cast. Some constructors build the delegate themselves: a state object picked
 * by an integer kind, a window controller picked by API level, or a content provider client.
 * Methods touching mutable delegates (preferences, the set, the 4-byte buffer) lock the delegate
 * or the adapter first.
 */
package app.adapters

import android.content.Intent
import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import app.bridge.ErrorReporter
import app.bridge.LaunchedResult
import app.config.ConfigSource
import app.config2.AdSession2
import app.config2.IntentFactory
import app.config2.RuntimeConfig
import app.gif.GifPage
import app.iconpack.IconPackViewModel
import app.logging.ErrorInfo
import app.shared.AppHelper
import ads.bridge.AdParamsHolder
import ads.bridge.BatchHandler
import ads.bridge.BatchProcessor
import ads.bridge.ResultSuccess
import ads.bridge.TaggedWrapper
import ads.core.EventTask
import ads.core.FailureCallback
import ads.core.JsonWritable
import ads.core.OpenUrlConfigurations
import ads.core.OpenUrlRequest
import ads.core.ThreadManager
import ads.core.TimingRecorder
import actionbar.InterstitialConfig
import callbacks.HandlerCallback
import com.google.android.gms.internal.ads.eu0
import com.google.android.gms.internal.ads.ug0
import com.ironsource.adqualitysdk.sdk.StringFog
import display.DisplayResult
import encoding.EncodeOptions
import encoding.ResourceEncoder
import encoding.ValueSource
import errors.ThrowableUtils
import events.EventHandler
import inject.TimeoutListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import androidx.appcompat.view.menu.MenuBuilder as NetworkUtils
import menu.PanelCallback
import metrics.MetricsRecorder
import netlog.AddContinuation
import netlog.QueueEntry
import netlog.RequestLog
import packages.PackageInfoProvider
import app.files.FileNames
import appcore.AppInstance
import util.ValueProvider
import publisher.PublisherListener
import views.ViewHandle
import windowinsets.WindowControllerApi26
import windowinsets.WindowControllerApi30
import windowinsets.WindowControllerApi35
import windowinsets.WindowControllerBase

/** Shared adapter whose behaviour depends on the delegate it was built with. */
class DelegatingAdapter : TimeoutListener, ResourceEncoder, PanelCallback, eu0,
    ValueProvider, TimingRecorder, JsonWritable, ErrorReporter, BatchHandler, AddContinuation, ValueSource {

    /**
     * Set once by a constructor and never reassigned; it is null when no provider client could be
     * acquired, and then every method except close and queryProvider fails.
     */
    @JvmField
    val delegate: Any?

    constructor(t: RuntimeConfig) {
        delegate = t.target
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(folderRootUrl: ConfigSource) {
        delegate = folderRootUrl
    }

    constructor(publisherListener: PublisherListener) {
        delegate = publisherListener
    }

    constructor(configurations: OpenUrlConfigurations, intentFactory: IntentFactory) {
        delegate = intentFactory
    }

    // The kind selects which state object backs this adapter.
    constructor(kind: Int) {
        // Kind 3 gives the 4-byte buffer that updateCacheKey needs, and any unlisted kind, such as
        // 0, falls through to the HashSet that snapshotSet expects.
        when (kind) {
            1 -> delegate = AtomicInteger(0)
            3 -> delegate = ByteBuffer.allocate(4)
            11 -> delegate = LinkedList<Any>()
            14 -> {
                delegate = Any()
                Handler(Looper.getMainLooper(), HandlerCallback(1, this))
            }
            22 -> delegate = EventHandler(10)
            else -> delegate = HashSet<Any>()
        }
    }

    constructor(context: Context) {
        delegate = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        val noBackupFilesDir = context.noBackupFilesDir
        // The marker sits in the no-backup directory, so after a restore it is missing while
        // restored preferences exist; creating it then clears them, whereas on a fresh install the
        // preferences are empty and nothing is cleared.
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    // Locks the adapter, the same monitor the @Synchronized clearPreferences uses.
                    val empty = synchronized(this) {
                        (delegate as SharedPreferences).all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged, and the preferences are left
                // untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(window: Window, view: View) {
        val viewHandle = ViewHandle(view)
        val sdkInt = Build.VERSION.SDK_INT
        // Checks run from the highest level down, so API 33 gets the API 30 controller and API 28
        // the API 26 one.
        delegate = if (sdkInt >= 35) {
            WindowControllerApi35(window, viewHandle)
        } else if (sdkInt >= 30) {
            WindowControllerApi30(window, viewHandle)
        } else if (sdkInt >= 26) {
            WindowControllerApi26(window, viewHandle)
        } else {
            WindowControllerBase(window, viewHandle)
        }
    }

    constructor(context: Context, uri: Uri) {
        // The client is null when no provider matches the URI; close and queryProvider both allow
        // for that.
        delegate = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Requires the FailureCallback delegate and reports the timeout as code 7113.
     */
    override fun notifyTimeout() {
        (delegate as FailureCallback).onFailure(ErrorInfo(7113, "Loading failed due to timeout."))
    }

    override fun processBatch(list: ArrayList<*>): Any {
        val processor = delegate as BatchProcessor
        val event = processor.evaluate(list)
        // Only ResultSuccess or AdParamsHolder results are returned; any other result is passed to
        // fail and then a NullPointerException is thrown.
        return if (event is ResultSuccess) {
            event
        } else if (event is AdParamsHolder) {
            event
        } else {
            processor.fail(StringFog.decrypt("", "") + event)
            throw NullPointerException()
        }
    }

    override fun recordTiming(i: Int, l: Long, str: String?) {
        // l is a start time in epoch milliseconds; started at 1000 and now at 1250, the elapsed
        // 250 is logged.
        val currentTimeMillis: Long = System.currentTimeMillis() - l
        (delegate as MetricsRecorder).tracker.logTiming(i, currentTimeMillis, null, null, str)
    }

    override fun close() {
        // Does nothing when no client was acquired.
        val client = delegate as ContentProviderClient?
        client?.release()
    }

    /**
     * Always declines the click.
     */
    override fun onMenuItemClicked(menu: NetworkUtils, item: MenuItem): Boolean {
        return false
    }

    override fun recordDuration(i: Int, l: Long) {
        val currentTimeMillis: Long = System.currentTimeMillis() - l
        (delegate as MetricsRecorder).tracker.logDuration(i, currentTimeMillis)
    }

    override fun queryProvider(uri: Uri, strArr: Array<String>?, strArr2: Array<String>?): Cursor? {
        val client = delegate as ContentProviderClient?
        return if (client != null) {
            try {
                // Uses "query = ?" as the selection, with strArr2 supplying its arguments.
                client.query(uri, strArr, "query = ?", strArr2, null, null)
            } catch (e: RemoteException) {
                // A RemoteException is logged and turned into null, the same result as a missing
                // client.
                Log.w("FontsProvider", "Unable to query the content provider", e)
                null
            }
        } else {
            null
        }
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        val lock = RequestLog.lock
        writer.name("params").beginObject()
        val bArr = delegate as ByteArray
        val length = bArr.size
        val encodeToString = Base64.encodeToString(bArr, 0)
        // Bodies under 10000 bytes are written in full as Base64; a 20000-byte body writes only
        // its MD5 digest of the Base64 text, and nothing at all if digest returns null.
        if (length < 10000) {
            writer.name("body").value(encodeToString)
        } else {
            val d = QueueEntry.digest(encodeToString, "MD5")
            if (d != null) {
                writer.name("bodydigest").value(d)
            }
        }
        // The raw byte length is always written, whichever branch ran.
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    override fun get(): Any {
        // Needs a TaggedWrapper whose target is an AppInstance; each call builds a new AppHelper.
        val firebaseApp = (delegate as TaggedWrapper).target as AppInstance
        return AppHelper(firebaseApp)
    }

    fun reportError(error: ErrorInfo) {
        ThreadManager.post(EventTask(28, error, this))
    }

    override fun launchCustomTab(context: Context, openUrl: OpenUrlRequest): DisplayResult {
        val intentFactory = delegate as IntentFactory
        val url = openUrl.url
        val openUrlIntent = intentFactory.createIntent(context)
        openUrlIntent.putExtra("external_url", url)
        openUrlIntent.putExtra("secondary_web_view", true)
        openUrlIntent.putExtra("is_store", true)
        openUrlIntent.putExtra("immersive", false)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (context !is Activity) {
            openUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        context.startActivity(openUrlIntent)
        return LaunchedResult
    }

    override fun togglePanel(menu: NetworkUtils) {
        val interstitialConfig = delegate as InterstitialConfig
        val toolbarCallback = interstitialConfig.callback
        // An open menu is closed; otherwise it is opened only if onPreparePanel agrees.
        if (interstitialConfig.presenter.host.isMenuOpen()) {
            toolbarCallback.onPanelClosed(108, menu)
            return
        }
        if (toolbarCallback.onPreparePanel(0, null, menu)) {
            toolbarCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * commit() writes synchronously, so the cleared state is on disk when this returns.
     */
    @Synchronized
    fun clearPreferences() {
        (delegate as SharedPreferences).edit().clear().commit()
    }

    fun snapshotSet(): Set<*> {
        // Collections.unmodifiableSet returns a live view, not a copy, so the lock covers only
        // creating the view, not later reads.
        synchronized(delegate as HashSet<*>) {
            return Collections.unmodifiableSet(delegate as HashSet<*>)
        }
    }

    /**
     * Copies the stream to the file in 65536-byte chunks and returns true only if all bytes were
     * written and the first close succeeded.
     */
    override fun writeStreamToFile(o: Any, file: File, options: EncodeOptions): Boolean {
        val inputStream = o as InputStream
        val arrayPool = delegate as ug0
        val byteArray: ByteArray = arrayPool.d(65536, ByteArray::class.java)
        var outputStream: OutputStream? = null
        var z = false
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(byteArray)
                if (read == -1) {
                    break
                }
                outputStream.write(byteArray, 0, read)
            }
            // Closing inside try lets a close failure set the result to false; the second close in
            // finally is only for the error path.
            outputStream.close()
            z = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            // The byte array from the delegate is passed back to it on every path, success or
            // failure.
            arrayPool.h(byteArray)
        }
        return z
    }

    fun setIndex(i: Int) {
        (delegate as ThrowableUtils).select(i)
    }

    fun register(page: GifPage) {
        (delegate as IconPackViewModel).packsLiveData.postValue(page)
    }

    fun syncBarrier() {
        // Blocks until any thread holding the delegate's monitor releases it, then returns at
        // once.
        synchronized(delegate!!) {
        }
    }

    fun resumeRefresh() {
        (delegate as ThrowableUtils).resume()
    }

    fun isPlayStoreCompatible(): Boolean {
        val session = delegate as AdSession2
        // A missing PackageManager or any lookup exception, such as the package not being
        // installed, is logged and yields false.
        val versionCode = try {
            val packageManager = PackageInfoProvider.get(session.context)
            if (packageManager == null) {
                val logger = session.logger
                // The logger is initialized through AdSession2 before each use.
                AdSession2.ensureInitialized(logger)
                logger.warn.message("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            packageManager.getPackageInfo(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = session.logger
            AdSession2.ensureInitialized(logger)
            logger.warn.messageWith(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        // True only when the installed version code reaches the threshold.
        return versionCode >= 80837300
    }

    override fun value(): String {
        val abUrl = (delegate as ConfigSource).rootUrl
        // Drops the last path segment, so "root/dir/config.json" yields "root/dir"; a URL without
        // "/" makes lastIndexOf return -1 and substring throw.
        val httpPrefix = abUrl.substring(0, abUrl.lastIndexOf("/"))
        return FileNames.concat(httpPrefix, "/abTestMap.json")
    }

    override fun updateCacheKey(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        // A null or non-Int value leaves the digest unchanged.
        val number = value as Int? ?: return
        digest.update(keyBytes)
        val buffer = delegate as ByteBuffer
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // putInt is big-endian by default, so 258 feeds bytes 00 00 01 02 after the key bytes.
            digest.update(buffer.putInt(number).array())
        }
    }

    companion object {
        /**
         * Volatile, so a write to instance is seen by other threads; defaultInstance has no such
         * guarantee.
         */
        @Volatile
        @JvmField
        var instance: DelegatingAdapter? = null

        @JvmField
        var defaultInstance: DelegatingAdapter? = null
    }
}
