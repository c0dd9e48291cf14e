/*
 * Holds a kind tag and two untyped slots, data and value, and serves many unrelated roles
 * depending on which constructor filled them. The roles include MPEG program-stream timestamp
 * search, installation records kept as JSON files, SharedPreferences storage, ad parameter
 * collection and pinging, a JavaScript bridge for token requests, ad loading and SDK start-up
 * through coroutine scopes, and callback routing for an ad loader queue. Each method casts data
 * and value to the types its matching constructor stored, so calling it on an instance built
 * another way fails with a ClassCastException. Only zza and zzb read kind to choose a branch. The
 * companion's up launches initialization only when no stored job is active, and loadAd calls up
 * before launching its load task.
 */
package app.shared

import ads.offline.ClientSettings
import aderrors.AdErrorInfo
import adruntime.AdsRuntime
import adtools.AdDebugLog
import adtools.AdUtil
import adtools.PingTask
import adutil.AdLog
import adutil.PingResult
import adutil.Pinger
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import app.context.ContextProvider
import appcore.AppInstance
import callbacks.CallbackKind
import clock.MonotonicClock
import com.google.android.gms.internal.ads.al_2
import com.google.android.gms.internal.ads.at1
import com.google.android.gms.internal.ads.b20
import com.google.android.gms.internal.ads.c71
import com.google.android.gms.internal.ads.cq0
import com.google.android.gms.internal.ads.cu1
import com.google.android.gms.internal.ads.dt1
import com.google.android.gms.internal.ads.e50
import com.google.android.gms.internal.ads.fq0
import com.google.android.gms.internal.ads.gt1
import com.google.android.gms.internal.ads.hi0
import com.google.android.gms.internal.ads.ir_2
import com.google.android.gms.internal.ads.iv
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.nd0
import com.google.android.gms.internal.ads.no0
import com.google.android.gms.internal.ads.nt
import com.google.android.gms.internal.ads.oq1
import com.google.android.gms.internal.ads.pi0
import com.google.android.gms.internal.ads.qq1
import com.google.android.gms.internal.ads.qr_2
import com.google.android.gms.internal.ads.qw1
import com.google.android.gms.internal.ads.rl0
import com.google.android.gms.internal.ads.so0
import com.google.android.gms.internal.ads.t00
import com.google.android.gms.internal.ads.tw1
import com.google.android.gms.internal.ads.wa0
import com.google.android.gms.internal.ads.wc0
import com.google.android.gms.internal.ads.ww1
import com.google.android.gms.internal.ads.xc0
import com.google.android.gms.internal.ads.xn0
import com.google.android.gms.internal.ads.y90
import com.google.android.gms.internal.ads.yb1
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import io.beldato.xiconchanger.R
import com.unity3d.ads.InitializationConfiguration
import com.unity3d.ads.LogLevel
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.UnityBannerSize
import concurrency.Launcher
import kotlinx.coroutines.Job as ScopedJob
import kotlinx.coroutines.CoroutineScope as WorkScope
import kotlinx.coroutines.launch
import core.BridgeHost
import core.JsBridge
import core.PartialPoint
import androidx.room.InvalidationTracker as TableTracker
import crashfiles.FileStore
import debug.DebugLog
import domain.ExtrasApplier
import domain.GameIdProvider
import domain.InitGate
import com.unity3d.ads.IUnityAdsLoadListener as LoadCallback
import enums.EnumInts
import formats.AdFormatType
import gmsbase.Continuations
import gmsbase.TrackedCallback
import installations.InstallationEntry
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode as LazyMode
import loading.LoadTask
import logconfig.LogLevelValue
import logconfig.LogSettings
import logging.LogCategory
import media.ByteCursor
import media.MediaUtil
import media.PtsAdjuster
import mediation.LoadFailureCallback
import messaging.DirectExecutors
import messaging.MessengerRpc
import model.InitConfig
import org.json.JSONException
import org.json.JSONObject
import pairs.ValuePair
import checks.Checks
import remoteconfig.ServerConfig
import repository.SessionStore
import repository.SessionStoreImpl
import sdk.AdLoaderQueue
import sdk.DataStore
import sdk.DeviceInfoCollector
import sdk.DeviceParams
import sdk.ErrorTracker
import sdk.FormatParams
import sdk.InstanceParams
import sdk.JsCallbackSender
import sdk.JsonUtils
import sdk.SdkParams
import sdk.SessionParams
import sdk.SharedStore
import sdk.StoreHolder
import sdk.TextJoin
import sdk.TokenKeys
import sdk.TokenRequestContext
import seeking.MediaInput
import seeking.SearchResult
import seeking.TimestampSearcher
import services.DefaultServiceLocator
import services.DefaultServiceLocator as ServiceLocator
import services.ServiceLocatorOwner
import startup.InitializeTask
import startup.ServiceLookup
import taskexec.TaskRunner
import taskexec.TaskRunnerImpl
import workrun.WorkProcessor
import workrun.WorkToken

