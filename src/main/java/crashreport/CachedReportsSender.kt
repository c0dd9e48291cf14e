/*
 * Builds the JSON body of an ad auction request and wraps it in a request object aimed at one of
 * two URLs taken from the delegate settings. The body collects per-instance entries from bidder
 * data, instance names and network data, then copies session context fields through a fixed key
 * whitelist. Fields for the current ad format override the general context fields. The same
 * delegate also serves as a Tasks success continuation, which sends cached crash reports once app
 * settings arrive. The companion turns a Tenor response into a GifPage. Each path casts the
 * delegate to a different type, so a given instance only works for the path that matches what it
 * was built with.
 */
package crashreport

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.util.Log
import app.config.TimedAdConfig
import app.gif.GifDownloadState
import app.gif.GifPage
import app.gif.TenorResponse
import app.context.ContextProvider as TypedHolder
import app.state.StateHolder
import app.codec.ChunkEncoder
import ads.core.AdEventHandler
import ads.core.AuctionListener
import ads.core.DefaultNetworkData
import ads.core.DeviceMemory
import ads.core.IntegrationHelper
import ads.core.JsonUrlRequest
import ads.core.RequestParams
import ads.core.ServiceLocator
import ads.core.SessionInfoStore
import adstates.AdUnit
import adstates.AuctionEnricher
import adstates.AuctionRequest
import adstates.AuctionRequestParams
import adstates.BannerDimensions
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import state.BackButtonState
import java.net.URL

