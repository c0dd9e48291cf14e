/*
 * Collects assorted ad-mediation helpers behind one class whose only per-instance state is the
 * integer mode. Mode picks the behavior of the lifecycle callbacks: mode 5 turns onClose into a
 * dump of every thread's stack into AnrState and lets onComplete return, while every other mode
 * makes onComplete throw. The companion object holds stateless entry points. They build and send
 * error events, assemble the attribute map for an ad load, write or merge values into
 * SessionInfoStore, and map a ModuleInitOwner to a TaggedHolder. saveWatermark and getInstance
 * work through global singletons rather than instance fields.
 */
package ads.core

import adnetwork.AdNetworkBridge
import adstates.AuctionEnricher
import adstates.MetaDataStore
import android.content.Context
import anr.AnrState
import app.bridge.TaggedHolder
import app.logging.LogTag
import app.context.ContextProvider
import callbacks.CallbackSource
import com.google.android.gms.internal.ads.k70
import loading.LoadParams
import events.FeatureFlags
import callback.AdResult
import runnables.IndexedRunnable
import threading.MainThreadRunner
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every constructor ends up here, so mode is fixed once at construction and read later by onClose
 * and onComplete.
 */
class AdsHelper(@JvmField val mode: Int, boolean: Boolean) : ResultListener, AdEventListener, ResultCallback, ActivityOwner, CallbackSource {

    constructor(adData: k70, mode: Int) : this(mode, false)

    constructor(sdkVersion: ArrayList<*>, networkSdkVersion: ArrayList<*>) : this(19, false)

    constructor(providerOrder: JSONArray) : this(24, false) {
        MediationUtils.jsonArrayToList(providerOrder)
    }

    constructor(currentTimeProvider: ActivityOwner, serviceDataRepository: DataRepository) : this(16, false) {
        LinkedHashMap<String, Any>()
    }

    /**
     * Whatever the when branch builds, this instance keeps the mode passed in; the branch only
     * constructs helper objects.
     */
    constructor(mode: Int) : this(mode, false) {
        when (mode) {
            20 -> {
                val timeProvider = DataRepository(7)
                val context: Context = ContextProvider.getInstance().getApplicationContext()
                // Pacing and capping storage each go through the (Context, String) constructor
                // with their own base name, and each of those instances gets mode 11.
                val pacingStorage = AdsHelper(context, "pacing_service")
                val pacingRepository = PacingRepository(pacingStorage)
                val cappingContext: Context = ContextProvider.getInstance().getApplicationContext()
                val cappingStorage = AdsHelper(cappingContext, "capping_service")
                val showCountRepository = DataRepository(cappingStorage)
                LinkedHashMap<String, Any>()
                AdsHelper(timeProvider, showCountRepository)
            }

            25 -> ConcurrentHashMap<String, Any>()
            27 -> AdsHelper(29, false)
            else -> AdsHelper(17, false)
        }
    }

    constructor(context: Context, baseName: String) : this(11, false) {
        AdsHelper(29, false)
    }

    private fun noOp() {}

    private fun idle() {}

    private fun skip() {}

    override fun onClose() {
        when (mode) {
            4 -> {}

            // Mode 5 snapshots all live threads through Thread.getAllStackTraces and renders them
            // as text for the ANR state.
            5->{
                // Collects the stack traces of all live threads
                val stackTraces = Thread.getAllStackTraces()
                val stringBuilder = StringBuilder(128)
                stackTraces.keys.forEach { thread: Thread ->
                    val stackTrace = thread.stackTrace
                    // Threads with a null or empty stack are skipped entirely. Each printed frame
                    // is followed by the thread state, e.g. "Foo.bar(Foo.kt:10) RUNNABLE".
                    if (stackTrace != null && stackTrace.isNotEmpty()) {
                        stringBuilder.append("*** Thread Name ")
                        stringBuilder.append(thread.name)
                        stringBuilder.append(" Thread ID ")
                        stringBuilder.append(thread.id)
                        stringBuilder.append(" (")
                        stringBuilder.append(thread.state.toString())
                        stringBuilder.append(") ***\n")
                        stackTrace.forEach { str ->
                            stringBuilder.append(str.toString())
                            stringBuilder.append(" ")
                            stringBuilder.append(thread.state.toString())
                            stringBuilder.append("\n")
                        }
                    }
                }
                // Each mode-5 call replaces the previous dump rather than appending to it.
                AnrState.stackTraces = stringBuilder.toString()
            }

            else -> return
        }
    }

    /**
     * Only mode 5 returns normally; any other mode throws, so callers must route this only to
     * mode-5 instances unless they expect the exception.
     */
    override fun onComplete() {
        when (mode) {
            5 -> return

            else -> throw RuntimeException(
                "ANRHandler has given up"
            )
        }
    }

    /**
     * The observer is not registered inline: it is wrapped in IndexedRunnable(22, observer) and
     * handed to MainThreadRunner.runDelayed with a zero delay.
     */
    override fun addLifecycleObserver(observer: AppLifecycleObserver) {
            LogTag.INTERNAL.logInfo("Adding lifecycle event observer")
            MainThreadRunner.runDelayed(IndexedRunnable(22, observer), 0L)
    }

    override fun onResult(callback: AdResult) {
        // Nothing to do
    }

    /**
     * Lazy creation with double-checked locking: a fast unsynchronized read, then a second read
     * inside synchronized(this) before creating InitRequestContinuation(1) and publishing it.
     */
    fun getInstance(): InitRequestContinuation {
        val current = InitRequestContinuation.instance
        if (current == null) {
            return synchronized(this) {
                InitRequestContinuation.instance
                    ?: InitRequestContinuation(1).also { InitRequestContinuation.instance = it }
            }
        }
        return current
    }

