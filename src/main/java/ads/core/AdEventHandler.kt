/*
 * Converts event records and event codes, routes ad load and display failures to a background
 * executor, and provides shared helpers for database access, device properties and ad teardown.
 * The int type chosen by each constructor decides which branch map runs: 4, 5, 15 and 16 convert a
 * parsed response or an event record, and any other type translates a numeric event code. The
 * failure callbacks log, wrap the error in an ErrorInfo and post a task only when the shared
 * default config is set. The companion holds two prebuilt handlers, a lock that serializes
 * database opens, and wrappers that schedule runnables on BackgroundExecutor.
 */
package ads.core

import ads.format.AdFormat2
import ads.core.AdInfo2
import adnetwork.AdNetworkBridge
import adstates.AuctionEnricher
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.config2.KeysetMultiHandler
import app.logging.ErrorInfo
import app.logging.LogTag
import com.google.android.gms.internal.ads.ku1
import ads.display.AdDisplayInfo
import executor.BackgroundExecutor
import executor.SafeRunnable
import app.context.ContextProvider as GlobalDataWriter
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/** Handler whose behaviour in [map] is selected by [type]. */
open class AdEventHandler(@JvmField val type: Int) :
    AdLifecycle,
    BooleanDisplayEvent,
    ActivityOwner,
    AdNetworkCallback {

    /**
     * Each secondary constructor passes one fixed type code to the primary constructor; this one
     * always gives type 20, whatever strings it receives.
     */
    constructor(encryptedResponse: String, descriptionKey: String) : this(20)

    constructor(providerOrder: JSONObject) : this(24) {
        // Builds one ProviderOrder per format from the entry under the format's kind, using an
        // empty JSONObject when that entry is missing.
        AdFormat2.values().associateWith { format ->
            ProviderOrder(providerOrder.optJSONObject(format.kind) ?: JSONObject())
        }
    }

    constructor(storage: DataStore) : this(14) {
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
    }

    constructor(other: AdEventHandler) : this(8)

    constructor(globalDataWriter: GlobalDataWriter) : this(29)

    constructor() : this(9) {
        val cappingService = DataStore(20)
        val deliveryHandler = DataStore(25)
    }

    /**
     * Only interstitial and rewarded formats read a load limit, parsed with toIntOrNull, so "3"
     * gives 3 while a missing or non-numeric value gives null; every other format reads nothing.
     */
    constructor(adFormat: AdFormat2) : this(19) {
        val adUnitsFactory = AdEventHandler(18)
        val epService = getConfig().getEpService()
        InstanceLimitType.values()
        ArrayList<Any>()
        when (adFormat) {
            AdFormat2.INTERSTITIAL ->
                epService.getSettings().optString("maxLoadedStaticInstancesInterstitial").toIntOrNull()
            AdFormat2.REWARDED ->
                epService.getSettings().optString("maxLoadedStaticInstancesRewarded").toIntOrNull()
            else -> Unit
        }
    }

    override fun map(input: Any): Any {
        return when (type) {
            // The input must be a String holding JSON; any other input throws ClassCastException,
            // and malformed text throws JSONException.
            4 -> AuctionEnricher.getAuctionDataFromResponse(JSONObject(input as String))

            5 -> {
                val event = input as AdInstanceEvent
                // Types 0 to 3 map to named event types, and any other value, such as 7 or -1,
                // falls back to LoadSuccess.
                val eventType =
                    when (event.type) {
                        0 -> InstanceEventType.ShowFailed
                        1 -> InstanceEventType.ShowSuccess
                        2 -> InstanceEventType.Destroyed
                        3 -> InstanceEventType.LoadRequest
                        else -> InstanceEventType.LoadSuccess
                    }
                val instance = event.instance
                // A null instance or null setting is replaced by "0", or by UnknownProvider for
                // the provider, so the event data never receives nulls.
                InstanceEventData(
                    eventType,
                    instance?.instanceId ?: "0",
                    instance?.settings?.name ?: "0",
                    instance?.settings?.subProviderId ?: "0",
                    instance?.provider ?: ProviderId.UnknownProvider,
                    instance?.instanceType() ?: "0",
                )
            }

            15 -> {
                val record = input as InstanceEventRecord
                EventSummary(record.eventType, record.provider, record.details)
            }

            16 -> {
                val record = input as RawEventRecord
                InstanceEventRecord(record.eventType, record.instanceId, record.provider, record.details)
            }

            else -> {
                // Translates an internal event code into its reported event id
                val eventCode = (input as Number).toInt()
                // For example, code 206 becomes 2503 and 101 becomes 82500; a code not listed,
                // such as 300, throws IllegalArgumentException. Non-integer numbers are truncated
                // first, so 206.7 is treated as 206.
                when (eventCode) {
                    206 -> 2503
                    207 -> 2504
                    401 -> 2201
                    410 -> 2211
                    411 -> 2212
                    101 -> 82500
                    102 -> 82510
                    103 -> 82301
                    104 -> 82300
                    105 -> 82002
                    109 -> 88002
                    110 -> 83004
                    111 -> 82302
                    112 -> 82076
                    113 -> 82077
                    201 -> 2002
                    202 -> 2003
                    203 -> 2200
                    204 -> 2300
                    403 -> 2203
                    404 -> 2005
                    405 -> 2210
                    406 -> 2006
                    407 -> 2204
                    408 -> 2507
                    else -> throw IllegalArgumentException("Unknown event code: $eventCode")
                }
            }
        }
    }

    override fun onAdDisplayFailed(
        error: KeysetMultiHandler,
        adInfo: AdInfo2,
    ) {
        LogTag.CALLBACK.logTraceMessage(
            "LevelPlayRewardedAdListener.onAdDisplayFailed() adInfo: $adInfo error: $error",
        )
        val callbackHandler = DefaultConfig.INSTANCE
        val errorInfo = ErrorInfo(error.errorCode(), error.errorMessage())
        val displayInfo = AdDisplayInfo(AdInfoAdapter(adInfo))

        // Without a config the failure is only logged and no task is posted.
        if (callbackHandler.config != null) {
            BackgroundExecutor.scheduleDelayed(
                PostedTask(3, callbackHandler, errorInfo, displayInfo),
            )
        }
    }

    /**
     * The key is removed from the caller's object before its type is checked, so it is gone even
     * when the cast fails or the list is empty. Only the first element is stored. A value that is
     * not an ArrayList, or whose first element is not a String, is reported and logged instead of
     * thrown.
     */
    fun handleMetaData(metaDataJson: JSONObject) {
        if (metaDataJson.has("google_water_mark")) {
            try {
                val watermark = metaDataJson.remove("google_water_mark") as ArrayList<*>

                if (watermark.isNotEmpty()) {
                    DataStore.setValue("google_water_mark", watermark[0] as String)
                    return
                }
            } catch (cce: ClassCastException) {
                ErrorReporter.reportError(cce)
                LogTag.INTERNAL.logWarning("got the following error ${cce.message}")
            }
        }
    }

    override fun onAdLoadFailed(error: KeysetMultiHandler) {
        LogTag.CALLBACK.logTraceMessage(
            "LevelPlayRewardedAdListener.onAdLoadFailed() error: $error",
        )
        val callbackHandler = DefaultConfig.INSTANCE
        val errorInfo = ErrorInfo(error.errorCode(), error.errorMessage())

        // As with display failures, the task is posted only when the default config is present.
        if (callbackHandler.config != null) {
            BackgroundExecutor.scheduleDelayed(
                ku1(callbackHandler, errorInfo, 17, false),
            )
        }
    }

    fun postToExecutor(runnable: Runnable) {
        // A SafeRunnable is scheduled as given, and any other runnable is first wrapped in a
        // BlockTask; both run with zero delay.
        val task = runnable as? SafeRunnable ?: BlockTask(1, runnable::run)
        BackgroundExecutor.scheduleDelayed(task, 0L)
    }

    companion object {
        /**
         * Types 1 and 3 have no branch of their own in map, so both shared instances translate
         * numeric event codes.
         */
        @JvmField
        val typeOneInstance = AdEventHandler(1)

        /**
         * All callers of getDatabase share this lock.
         */
        @JvmField
        val lock = Any()

        @JvmField
        val typeThreeInstance = AdEventHandler(3)

        /**
         * The helper is opened under the shared lock, so two threads never open or upgrade the
         * database through a helper at the same time.
         */
        @JvmStatic
        fun getDatabase(writable: Boolean, sqliteOpenHelper: SQLiteOpenHelper): SQLiteDatabase =
            synchronized(lock) {
                if (writable) sqliteOpenHelper.writableDatabase else sqliteOpenHelper.readableDatabase
            }

        @JvmStatic
        fun getDeviceProperties(keys: ArrayList<String>): JSONObject {
            val context: Context = GlobalDataWriter.getInstance().getContext()
            val properties = SessionInfoStore.store.snapshot(context)
            // The ad unit entry is dropped before filtering, so it is never returned even when it
            // is requested.
            properties.remove("adunit_data")
            return filterKeys(properties, keys.toTypedArray())
        }

        /** Copies only the given keys that are present in [source]. */
        @JvmStatic
        fun filterKeys(source: JSONObject, keys: Array<String>): JSONObject {
            // Keys missing from the source are skipped, so an empty key array or no matches gives
            // an empty object; a repeated key just writes the same value again.
            val result = JSONObject()
            for (key in keys) {
                if (source.has(key)) {
                    result.put(key, source.opt(key))
                }
            }
            return result
        }

        /**
         * Returns the first constant whose code matches, and NotSupported for any unmatched code.
         */
        @JvmStatic
        fun getSupportStatus(code: Int): SupportStatus =
            SupportStatus.values().firstOrNull { it.code == code } ?: SupportStatus.NotSupported

        @JvmStatic
        fun execute(runnable: Runnable) {
            BackgroundExecutor.scheduleNow(runnable)
        }

        @JvmStatic
        fun destroyAd(adInstance: AdRequest2) {
            try {
                // The initialization check and the destroy call run as one step under the bridge's
                // class lock. Any exception from either step is reported and logged, not rethrown.
                synchronized(AdNetworkBridge::class.java) {
                    AdNetworkBridge.checkInitialized()
                    AdNetworkBridge.adManager.destroyAd(adInstance)
                }
            } catch (exception: Exception) {
                ErrorReporter.reportError(exception)
                LogTag.ADAPTER_API.logAlways(
                    "destroy ad with identifier: ${adInstance.adUnitId} " +
                        "failed. error: ${exception.message}",
                )
            }
        }

        /**
         * postImmediately Runnable to executor thread not in a delay
         *
         * @param callback Runnable callback that should be executed
         */
        @JvmStatic
        fun postImmediately(callback: Runnable) {
            BackgroundExecutor.scheduleDelayed(callback, 0L)
        }

        /**
         * The shared value must be a ServiceLocator, otherwise the cast throws ClassCastException.
         */
        @JvmStatic
        fun getConfig(): ServiceLocator = ServiceLocator.sharedServices.value as ServiceLocator
    }
}