/**
 * The implemented interfaces share this one pair of slots, so each overridden method is usable
 * only on an instance built for that interface's role.
 */
class AppHelper : TimestampSearcher, LoadFailureCallback, c71, nd0, wa0, Continuation<Bundle, Any>,
    ServiceLocatorOwner, Pinger {

    /**
     * Role tag set by every constructor. zza and zzb treat 7 as the ad-loader-queue role and every
     * other value as the dispatcher role; other methods never read it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its type depends on the constructor: a ByteCursor for timestamp search, SharedPreferences
     * for preference storage, an AppInstance for installation files, or the init Job once the
     * companion's up has launched one.
     */
    @JvmField
    var data: Any? = null

    /**
     * Its type also depends on the constructor: a PtsAdjuster, a package name used in error
     * messages, a parameter map, or the cached installation File.
     */
    @JvmField
    var value: Any? = null

    /**
     * The marker only selects this overload. Both slots stay null.
     */
    constructor(i: Int, marker: Char) {
        kind = i
    }

    /**
     * Builds two provider graphs from the same context factory, the same wrapped and shared
     * providers, and the same coreProvider. The iv result goes into value and the y90 result,
     * keyed by s, goes into data.
     */
    constructor(t1: t00, context: Context, s: String) {
        kind = 5
        val contextFactory = qq1.a(context)
        val primaryProvider = t1.L0
        val secondaryProvider = t1.M0
        val combinedFactory = xn0(contextFactory, primaryProvider, secondaryProvider, 1)
        val wrappedProvider = oq1.a(rl0(primaryProvider, 11))
        val sharedProvider = oq1.a(yb1.s)
        val baseProvider = t1.c
        val instanceFactory = t1.J
        val coreProvider = oq1.a(b20(contextFactory, baseProvider, instanceFactory, combinedFactory, wrappedProvider, sharedProvider))
        this.value = oq1.a(iv(coreProvider, wrappedProvider, sharedProvider, 29))
        val idFactory = qq1.b(s)
        this.data = oq1.a(
            y90(
                idFactory,
                coreProvider,
                contextFactory,
                wrappedProvider,
                sharedProvider,
                t1.h,
                t1.K,
                t1.m
            )
        )
    }

    /**
     * Stores first in value and second in data; flag is ignored.
     */
    constructor(
        first: Any?,
        second: Any?,
        kind: Int,
        flag: Boolean
    ) {
        this.kind = kind
        this.value = first
        this.data = second
    }

    /**
     * Uses the opposite order from the four-argument constructor: first goes to data and second to
     * value. For example, AppHelper(7, queue, request) puts the AdLoaderQueue in data and the no0
     * request in value, which is the layout zza and zzb expect.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.value = second
        this.data = first
    }

    /**
     * The reporter goes in data and an empty thread-safe map in value. putIfNotEmpty fills that
     * map and sendParams reads it.
     */
    constructor(reporter: xc0) {
        kind = 6
        data = reporter
        value = ConcurrentHashMap<String, String>()
    }

    /**
     * Delegates with 10, which takes the default branch below, so value becomes an nt(14) and data
     * a LongArray(10). setFromPoint then fills them from point.
     */
    constructor(point: PartialPoint) : this(0.toByte(), 10) {
        setFromPoint(this, point)
    }

    /**
     * Pairs the processor and the runner that run() uses to post work.
     */
    constructor(
        processor: WorkProcessor,
        workTaskExecutor: TaskRunner
    ) {
        kind = 14
        value = processor
        data = workTaskExecutor
    }

    /**
     * The byte marker only separates this overload from constructor(Int). Case 11 leaves data null
     * until getAdUnitMap copies the map. Any value of i other than 11 or 21 ends with kind forced
     * to 10.
     */
    constructor(marker: Byte, i: Int) {
        kind = i
        when (i) {
            11 -> value = HashMap<Any?, Any?>()
            21 -> {
                val holder = StoreHolder.lazyStore
                data = DataStore.getInstance().snapshot()
                value = SharedStore(28, false)
            }
            else -> {
                value = nt(14)
                data = LongArray(10)
                kind = 10
            }
        }
    }

    /**
     * Stores the fields that collectParams wraps into InstanceParams and FormatParams.
     */
    constructor(
        instanceId: String,
        adFormat: AdFormatType
    ) {
        kind = 24
        value = instanceId
        data = adFormat
    }

    /**
     * i is ignored. kind is always 20, and value holds the shared locator that getServiceLocator
     * returns.
     */
    constructor(i: Int) {
        this.kind = 20
        value = DefaultServiceLocator.shared
    }

    /**
     * Case 19 prepares getStringResource. Any other i prepares removePref and storeValue, with the
     * package name kept only for their error messages.
     */
    constructor(context: Context, i: Int) {
        kind = i
        when (i) {
            19 -> {
                Checks.notNull(context)
                val resources = context.resources
                value = resources
                // The package that owns this resource is later passed to getIdentifier, so names
                // are looked up in that package rather than in the caller's.
                data = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
            else -> {
                value = context.packageName
                // The private preferences file that removePref and storeValue edit.
                data = context.getSharedPreferences("paid_storage_sp", Context.MODE_PRIVATE)
            }
        }
    }

    /**
     * The adjuster converts raw clock values to times for findTimestamp. The cursor is reused
     * across searches.
     */
    constructor(adjuster: PtsAdjuster) {
        kind = 0
        value = adjuster
        data = ByteCursor()
    }

    /**
     * value stays null until getInstallationFile resolves and caches the file.
     */
    constructor(app: AppInstance) {
        kind = 26
        data = app
    }

    constructor(tracker: TableTracker, tables: Array<String>) {
        kind = 1
        data = tracker
        value = tables
    }

    /**
     * Needs the xc0 constructor. Posts wc0 variant 0 to the reporter's executor b and returns at
     * once.
     */
    fun runOnExecutor() {
        val task = wc0(this, 0)
        (this.data as xc0).b.execute(task)
    }

    /**
     * commit() writes synchronously and returns false on failure. That case becomes an IOException
     * naming the key and the package held in value.
     */
    @Throws(IOException::class)
    fun removePref(s: String) {
        if ((data as SharedPreferences).edit().remove(s).commit()) {
            return
        }
        val value = this.value as String?
        throw IOException("Failed to remove $s for app $value")
    }

    /**
     * Wraps the shared empty array with length 0, so the cursor no longer holds bytes from an
     * earlier search.
     */
    override fun reset() {
        val buffer = this.data as ByteCursor
        val empty = MediaUtil.EMPTY_BYTES
        buffer.wrap(empty, empty.size)
    }

    /**
     * value must be a ValuePair whose second element is a tw1, and data must be a qw1.
     */
    override fun b(o1: Any?) {
        val target = (this.value as ValuePair).second as tw1
        (o1 as ww1).b(0, target, this.data as qw1)
    }

    // 442 marks a pack start, 443 a system header and 441 the end of the stream.
    override fun findTimestamp(
        input: MediaInput,
        targetTime: Long
    ): SearchResult {
        // The peek does not consume input. It covers at most 20000 bytes: at position 5000 with
        // 12000 bytes in total, length is 7000.
        val position = input.position
        val length = Math.min(20000L, input.length - position).toInt()
        val buffer = data as ByteCursor
        buffer.resize(length)
        input.peekFully(buffer.bytes, 0, length)

        var peekPosition = -1
        var previousPacketPosition = -1
        // This constant means no pack time has been seen yet. readScr returns the same value when
        // it cannot read a clock.
        var previousPacketPts = -9223372036854775807L

        while (buffer.remaining() >= 4) {
            // Advances one byte at a time until a pack start code is aligned at the cursor.
            if (StartCodes.readIntAt(buffer.position, buffer.bytes) != 442) {
                buffer.skip(1)
                continue
            }
            buffer.skip(4)
            val pts = ScrReader.readScr(buffer)

            if (pts != -9223372036854775807L) {
                val ptsTime = (value as PtsAdjuster).toUs(pts)
                // The first pack later than the target ends the search. With no earlier pack, the
                // result is type -1 with this pack's time, meaning everything peeked is past the
                // target. Otherwise it is type 0 at the offset recorded for the previous pack.
                if (ptsTime > targetTime) {
                    return if (previousPacketPts == -9223372036854775807L) {
                        SearchResult(-1, ptsTime, position)
                    } else SearchResult(0, -9223372036854775807L, position + previousPacketPosition)
                }

                // A pack within 100000 below the target counts as close enough. With a target of
                // 5000000, a pack at 4950000 gives 5050000, so the search returns type 0 at the
                // current offset.
                if (ptsTime + 100000L > targetTime) {
                    return SearchResult(0, -9223372036854775807L, position + buffer.position)
                }

                // The recorded offset is the cursor after the clock read, not the pack's start
                // code.
                previousPacketPosition = buffer.position
                previousPacketPts = ptsTime
            }

            // Every truncated-structure case below jumps to the end of the peeked data, which also
            // ends the outer loop.
            val offset = buffer.limit

            run skipPack@{
                if (buffer.remaining() < 10) {
                    buffer.seekTo(offset)
                    return@skipPack
                }

                buffer.skip(9)
                // After skipping 9 bytes, the low three bits of the next byte give a count of 0 to
                // 7 further bytes to skip.
                val packetLength = buffer.readUByte() and 7

                if (buffer.remaining() < packetLength) {
                    buffer.seekTo(offset)
                    return@skipPack
                }

                buffer.skip(packetLength)
                if (buffer.remaining() < 4) {
                    buffer.seekTo(offset)
                    return@skipPack
                }

                // An optional system header carries its own 16-bit length, which is skipped whole.
                if (StartCodes.readIntAt(buffer.position, buffer.bytes) == 443) {
                    buffer.skip(4)
                    val pesLength = buffer.readUShort()

                    if (buffer.remaining() < pesLength) {
                        buffer.seekTo(offset)
                        return@skipPack
                    }

                    buffer.skip(pesLength)
                }

                while (buffer.remaining() >= 4) {
                    val nextStartCode = StartCodes.readIntAt(buffer.position, buffer.bytes)

                    // Stops at the next pack, at the end code, or at any word whose first three
                    // bytes are not 00 00 01.
                    if (nextStartCode == 442 || nextStartCode == 441 || (nextStartCode ushr 8) != 1) break

                    buffer.skip(4)
                    if (buffer.remaining() < 2) {
                        buffer.seekTo(offset)
                        break
                    }

                    val pesPacketLength = buffer.readUShort()

                    // The packet length is clamped to the limit, so an overlong length ends
                    // scanning at the edge of the peeked data.
                    buffer.seekTo(Math.min(buffer.limit, buffer.position + pesPacketLength))
                }
            }

            // Remembers where scanning stopped, for the final result.
            peekPosition = buffer.position
        }

        // Every pack read lies before the target's window, so the result is type -2 with the last
        // pack time and the offset scanning reached. The caller continues from there.
        if (previousPacketPts != -9223372036854775807L) {
            return SearchResult(-2, previousPacketPts, position + peekPosition)
        }
        return SearchResult.NO_RESULT
    }

    /**
     * Starts the ping on its own task with the context from value and the tag from data. It
     * reports success without waiting for the ping.
     */
    override fun ping(s: String?): PingResult {
        val mainHandler = AdUtil.mainHandler
        val adUtil = AdsRuntime.instance.adUtil
        val context = value as Context
        val requestTag = data as String?
        PingTask(context, requestTag, s, null).start()
        return PingResult.SUCCESS
    }

    /**
     * Hands the request to the listener with cu wrapped together with the tracker's callback list
     * e.
     */
    override fun e(o1: Any?, cu: cu1?) {
        val tracker = value as gt1
        val request = data as at1
        val listener = o1 as dt1
        val callbacks = tracker.e
        listener.c(request, TrackedCallback(cu, callbacks))
    }

    override fun getServiceLocator(): ServiceLocator {
        return (value as ServiceLocator)
    }

    /**
     * Needs the instanceId/adFormat constructor. The list order is fixed: SDK, instance, format,
     * device, session.
     */
    fun collectParams(): ArrayList<Any> {
        val list = ArrayList<Any>()
        list.add(SdkParams())
        list.add(InstanceParams(this.value as String))
        list.add(FormatParams(this.data as AdFormatType))
        list.add(DeviceParams())
        list.add(SessionParams())
        return list
    }

    @Throws(JSONException::class)
    fun handleApiCall(
        s: String,
        sender: JsCallbackSender
    ) {
        // Expects a JSON object with functionName, functionParams, success and fail. Missing
        // strings read as empty, and missing params as null.
        val jsonObject = JSONObject(s)
        val jsonApiName = jsonObject.optString("functionName")
        val functionParams = jsonObject.optJSONObject("functionParams")

        val successCb = jsonObject.optString("success")
        val failureCb = jsonObject.optString("fail")

        // updateToken stores the params under "ctgp" and answers on the success callback. Any
        // exception is reported and answered on the fail callback.
        if ("updateToken" == jsonApiName) {
            val callbackKind = CallbackKind(22)

            try {
                SharedStore.putJson("ctgp", functionParams)
                sender.respond(true, successCb, callbackKind)
            } catch (exception: Exception) {
                ErrorTracker.instance.report(exception)
                LogCategory.INTERNAL.log(exception.toString())
                DebugLog.warn("u", "updateToken exception " + exception.message)
                sender.respond(false, failureCb, callbackKind)
            }
        } else {
            // Any other name is logged and gets no response.
            if ("getToken" != jsonApiName) {
                DebugLog.warn("u", "unhandled API request $s")
                return
            }
            try {
                val owner = (this.data as TokenRequestContext).owner
                val keys = TokenKeys.KEYS
                val context = ContextProvider.getInstance().getApplicationContext()
                val cbParameters = DeviceInfoCollector.shared.collect(context)
                // adunit_data is dropped before the fields are filtered to the token keys, so it
                // never reaches the response.
                cbParameters.remove("adunit_data")
                val cbObj = DataStore.getDataByKeys(cbParameters, keys)
                val md = cbObj.optJSONObject("md")

                JsonUtils.normalizeMetadata(md)

                // The normalized metadata is written back only when the filtered data had an md
                // object.
                if (md != null) {
                    cbObj.put("md", md)
                }

                val iterator = cbObj.keys()

                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val item = cbObj.get(key)

                    // Only string values are encoded; numbers, booleans and nested objects pass
                    // through unchanged.
                    if (item is String) {
                        var encodeString = ""
                        try {
                            // URLEncoder turns spaces into "+", and the replace makes them "%20",
                            // so "a b" becomes "a%20b". If encoding fails, the stored value is an
                            // empty string.
                            encodeString = URLEncoder.encode(item, "UTF-8").replace("+", "%20")
                        } catch (e: UnsupportedEncodingException) {
                            ErrorTracker.instance.report(e)
                        }

                        cbObj.put(key, encodeString)
                    }
                }

                sender.respondWithData(successCb, cbObj, true)
            } catch (e: Exception) {
                ErrorTracker.instance.report(e)
                val errorMessage = e.message
                val errorParam = JSONObject()

                try {
                    errorParam.put("fail", failureCb)
                } catch (exception1: Exception) {
                    ErrorTracker.instance.report(exception1)
                }

                try {
                    errorParam.put("data", errorMessage)
                } catch (exception1: Exception) {
                    ErrorTracker.instance.report(exception1)
                }

                // Failures bypass the sender and go straight to the host's target as JSON holding
                // the fail callback name and the exception message.
                JsBridge.send((sender.host as BridgeHost).target, errorParam.toString(), false, null, null)
            }
        }
    }

    fun setChinaCdn() {
        val chinaV2Config = ServerConfig.configJson

        // An empty or missing config leaves the stored value unchanged.
        if (TextUtils.isEmpty(chinaV2Config)) return

        try {
            // opt returns null when chinaCDN is absent, and that null is what gets stored.
            val chinaCdn = JSONObject(chinaV2Config).opt("chinaCDN")
            SharedStore.putValue("cncdn", chinaCdn)
        } catch (e: JSONException) {
            ErrorTracker.instance.report(e)
            LogCategory.INTERNAL.log(e.toString())
        }
    }

    /**
     * Drops both references. Methods that cast a slot to a non-null type then fail until the slots
     * are set again.
     */
    fun clear() {
        value = null
        data = null
    }

    fun createMarkerFile() {
        val markerName = value as String?

        try {
            val store = data as FileStore
            // The marker is created in the store's root directory. An existing file is not an
            // error because createNewFile just returns false; only IOException is logged.
            File(store.rootDir as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e)
        }
    }

    fun getInstallationFile(): File {
        // Double-checked lazy initialization: the unsynchronized check skips the lock once the
        // file is cached, and the second check under the lock stops two threads from resolving it
        // at once.
        if (value as File? == null) {
            synchronized(this) {
                if (value as File? == null) {
                    val fileName = "PersistedInstallation." + (data as AppInstance).persistenceKey() + ".json"
                    val app = data as AppInstance
                    app.ensureAlive()
                    val noBackupFilesDir = app.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, fileName)
                    // The no-backup path is cached before any migration, so later calls return it
                    // even when this call returns the backup file.
                    value = file

                    if (file.exists()) return value as File

                    val backupApp = data as AppInstance
                    backupApp.ensureAlive()
                    val filesDir = backupApp.context.filesDir
                    val backupFile = File(filesDir, fileName)

                    // An installation file left in filesDir is moved into noBackupFilesDir. If
                    // that move fails, this call alone falls back to the old location.
                    if (backupFile.exists() && !backupFile.renameTo(value as File)) {
                        Log.e(
                            "PersistedInstallation", "Unable to move the file from back up to non back up directory",
                            IOException("Unable to move the file from back up to non back up directory")
                        )
                        return backupFile
                    }
                }
            }
        }
        return value as File
    }

    fun getStringResource(s: String?): String? {
        val packageName = data as String?
        val resources = value as Resources
        val identifier = resources.getIdentifier(s, "string", packageName)
        // getIdentifier returns 0 for an unknown name, and that case returns null instead of
        // throwing.
        return if (identifier == 0) null else (resources.getString(identifier))
    }

    fun writeInstallation(entry: InstallationEntry) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("Fid", entry.fid)
            // Status is stored as its ordinal, which readInstallation maps back through
            // EnumInts.valuesOf(5).
            jsonObject.put("Status", EnumInts.ordinalOf(entry.status))
            jsonObject.put("AuthToken", entry.authToken)
            jsonObject.put("RefreshToken", entry.refreshToken)
            jsonObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            jsonObject.put("ExpiresInSecs", entry.expiresInSecs)
            jsonObject.put("FisError", entry.fisError)
            val app = data as AppInstance
            app.ensureAlive()

            // Writes to a temporary file in filesDir and then renames it onto the installation
            // path.
            val tempFile = File.createTempFile(
                "PersistedInstallation",
                "tmp",
                app.context.filesDir
            )
            val fileOutputStream = FileOutputStream(tempFile)
            fileOutputStream.write(jsonObject.toString().toByteArray(charset("UTF-8")))
            fileOutputStream.close()

            // A failed rename becomes an IOException, which the catch below swallows like every
            // JSON or IO error, so callers are never told the write failed.
            if (!tempFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
    }

    fun loadAd(
        s: String?,
        loadOptions: UnityAdsLoadOptions,
        listener: LoadCallback?,
        size: UnityBannerSize?
    ) {
        val mode = LazyMode.NONE
        // Mask 4 keeps the "load" source because bit 2 is clear and drops the configuration
        // because bit 4 is set. Initialization therefore starts only if no init job is active,
        // before the load is launched.
        up(this, (lazy(mode, ServiceLookup(this, 11)).value as GameIdProvider).getGameId(), "load", null, 4)
        val scope = DefaultServiceLocator.registry.resolve("load_scope", WorkScope::class) as WorkScope
        val scopeLazy = lazy(mode, ServiceLookup(this, 12))
        // The load runs as a coroutine in the registry's "load_scope", so loadAd returns before it
        // finishes.
        scope.launch(block = LoadTask(this, s, loadOptions, listener, size, scope, scopeLazy, null))
    }

    fun readInstallation(): InstallationEntry {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val jsonObject: JSONObject = try {
            // Reads the whole file in 16 KB chunks. A missing or malformed file yields an empty
            // object, so every field falls back to its default below.
            FileInputStream(getInstallationFile()).use { input ->
                var read = input.read(buffer, 0, 16384)
                while (read >= 0) {
                    stream.write(buffer, 0, read)
                    read = input.read(buffer, 0, 16384)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = jsonObject.optString("Fid", null)
        val status = jsonObject.optInt("Status", 0)
        val authToken = jsonObject.optString("AuthToken", null)
        val refreshToken = jsonObject.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = jsonObject.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = jsonObject.optLong("ExpiresInSecs", 0L)
        val fisError = jsonObject.optString("FisError", null)
        val defaultFlags = InstallationEntry.DEFAULT_FLAGS
        val setFirst = ((0 or 2) or 1).toByte()
        // The stored ordinal indexes the five EnumInts values. An empty file gives status 0.
        val registrationStatus = EnumInts.valuesOf(5)[status]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        // Both constants reduce to 3 because 0 or 2 or 1 is 3, and 3 or 2 or 1 is still 3. The
        // check therefore passes whenever registrationStatus is nonzero.
        val setFields = ((setFirst.toInt() or 2) or 1).toByte()
        if (setFields.toInt() == 3 && registrationStatus != 0) {
            return InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
        }
        val builder = StringBuilder()
        if (registrationStatus == 0) {
            builder.append(" registrationStatus")
        }
        if ((setFields.toInt() and 1) == 0) {
            builder.append(" expiresInSecs")
        }
        if ((setFields.toInt() and 2) == 0) {
            builder.append(" tokenCreationEpochInSecs")
        }
        throw IllegalStateException(TextJoin.prepend(builder, "Missing required properties:"))
    }

    fun run(workSpecId: WorkToken, code: Int) {
        val executor = data as TaskRunner
        // value must be the WorkProcessor and data the TaskRunner. The runner must also be a
        // TaskRunnerImpl for the cast below.
        val task = j90(value as WorkProcessor, workSpecId, false, code)
        (executor as TaskRunnerImpl).serialExecutor.execute(task)
    }

    @Synchronized
    fun getAdUnitMap(): Map<*, *> {
        // Under this object's lock, the first call copies the map in value and wraps it as
        // unmodifiable. Changes made to value later are not seen by callers.
        if (data as Map<*, *>? == null) {
            val source = value as HashMap<Any?, Any?>
            data = Collections.unmodifiableMap(HashMap(source))
        }
        return data as Map<*, *>
    }

    override fun then(task: Task<Bundle>): Any {
        val rpc = value as MessengerRpc
        val bundle = data as Bundle

        // A failed task is returned unchanged, so its error reaches the caller.
        if (!task.isSuccessful) return task

        val result = task.result
        // A reply holding "google.messenger" causes the stored bundle to be sent again over the
        // messenger. The outcome is chained through RESULT_CONTINUATION on the direct executor;
        // any other reply is passed through.
        return if (result != null && result.containsKey("google.messenger")) {
            rpc.sendBundle(bundle).onSuccessTask(DirectExecutors.DIRECT, Continuations.RESULT_CONTINUATION)
        } else task
    }

    override fun reportMediationError(error: AdErrorInfo) {
        try {
            // Logs the class name of the object in qr_2's field b, then reports the error to the
            // listener three times in order: i0 with the parcel, x4 with code and message, and N1
            // with code. A RemoteException from any of them is logged and stops the rest.
            val canonicalName = (data as qr_2).b.javaClass.canonicalName
            val code = error.code
            val message = error.message
            val domain = error.domain
            AdLog.info(
                canonicalName + "failed to load mediation ad: ErrorCode = " + code +
                        ". ErrorMessage = " + message +
                        ". ErrorDomain = " + domain
            )
            val listener = value as ir_2
            listener.i0(error.toParcel())
            listener.x4(code, message)
            listener.N1(code)
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    /**
     * putIfNotEmpty silently skips any empty field.
     */
    fun addAdFields(no: no0) {
        putIfNotEmpty("aai", no.w)
        putIfNotEmpty("request_id", no.n0)
        putIfNotEmpty("ad_format", no0.a(no.b))
    }

    // Unsupported value types are logged and then reported as a failed store.
    @Throws(IOException::class)
    fun storeValue(o1: Any?, s: String) {
        val value = this.value as String?
        val shared = data as SharedPreferences

        run stored@{
            val commit: Boolean
            // Only String, Long, Boolean and Int are written. Types such as Float or Double take
            // the unsupported path.
            if (o1 is String) {
                commit = shared.edit().putString(s, o1).commit()
            } else if (o1 is Long) {
                commit = shared.edit().putLong(s, o1).commit()
            } else if (o1 is Boolean) {
                commit = shared.edit().putBoolean(s, o1).commit()
            } else {
                if (o1 !is Int) {
                    Log.e(
                        "GpidLifecycleSPHandler",
                        "Unexpected object class " + o1!!.javaClass + " for app " + value
                    )
                    return@stored
                }
                commit = shared.edit().putInt(s, o1).commit()
            }
            if (commit) {
                return
            }
        }
        throw IOException("Failed to store $s for app $value")
    }

    fun putIfNotEmpty(
        key: String?,
        entry: String?
    ) {
        // ConcurrentHashMap rejects null keys and values, and this check keeps both out as well as
        // empty strings.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(entry)) {
            (value as ConcurrentHashMap<String, String>)[key!!] = entry!!
        }
    }

    fun scheduleRun() {
        // Needs the xc0 constructor. Posts wc0 variant 1 to the reporter's executor.
        val task = wc0(this, 1)
        (this.data as xc0).b.execute(task)
    }

    fun sendParams(): PingResult {
        val flag = al_2.Pf
        val booleanValue = ClientSettings.instance.flags.get(flag) as Boolean
        val success = PingResult.SUCCESS
        // When the al_2.Pf flag is set, the ping runs synchronously on this thread: the pinger's f
        // builds a URL from the map and its d sends it. When the flag is clear, the work is handed
        // to scheduleRun and success is reported at once.
        if (booleanValue) {
            val reporter = data as xc0
            val params = value as ConcurrentHashMap<*, *>
            val pinger = reporter.a
            // With no parameters nothing is sent, yet the result is still success.
            if (params.isEmpty()) {
                val logLevel = AdDebugLog.level
                AdLog.info("Empty paramMap.")
                return success
            }
            val url = pinger.f.a(params)
            AdDebugLog.verbose(url)
            return pinger.d.a(url, null)
        }
        scheduleRun()
        return success
    }

    override fun zza(e: Throwable?) {
        when (kind) {
            7 -> {
                val queue = this.data as AdLoaderQueue
                // Holding the queue's lock keeps the pending store and the load calls consistent
                // with other callbacks on the same queue.
                synchronized(queue) {
                    val pending = queue.pending as hi0
                    val request = value as no0
                    pending.c(request)
                    var next = (queue.pending as hi0).a()
                    // When the failed request has v0 set, every remaining pending request is
                    // loaded. Otherwise at most one more is started.
                    if (request.v0) {
                        while (next != null) {
                            queue.load(next)
                            next = (queue.pending as hi0).a()
                        }
                    } else if (next != null) {
                        queue.load(next)
                    }
                }
            }
            else -> {
                // The non-queue role forwards the source and the throwable, as a pair, to the
                // dispatcher's P1.
                val dispatcher = ((this.data as e50).f as fq0).c
                val source = value as cq0
                dispatcher.P1(ValuePair(source, e))
            }
        }
    }

    override fun zzb(o1: Any?) {
        when (kind) {
            7 -> {
                val queue = this.data as AdLoaderQueue
                val response = o1 as pi0
                synchronized(queue) {
                    (queue.pending as hi0).b(response, value as no0)
                    val next = (queue.pending as hi0).a()
                    if (next != null) {
                        queue.load(next)
                    }
                }
            }
            else -> {
                val dispatcher = ((this.data as e50).f as fq0).c
                val source = value as cq0
                // so0(1, source) is the success counterpart of the pair that zza sends.
                dispatcher.P1(so0(1, source))
            }
        }
    }

    companion object {
        /**
         * A shared instance slot, left for other code to set and read.
         */
        @JvmField
        var instance: AppHelper? = null

        // Bit 2 of mask selects the default source, bit 4 drops the configuration.
        @JvmStatic
        fun up(
            helper: AppHelper,
            gameId: String?,
            source: String?,
            configuration: InitializationConfiguration?,
            mask: Int
        ) {
            // A mask of 6 gives source "api" and no configuration. When bit 2 is clear, source
            // must be non-null or the !! throws.
            val resolvedSource: String = if ((mask and 2) != 0) "api" else source!!
            val initConfiguration: InitializationConfiguration? = if ((mask and 4) != 0) null else configuration

            synchronized(helper) {
                val startMark = MonotonicClock.now()
                // The helper's data must be null or the Job from an earlier launch. While that job
                // is active, this call does nothing.
                val job = helper.data as ScopedJob?
                if (job == null || !job.isActive) {
                    val mode = LazyMode.NONE
                    // When the gate refuses the game ID, Launcher.onInitSkipped runs and no job is
                    // stored, so a later call can try again.
                    if (!(lazy(mode, ServiceLookup(helper, 5)).value as InitGate).allows(gameId)) {
                        Launcher.onInitSkipped()
                        return
                    }
                    // Extras, the session's InitConfig and the log level are applied before the
                    // init task is launched, so the task can already read them.
                    if (initConfiguration != null) {
                        val sessionLazy = lazy(mode, ServiceLookup(helper, 8))
                        (lazy(mode, ServiceLookup(helper, 9)).value as ExtrasApplier)
                            .applyExtras(initConfiguration.extras, "init", null)
                        val sessionStore = sessionLazy.value as SessionStore
                        val config = InitConfig(
                            initConfiguration.gameId, initConfiguration.isTestModeEnabled,
                            initConfiguration.logLevel, initConfiguration.extras, initConfiguration.mediationInfo
                        )
                        (sessionStore as SessionStoreImpl).initConfig = config
                        val logSettings = lazy(mode, ServiceLookup(helper, 10)).value as LogSettings
                        val logLevel = initConfiguration.logLevel
                        // Each LogLevel maps to the LogLevelValue of the same name. Any other
                        // value throws.
                        val levelValue = when (logLevel) {
                            LogLevel.DISABLED -> LogLevelValue.DISABLED
                            LogLevel.ERROR -> LogLevelValue.ERROR
                            LogLevel.INFO -> LogLevelValue.INFO
                            LogLevel.DEBUG -> LogLevelValue.DEBUG
                            LogLevel.TRACE -> LogLevelValue.TRACE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        logSettings.level = levelValue
                    }
                    val firstLazy = lazy(mode, ServiceLookup(helper, 6))
                    val secondLazy = lazy(mode, ServiceLookup(helper, 7))
                    val scope = DefaultServiceLocator.registry.resolve("init_scope", WorkScope::class) as WorkScope
                    // The job is stored while the helper's lock is held, so a concurrent call
                    // waiting for the lock finds it active and returns.
                    helper.data = scope.launch(
                        block = InitializeTask(resolvedSource, startMark, scope, secondLazy, firstLazy, null)
                    )
                    return
                }
            }
        }

        @JvmStatic
        fun setFromPoint(target: AppHelper, point: PartialPoint) {
            // point.xyz must be an nt whose c, d and e are LongArrays, and target must come from
            // the PartialPoint constructor.
            val source = point.xyz as nt
            val dest = target.value as nt
            val destX = dest.c as LongArray
            val sourceX = source.c as LongArray
            val pointT = point.t as LongArray
            // Makes four yb1.R calls, each with a destination array first: dest c from source c
            // and point t, dest d from source d and source e, dest e from source e and point t,
            // and target.data from source c and source d.
            yb1.R(destX, sourceX, pointT)
            val destY = dest.d as LongArray
            val sourceY = source.d as LongArray
            val sourceZ = source.e as LongArray
            yb1.R(destY, sourceY, sourceZ)
            yb1.R(dest.e as LongArray, sourceZ, pointT)
            yb1.R(target.data as LongArray, sourceX, sourceY)
        }
    }
}