    /**
     * These shared instances are created when the companion initializes, each carrying only its
     * mode.
     */
    companion object {
        @JvmField
        val MODE_ONE = AdsHelper(1, false)
        @JvmField
        val MODE_TWO = AdsHelper(2, false)
        @JvmField
        val MODE_FOUR = AdsHelper(4, false)

        @JvmStatic
        fun sendErrorEvent(eventType: InstanceType, dsp: Int?, error: String?) {
            val errorObject: JSONObject = FeatureFlags.buildBaseData(1, false, false)
            dsp?.let { e ->
                errorObject.put("errorCode", e)

                // MetaDataStore entries go in first and RuntimeMetaData entries second, so on a
                // duplicate key the runtime value wins.
                val userAttackerMap: MutableMap<String, Any> = ConcurrentHashMap<String, Any>()
                userAttackerMap.putAll(MetaDataStore.instance.entries)
                val bootCtrl = RuntimeMetaData.getInstance()
                userAttackerMap.putAll(bootCtrl.entries as ConcurrentHashMap<String, Any>)

                var testSuite: JSONArray? = null
                // test suite
                if (userAttackerMap.containsKey("is_test_suite")) {
                    // The stored value must be a Collection or null for this cast; it is copied
                    // into a JSONArray under the same key.
                    testSuite = JSONArray(
                        userAttackerMap["is_test_suite"] as Collection<Any?>?
                    )
                }
                testSuite?.let { ts -> errorObject.put("is_test_suite", ts) }
            }

            error?.let { reason -> errorObject.put("reason", reason) }
            ServiceLocator.getSharedServices().getEventTracker().enqueueAndSend(EventRecord(eventType.id, errorObject))
        }

        @JvmStatic
        fun reportAdLoad(adInstance: AdRequest2, loadParams: LoadParams) {
            val extraAttributes = HashMap<String, String>()

            extraAttributes["isOneFlow"] = loadParams.oneFlow.toString()
            extraAttributes["isMultipleAdObjects"] = java.lang.Boolean.toString(true)

            val adInfoStore = ServiceLocator.getSharedServices().getEvents()
            val lock = adInfoStore.lock
            // The ad values are copied to a list while holding the store's read lock, so the JSON
            // is built from a stable snapshot after release.
            lock.readLock().lock()
            val adInfoList: List<Any?>? = adInfoStore.ads.values.toList()
            lock.readLock().unlock()
            val adsInternalInfo = if (adInfoList != null) {
                JSONObject().put("success", true).put("data", adInfoList).toString()
            } else {
                JSONObject().put("success", false).put("error", "Failed to get ad internal info").toString()
            }
            extraAttributes["adsInternalInfo"] = adsInternalInfo

            // loadParams.adData must be a DemandSource or this cast throws. The server data's
            // toString() is used as the key for both auction lookups.
            val serverData = (loadParams.adData as DemandSource).serverData
            if (serverData != null) {
                val auctionId = serverData.toString()
                val adm: String = AuctionEnricher.getAdmFromServerData(auctionId)
                extraAttributes["adm"] = adm
                val auctionInfo: HashMap<String, String> = AuctionEnricher.getAuctionResponseServerDataParams(auctionId)
                // Auction parameters are merged last, so any key they share with the entries above
                // replaces the earlier value.
                extraAttributes.putAll(auctionInfo)
            }

            AdNetworkBridge.loadAd(adInstance, extraAttributes)
        }

        @JvmStatic
        fun putAllValues(values: HashMap<String, Any?>) {
            val store = SessionInfoStore.store
            try {
                for (key in values.keys) {
                    if (values.containsKey(key)) {
                        store.c(key, values[key])
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
                LogTag.INTERNAL.logError(e.toString(), e)
            }
        }

        @JvmStatic
        fun mergeJsonObject(key: String?, objectValue: JSONObject?
                           ) {
            val store = SessionInfoStore.store
            if (objectValue == null) {
                return
            }
            try {
                // ConcurrentHashMap.get rejects a null key with NullPointerException, which lands
                // in the catch below and is reported instead of propagated.
                val current = (store.c as ConcurrentHashMap<String?, Any?>)[key]
                if (current !is JSONObject) {
                    store.c(key, objectValue)
                    return
                }
                val keys = objectValue.keys()
                while (keys.hasNext()) {
                    val name = keys.next()
                    current.putOpt(name, objectValue.opt(name))
                }
                store.c(key, current)
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
                LogTag.INTERNAL.logError(e.toString(), e)
            }
        }

        @JvmStatic
        fun putDebugValue(key: String, value: Any?) {
            SessionInfoStore.store.c(key, value)
        }

        @JvmStatic
        fun createSharedPreferences(
            context: Context,
            uid: ModuleInitOwner
        ): TaggedHolder? {
            return when (uid) {
                ModuleInitOwner.IRON_SOURCE -> TaggedHolder(
                    context,
                    "supersonic_shared_preferen"
                )

            ModuleInitOwner.NONE -> null
                ModuleInitOwner.UNITY_ADS -> TaggedHolder(
                    context,
                    "unityads-installinfo"
                )

            ModuleInitOwner.AD_MOB -> TaggedHolder(
                    context,
                    "unity3d_shrd_pref"
                )
            }
        }
    }
    /**
     * Does nothing when no application context is available. The long is stored as a string, and
     * apply() commits the edit asynchronously.
     */
    fun saveWatermark(watermark: Long) {
        val context = ContextProvider.getInstance().getApplicationContext() ?: return
        val watermarkString = watermark.toString()

        val editor = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).edit()
        editor.putString("anr_reporter_watermark", watermarkString)
        editor.apply()
    }
}