class CachedReportsSender
    constructor(@JvmField val delegate: Any?) : SuccessContinuation<Any?, Any?> {

    // The result's type depends on doFlag: it is a JsonUrlRequest when the flag is set and an
    // AuctionRequest otherwise. The flag also picks the URL. The delegate must be a RequestParams
    // here, or the cast near the end throws ClassCastException after the whole body has been
    // built.
    fun buildAuctionRequest(context: Context, auctionRequestParams: AuctionRequestParams, auctionListener: AuctionListener): AuctionRequest {
        val enricher = AuctionEnricher.instance
        val ad: AdUnit = auctionRequestParams.adUnit
        val dnerFlag: Boolean = auctionRequestParams.dner
        val bidderData: Map<String, Map<String, Any?>> = auctionRequestParams.bidderData
        val instanceNames: List<String> = auctionRequestParams.instanceNames
        val instances: List<DefaultNetworkData> = auctionRequestParams.instances
        val bannerDimensions: BannerDimensions? = auctionRequestParams.bannerDimensions
        val request = JSONObject()
        val instancesJson = JSONObject()
        var bidderJson: JSONObject
        // All three loops write into one instancesJson, and JSONObject.put replaces existing keys.
        // A name found both in bidderData and in instanceNames therefore ends up as the later
        // instp 1 entry, with no badt.
        for (label in bidderData.keys) {
            bidderJson = JSONObject()
            bidderJson.put("instp", 2)
            bidderJson.put("badt", JSONObject(bidderData[label] as MutableMap<*, *>))
            bidderJson.put("prfm", "")
            bidderJson.put("ts", 0)
            instancesJson.put(label, bidderJson)
        }
        var instanceJson: JSONObject
        for (next in instanceNames) {
            instanceJson = JSONObject()
            instanceJson.put("instp", 1)
            instanceJson.put("prfm", "")
            instancesJson.put(next, instanceJson)
        }
        // For network instances, badt and dlpl are added only when extras or bidder is non-empty,
        // so an instance with both empty carries just instp, prfm and ts.
        for (defaultNetworkData in instances) {
            instanceJson = JSONObject()
            instanceJson.put("instp", 1)
            if (!defaultNetworkData.extras.isEmpty()) {
                instanceJson.put("badt", JSONObject(defaultNetworkData.extras as MutableMap<*, *>))
            }
            instanceJson.put("prfm", "")
            instanceJson.put("ts", 0)
            if (!defaultNetworkData.bidder.isEmpty()) {
                instanceJson.put("dlpl", defaultNetworkData.bidder)
            }
            instancesJson.put(defaultNetworkData.name, instanceJson)
        }
        request.put("inst", instancesJson)
        // The eof and do keys are written only when their flags are true. When a flag is false the
        // key is absent rather than set to 0.
        if (auctionRequestParams.eof) {
            request.put("eof", 1)
        }
        if (auctionRequestParams.doFlag) {
            request.put("do", 1)
        }
        val appContext: Context = TypedHolder.getInstance().context
        val sharedServices = ServiceLocator.sharedServices
        val config = AdEventHandler.getConfig()
        // If memoryInfo is null, both availMem and lowM are passed to the store as null. Both keys
        // also appear in contextKeys below.
        val memoryInfo: ActivityManager.MemoryInfo? = DeviceMemory.memoryInfo(appContext)
        val availMem = if (memoryInfo == null) null else memoryInfo.availMem
        SessionInfoStore.store.c("availMem", availMem)
        val lowMemory = if (memoryInfo == null) null else memoryInfo.lowMemory
        SessionInfoStore.store.c("lowM", lowMemory)
        // The when is exhaustive over AdUnit and maps each value to 1 to 4. The later when maps
        // that number back to a format name, so BANNER gives 3 and then "BANNER", which is the key
        // looked up in adunit_data.
        val adUnitIndex = when (ad) {
            AdUnit.REWARDED_VIDEO -> 1
            AdUnit.INTERSTITIAL -> 2
            AdUnit.BANNER -> 3
            AdUnit.NATIVE_AD -> 4
        }
        // This list is a whitelist. Only snapshot keys named here reach ctdt, and a listed key
        // that is missing from the snapshot is skipped.
        val contextKeys = arrayOf(
            "tkv",
            "apm",
            "apor",
            "apv",
            "bat",
            "audt",
            "bid",
            "chrgt",
            "cncdn",
            "connt",
            "conntr",
            "apilvl",
            "scrnh",
            "dfs",
            "lang",
            "lcntry",
            "dt",
            "make",
            "model",
            "os",
            "osv",
            "osvf",
            "mem",
            "availMem",
            "lowM",
            "mThreshold",
            "osArch",
            "sscl",
            "vol",
            "scrnw",
            "tai",
            "imm",
            "instlr",
            "lnchr",
            "chrg",
            "lat",
            "tsu",
            "md",
            "medv",
            "ompv",
            "omv",
            "owp",
            "plugin",
            "plv",
            "plfv",
            "ptype",
            "rt",
            "sdcrd",
            "sdkv",
            "simop",
            "ua",
            "usid",
            "gaid",
            "apky",
            "auid",
            "idfi",
            "cnst",
            "gdprcnsts",
            "icc",
            "ltime",
            "lpm",
            "carrier",
            "mcc",
            "mnc",
            "sid",
            "tkgp",
            "tz",
            "tzoff",
            "vpn",
            "fs",
            "debug",
            "ctgp",
            "tca",
            "tcs",
            "asid",
            "mt",
            "infp",
            "eof",
            "do",
            "asel",
            "cte",
            "cmpid",
            "shf",
            "shcl",
            "ismao",
            "impctr",
            "networks",
            "inm",
        )
        val currentContext = TypedHolder.getInstance().context
        val adFormat = when (adUnitIndex) {
            1 -> "REWARDED_VIDEO"
            2 -> "INTERSTITIAL"
            3 -> "BANNER"
            4 -> "NATIVE_AD"
            else -> throw NullPointerException()
        }
        // adunit_data is removed from the snapshot, so it is never copied as a nested object. Its
        // entry for the current format is flattened in with putOpt and overrides top-level values.
        // For example, if the snapshot has vol 5 and adunit_data.BANNER.vol 7, a banner request
        // gets vol 7.
        val contextData = SessionInfoStore.store.snapshot(currentContext)
        val adUnitData = contextData.optJSONObject("adunit_data")
        contextData.remove("adunit_data")
        if (adUnitData != null && adUnitData.optJSONObject(
                adFormat
            ) != null
        ) {
            val processedAdUnit = adUnitData.getJSONObject(adFormat)
            val keys = processedAdUnit.keys()
            while (keys.hasNext()) {
                val string = keys.next()
                contextData.putOpt(string, processedAdUnit.opt(string))
            }
        }
        val cdtData = JSONObject()
        for (key in contextKeys) {
            if (contextData.has(key)) {
                cdtData.put(key, contextData.opt(key))
            }
        }
        // md is re-put only when it is a JSONObject. If md is absent or not an object, whatever
        // the whitelist copied stays unchanged.
        val mediationData = cdtData.optJSONObject("md")
        IntegrationHelper.joinListValues(mediationData)
        if (mediationData != null) {
            cdtData.put("md", mediationData)
        }
        enricher.enrich(cdtData, false)
        // sd is written after enrich, so the value from the params replaces any sd that enrichment
        // may have set.
        cdtData.put("sd", auctionRequestParams.sdValue)
        // 0x8000000 is ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC
        val cleartextPermitted =
            if (Build.VERSION.SDK_INT >= 28) NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted else TypedHolder.getInstance().context.applicationInfo.flags and 134217728 != 0
        cdtData.put("scr", BackButtonState.encode(if (cleartextPermitted) 1 else 2))
        request.put("ctdt", cdtData)
        if (bannerDimensions != null) {
            val bannerJson = JSONObject()
            bannerJson.put("bns", bannerDimensions.slot)
            bannerJson.put("bnw", bannerDimensions.width)
            bannerJson.put("bnh", bannerDimensions.height)
            request.put("bndt", bannerJson)
        }
        request.put("adu", ad.unitId)
        // The flag is inverted: dner true gives 1 xor 1 = 0, and false gives 1.
        request.put("dner", (if (dnerFlag) 1 else 0) xor 1)
        // infp is moved out of ctdt to the top level of the request. JSONObject.remove returns
        // null when the key is absent, so nothing is added in that case.
        val infp = cdtData.remove("infp")
        if (infp != null) {
            request.put("infp", infp)
        }
        val settings = this.delegate as RequestParams
        val doFlag = auctionRequestParams.doFlag
        // The URL constructor throws MalformedURLException if the chosen settings string is not a
        // valid URL.
        val urlString = if (doFlag) settings.label else settings.name
        return if (doFlag) JsonUrlRequest(
            auctionListener,
            URL(urlString),
            request,
            auctionRequestParams.dner,
            settings
        ) else AuctionRequest(
            auctionListener,
            URL(urlString),
            request,
            auctionRequestParams.dner,
            settings
        )
    }

    // Here the delegate must be a CrashlyticsComponent. Null settings log a warning and resolve to
    // a null result without sending anything. Otherwise the controller is told settings are ready
    // before the cached reports are sent on its worker's executor. trySetResult is used because it
    // does not throw if the completion was already set.
    override fun then(o: Any?): Task<Any?> {
        val appSettings = o as TimedAdConfig?
        val component = delegate as CrashlyticsComponent
        return if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null as Throwable?
            )
            Tasks.forResult(null as Any?)
        } else {
            val controller = component.controller as CrashlyticsController
            CrashlyticsController.onSettingsReady(controller)
            controller.reportSender.send(null, controller.worker.executor)
            controller.sendCompletion.trySetResult(null)
            Tasks.forResult(null as Any?)
        }
    }

    constructor(settings: RequestParams, sessionId: String) : this(settings)

    constructor() : this(StateHolder(0))

    /** The GIF request settings, made on first use. */
    val settings: ChunkEncoder by lazy { ChunkEncoder() }

    companion object {
        /**
         * A null response gives GifPage.EMPTY. Items that are null, or that lack tinyGif or gif,
         * are dropped, and each kept item stores tinyGif as its gif. For example, three results
         * with one missing tinyGif give a page of two entries. The page also keeps the response's
         * next value.
         */
        @JvmStatic
        fun filterEntries(d: TenorResponse?): GifPage =
            if (d == null) GifPage.EMPTY else GifPage(
                d.gifs.map { tenor ->
                    when {
                        tenor == null -> null
                        tenor.tinyGif == null -> null
                        tenor.gif == null -> null
                        else -> GifDownloadState().apply {
                            gif = tenor.tinyGif!!
                            loadFinished = false
                            file = null
                        }
                    }
                }.filterNotNull().toMutableList(),
                d.next,
                false
            )
    }
}
