/*
 * Packs many unrelated behaviours into one class that is chosen by the integer type and two
 * untyped slots, primary and secondary. Each constructor fixes type and fills the slots, and each
 * method casts the slots back to the types it expects, so a method called on an instance built by
 * a different constructor can fail with a ClassCastException. Keyset instances come from
 * fromKeyset or generateNew; toKeyset re-serializes them, getPrimitive validates them and toString
 * summarises them. Other paths decode auction responses into error-coded results, answer OMID
 * calls from a web page, look up transport backends, cache request managers, retry trigger
 * registration and cache downloaded settings.
 */
package app.config2

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.WindowInsetsAnimation
import android.webkit.WebView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.ag1
import com.google.android.gms.internal.ads.aw1
import com.google.android.gms.internal.ads.az
import com.google.android.gms.internal.ads.bb1
import com.google.android.gms.internal.ads.bw1
import com.google.android.gms.internal.ads.c70
import com.google.android.gms.internal.ads.c71
import com.google.android.gms.internal.ads.ck1
import com.google.android.gms.internal.ads.ct1
import com.google.android.gms.internal.ads.cu1
import com.google.android.gms.internal.ads.d81
import com.google.android.gms.internal.ads.ec1
import com.google.android.gms.internal.ads.ef_2
import com.google.android.gms.internal.ads.ej0
import com.google.android.gms.internal.ads.f81
import com.google.android.gms.internal.ads.g81
import com.google.android.gms.internal.ads.gg1
import com.google.android.gms.internal.ads.gs0
import com.google.android.gms.internal.ads.h81
import com.google.android.gms.internal.ads.hg1
import com.google.android.gms.internal.ads.il1
import com.google.android.gms.internal.ads.iq1
import com.google.android.gms.internal.ads.ir_2
import com.google.android.gms.internal.ads.iv1
import com.google.android.gms.internal.ads.j20
import com.google.android.gms.internal.ads.jb1
import com.google.android.gms.internal.ads.je1
import com.google.android.gms.internal.ads.jo_2
import com.google.android.gms.internal.ads.k81
import com.google.android.gms.internal.ads.kg1
import com.google.android.gms.internal.ads.ky
import com.google.android.gms.internal.ads.l81
import com.google.android.gms.internal.ads.lg1
import com.google.android.gms.internal.ads.m81
import com.google.android.gms.internal.ads.o6_2
import com.google.android.gms.internal.ads.ob0
import com.google.android.gms.internal.ads.oi
import com.google.android.gms.internal.ads.ow
import com.google.android.gms.internal.ads.oy
import com.google.android.gms.internal.ads.qr_2
import com.google.android.gms.internal.ads.rd1
import com.google.android.gms.internal.ads.rh0
import com.google.android.gms.internal.ads.rv1
import com.google.android.gms.internal.ads.sc1
import com.google.android.gms.internal.ads.so0
import com.google.android.gms.internal.ads.ss0
import com.google.android.gms.internal.ads.t30
import com.google.android.gms.internal.ads.uc1
import com.google.android.gms.internal.ads.vl1
import com.google.android.gms.internal.ads.wb1
import com.google.android.gms.internal.ads.wc1
import com.google.android.gms.internal.ads.wg0
import com.google.android.gms.internal.ads.wh1
import com.google.android.gms.internal.ads.yb1
import com.google.android.gms.internal.ads.yc1
import com.google.android.gms.internal.ads.yh1
import com.google.android.gms.internal.ads.z30
import com.google.android.gms.internal.ads.zb1
import com.google.android.gms.internal.ads.zo
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.iab.omid.library.ironsrc.Omid
import com.smaato.sdk.ng.views.shape.path.parser.AdWaterfall

import java.io.FileWriter
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.spec.ECPoint
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

import adapters.AdapterConfig
import app.ads.ProviderName
import adsapi.AdError
import connection.ConnectionFailedListener
import inject.Factory
import inject.Provider
import dispatch.ContextHolder
import app.logging.ErrorInfo
import androidx.core.graphics.Insets
import holders.LifecycleListener
import measurement.MeasurementHost
import measurement.MeasurementService
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import holders.LifecycleWrapper
import holders.ListBuilder
import imaging.Threads
import inject.Source
import ads4.Closeables
import logging.Logger
import adutil.AdLog
import media.CryptoPatterns
import mediation.MediationLoadCallback
import repository.RepositoryScope
import ads.core.AdConfigurations
import sdk.AdType
import sdk.AdapterSettings
import sdk.AuctionCrypto
import sdk.AuctionResult
import sdk.ChildTreeNode
import ads.core.DemandSource
import reporting.ErrorReporter
import ads.core.IntegrationHelper
import sdk.JsBridge
import sdk.LoadException
import app.mediation.MediationSettings
import sdk.ProviderConfig
import sdk.ServerData
import sdk.ServerResponse
import sdk.SettingsCache
import sdk.WaterfallEntry
import service.ServiceClient
import service.ServiceRepository
import service.ServiceSettings
import service.ServiceStore
import settings.SettingsRequest
import persistence.EventStore
import storage.StoreConfig
import storage.StoreSchema
import tasks.Workers
import transport.TransportFactory
import util.ParamBundle
import util.SettingsCallable

/**
 * Implements several interfaces at once, so which overrides make sense depends on the constructor
 * that built the instance; get, zzb, zza and toString branch on type for that reason.
 */
class KeysetMultiHandler : Factory, SuccessContinuation<Void, Void>, MediationLoadCallback,
    ConnectionFailedListener, rd1, c71, wg0, aw1, TransportFactory, AdapterSettings {

    /**
     * Set either from the caller or to a fixed value by the constructor, for example 24 for the
     * auction constructor and 13 for the keyset constructor; get, zzb, zza and toString read it to
     * pick a branch.
     */
    @JvmField val type: Int
    /**
     * What the slot holds depends on the constructor: the key entry list for type 13, the
     * encrypted response for type 24, or a map of request managers for type 20. getBackend also
     * writes secondary to cache its backend map.
     */
    @JvmField var primary: Any?
    @JvmField var secondary: Any?

    constructor(type: Int) {
        // Type 14 leaves both slots null. Any other value creates one gs0(1) object, stores it in
        // primary and passes the same object to so0 for secondary, so both slots refer to it.
        this.type = type
        when (type) {
            14 -> {
                primary = null
                secondary = null
            }
            else -> {
                val pool = gs0(1)
                primary = pool
                secondary = so0(3, pool)
            }
        }
    }

    /**
     * The parameter order differs from the field order: the second argument lands in primary and
     * the first in secondary.
     */
    constructor(type: Int, secondary: Any?, primary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The Boolean only separates this overload from the Int-first one and is never stored.
     */
    constructor(primary: Any?, secondary: Any?, type: Int, ignored: Boolean) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Type 8 keeps the callback in primary and the tracker in secondary; zzb and zza rely on this
     * layout. The tracker is checked for null before it is stored.
     */
    constructor(tracker: z30, callback: jo_2) {
        type = 8
        primary = callback
        Objects.requireNonNull(tracker)
        secondary = tracker
    }

    /**
     * Type 9 only checks owner for null and does not keep it; zzb later passes the name and
     * listener to the az it receives.
     */
    constructor(owner: ob0, name: String, listener: zo) {
        type = 9
        primary = name
        secondary = listener
        Objects.requireNonNull(owner)
    }

    /**
     * Type 27 backs getTimeoutMillis, getAdSourceName, getAdType and isEnabled, which read these
     * two values.
     */
    constructor(adapterConfig: ej0, adFormatConfigurations: AdConfigurations) {
        type = 27
        primary = adapterConfig
        secondary = adFormatConfigurations
    }

    /**
     * Type 15 builds a new SparseArray sized to flags.a. For each position i it takes the key
     * flags.a(i) and copies the renderer stored under that key, so secondary holds only the
     * renderers for the flags present. If a key has no renderer, the cast to ct1 fails.
     */
    constructor(flags: cu1, renderers: SparseArray<*>) {
        type = 15
        primary = flags
        val present = flags.a
        val selected = SparseArray<ct1>(present.size())
        for (i in 0 until present.size()) {
            val key = flags.a(i)
            val renderer = renderers.get(key) as ct1
            selected.append(key, renderer)
        }
        secondary = selected
    }

    /**
     * Type 24 feeds decodeAuction: the encrypted response goes in primary and the ProviderName
     * used to find the requested waterfall entry goes in secondary.
     */
    constructor(encryptedAuctionResponse: String, providerName: ProviderName) {
        type = 24
        primary = encryptedAuctionResponse
        secondary = providerName
    }

    /**
     * Type 13 stores the entries in primary and the annotations in secondary. The checks below run
     * only when the flag the messages call validateKeysetsOnParsing is set. A repeated id throws,
     * for example ids 5, 7, 5 fail on the third entry. A list with no entry marked primary also
     * throws.
     */
    @Throws(GeneralSecurityException::class)
    constructor(annotations: Map<*, *>, entries: List<*>) {
        type = 13
        primary = entries
        secondary = annotations
        if (bb1.a.a.get()) {
            val ids = HashSet<Int>()
            var hasPrimary = false
            for (entry in entries as List<h81>) {
                val id = entry.c
                if (ids.contains(id)) {
                    throw GeneralSecurityException(
                        "KeyID $id is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing."
                    )
                }
                ids.add(id)
                // hasPrimary can only turn true, so one primary entry anywhere in the list is
                // enough to pass this check.
                hasPrimary = hasPrimary or entry.d
            }
            if (!hasPrimary) {
                throw GeneralSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.")
            }
        }
    }

    /**
     * Type 25 feeds getControllerUrl: the application config goes in primary and the EP service in
     * secondary.
     */
    constructor(applicationConfig: JSONObject, epService: ads.core.GifLongClickListener) {
        type = 25
        primary = applicationConfig
        secondary = epService
    }

    /**
     * Type 21 does not store adId. The code and message are wrapped in an ErrorInfo that
     * errorCode, errorMessage and toString read.
     */
    constructor(adId: String, adUnitId: String, errorCode: Int, errorMessage: String) {
        type = 21
        primary = ErrorInfo(errorCode, errorMessage)
        secondary = adUnitId
    }

    /**
     * Type 20 starts with an empty map in primary; getOrCreate fills it with one RequestManager
     * per Lifecycle.
     */
    constructor(factory: RequestManagerFactory) {
        type = 20
        primary = HashMap<Any, Any>()
        secondary = factory
    }

    /**
     * Type 28 pairs the context with a new IntegrationHelper for handleOmidCall. Other types keep
     * only the context and leave secondary null, which getBackend treats as a backend map not
     * loaded yet.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            28 -> {
                primary = context
                secondary = IntegrationHelper()
            }
            else -> {
                secondary = null
                primary = context
            }
        }
    }

    /**
     * Type 23 keeps the codec crypto info in primary and the object returned by
     * CryptoPatterns.create() in secondary.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        type = 23
        primary = cryptoInfo
        secondary = CryptoPatterns.create()
    }

    /**
     * Type 29 converts both animation bounds to compat Insets so that toString can print them.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        type = 29
        primary = Insets.toCompatInsets(bounds.lowerBound)
        secondary = Insets.toCompatInsets(bounds.upperBound)
    }

    // Decrypts the auction response and checks it against the requested provider.
    fun decodeAuction(): Result<AuctionResult> {
        // The same mediation key is used both for the ServerResponse and for decrypting the
        // response below.
        val mediationKey: String = MediationSettings.instance.getMediationKey()
        val encryptedResponse = primary as String
        ServerResponse(encryptedResponse, mediationKey)
        // Any exception in this block is captured rather than thrown. An empty decryption result
        // becomes an IllegalArgumentException, which maps to code 7102 below. Any other failure,
        // such as text that is not valid JSON, maps to 7105.
        val decoded = runCatching {
            val decrypted = AuctionCrypto.decrypt(mediationKey, encryptedResponse)
            if (decrypted.isEmpty()) {
                throw IllegalArgumentException("Decryption failed")
            }
            JSONObject(decrypted)
        }
        val error = decoded.exceptionOrNull()
        if (error == null) {
            val auctionData = decoded.getOrThrow()
            val instanceId = (secondary as ProviderName).value()
            // A missing settings object is replaced by an empty one, so the later optJSONObject
            // calls return null instead of failing.
            val settings = auctionData.optJSONObject("settings") ?: JSONObject()
            // optString returns an empty string, not null, when auctionId is absent; the 7106
            // check below treats that empty string as missing.
            val auctionId: String? = auctionData.optString("auctionId")
            val entries = ArrayList<WaterfallEntry>()
            val armData = settings.optJSONObject("armData")
            val waterfall = auctionData.optJSONArray("waterfall")
            if (waterfall != null) {
                val parsed = ArrayList<WaterfallEntry>()
                // Each element keeps its original array index even when earlier elements are
                // dropped as invalid. For example, if element 1 fails isValid, elements 0 and 2
                // survive with indices 0 and 2.
                for (index in 0 until waterfall.length()) {
                    val entry = WaterfallEntry(index, waterfall.getJSONObject(index), armData)
                    if (entry.isValid) {
                        parsed.add(entry)
                    }
                }
                entries.addAll(parsed)
            }
            var serverData: ServerData? = null
            val waterfallGroup = AdWaterfall(entries, 2)
            val settingsEntry = WaterfallEntry(settings)
            val genericParams = settings.optJSONObject("genericParams")
            settings.optJSONObject("configurations")
            // The provider config and the server data both come from the waterfall entry whose
            // adapter matches the requested instance id. Each stays null when no entry matches.
            val providerEntry = waterfallGroup.findAdapter(instanceId)
            val providerConfig: ProviderConfig?
            if (providerEntry != null) {
                providerConfig = ProviderConfig(9)
                providerConfig.providerName = providerEntry.providerName
                providerConfig.adapterData = providerEntry.adapterData
                providerConfig.instanceData = providerEntry.instanceData
            } else {
                providerConfig = null
            }
            val serverEntry = waterfallGroup.findAdapter(instanceId)
            if (serverEntry != null) {
                serverData = ServerData(serverEntry.serverData)
            }
            // The result is built before the checks but returned only if every check passes. The
            // checks run in a fixed order, so the first failure sets the code: 7106 for a missing
            // auction id, 7104 for an empty waterfall, 7107 for no entry for the provider, and
            // 7103 for empty server data.
            val auctionResult = AuctionResult(auctionId, waterfallGroup, settingsEntry, genericParams, providerConfig, serverData)
            if (auctionId.isNullOrEmpty()) {
                return Result.failure(LoadException(ErrorInfo(7106, "Loading failed due to missing auction ID.")))
            }
            // entries holds only the elements that passed isValid, so a waterfall in which every
            // element fails also gives 7104.
            if (entries.isEmpty()) {
                return Result.failure(LoadException(ErrorInfo(7104, "Loading failed due to empty waterfall.")))
            }
            val requested = waterfallGroup.findAdapter(instanceId)
                ?: return Result.failure(
                    LoadException(ErrorInfo(7107, "Loading failed due to no configuration for requested network."))
                )
            val requestedData = requested.serverData
            if (requestedData.isNullOrEmpty()) {
                return Result.failure(LoadException(ErrorInfo(7103, "Loading failed due to empty server data.")))
            }
            return Result.success(auctionResult)
        }
        // Only failures from decryption or JSON parsing reach this point; each is reported before
        // it is mapped to a load error.
        ErrorReporter.instance.report(error)
        if (error is IllegalArgumentException) {
            return Result.failure(LoadException(ErrorInfo(7102, "Loading failed due to ADM decryption failure.")))
        }
        return Result.failure(LoadException(ErrorInfo(7105, "Loading failed due to invalid ADM JSON.")))
    }

    /**
     * bidderLimit is treated as seconds, so a limit of 5 gives 5000 milliseconds.
     */
    override fun getTimeoutMillis(): Long {
        val adFormatConfigurations = secondary as AdConfigurations
        return TimeUnit.SECONDS.toMillis(adFormatConfigurations.bidderLimit.toLong())
    }

    fun getControllerUrl(): String {
        // The EP service's controllerUrl wins when it is not blank. Otherwise the application
        // config is used, and if that is blank too the result is an empty string.
        var url = (secondary as ads.core.GifLongClickListener).settings.optString("controllerUrl", "")
            .takeIf { it.isNotBlank() }
        if (url == null) {
            url = (primary as JSONObject).optString("controllerUrl").takeIf { !it.isNullOrBlank() } ?: ""
        }
        return url
    }

    /**
     * Parses a JSON call from the web layer and runs the named OMID function on the
     * IntegrationHelper in secondary. JSONObject(args) runs outside the try, so args that are not
     * JSON throw to the caller. After that, every path answers through webView: success with the
     * success callback name, or failure with the fail name and errMsg added.
     */
    fun handleOmidCall(args: String, webView: JsBridge) {
        val json = JSONObject(args)
        val adFunction = json.optString("omidFunction")
        val params = json.optJSONObject("omidParams")
        val success = json.optString("success")
        val fail = json.optString("fail")

        // Resolve adViewId from params (if present)
        val adViewId = params?.optString("adViewId", "")?.takeIf { it.isNotEmpty() }

        // activate and getOmidData replace this bundle with the helper's data; the other functions
        // send back the bundle holding only adViewId.
        var bundle = ParamBundle(22)
        if (!TextUtils.isEmpty(adViewId)) {
            bundle.put("adViewId", adViewId)
        }

        try {
            when (adFunction) {
                "activate" -> {
                    val integration = secondary as IntegrationHelper
                    val context = primary as Context
                    // The activated flag makes repeated activate calls skip Omid.activate while
                    // still returning the OMID data.
                    if (!integration.activated) {
                        Omid.activate(context)
                        integration.activated = true
                    }
                    bundle = (secondary as IntegrationHelper).getDeclaredMethodSafe()
                    webView.sendResult(true, success, bundle)
                }

                "getOmidData" -> {
                    bundle = (secondary as IntegrationHelper).getDeclaredMethodSafe()
                    webView.sendResult(true, success, bundle)
                }

                "finishSession" -> {
                    val integration = secondary as IntegrationHelper
                    // finishSession needs prior activation and a session stored under the
                    // adViewId. The session is removed after it finishes, so a second finish with
                    // the same id fails with 'has not started'.
                    if (!integration.activated) throw IllegalStateException("OMID has not been activated")
                    if (params == null) throw IllegalStateException("OMID Session has not started")

                    // When adViewId is missing, optString gives an empty string and the session
                    // lookup uses that empty key.
                    val id = params.optString("adViewId")
                    val adSessions = integration.sessions
                    val adSession = adSessions[id] ?: throw IllegalStateException("OMID Session has not started")

                    adSession.finish()
                    adSessions.remove(id)
                    webView.sendResult(true, success, bundle)
                }

                "impressionOccurred" -> {
                    (secondary as IntegrationHelper).reportImpression(params)
                    webView.sendResult(true, success, bundle)
                }

                "startSession" -> {
                    (secondary as IntegrationHelper).startSession(params)
                    webView.sendResult(true, success, bundle)
                }

                else -> {
                    // Unknown function names go through the same catch, so the page receives the
                    // fail callback with this message.
                    throw IllegalArgumentException("$adFunction | unsupported OMID API")
                }
            }
        } catch (e: Exception) {
            // Errors are reported, logged and sent back to the page instead of being rethrown.
            ErrorReporter.instance.report(e)
            bundle.put("errMsg", e.message)
            Logger.write("o", "OMIDJSAdapter $adFunction Exception: ${e.message}")
            webView.sendResult(false, fail, bundle)
        }
    }

    /**
     * This override and the next two read the ej0 stored by the type 27 constructor; isEnabled
     * returns the inverse of its c flag.
     */
    override fun getAdSourceName(): String {
        return ((primary as ej0).e as AdapterConfig).adSourceNameForEvents
    }

    override fun getAdType(): AdType {
        val adapterConfig = primary as ej0
        return AdType.fromId(adapterConfig.d)
    }

    override fun isEnabled(): Boolean {
        return !(primary as ej0).c
    }

    // Resolves a transport backend factory from the service metadata entries prefixed with "backend:".
    fun getBackend(name: String): CctBackendFactory? {
        // The backend map is built once and cached in secondary. Later calls reuse it, including
        // an empty map left when metadata could not be read, so a failed read is not tried again
        // on this instance.
        if ((secondary as Map<*, *>?) == null) {
            val context = primary as Context
            var metadata: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    // Reads the metadata declared for the TransportBackendDiscovery service
                    // component of this package.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<String, String>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                // Only String values under keys starting with 'backend:' count. Each value is a
                // comma-separated list of names, and each name maps to the rest of the key after
                // the 8-character prefix. For example, key 'backend:com.x.Factory' with value
                // 'cct, cct2' maps both cct and cct2 to com.x.Factory.
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (backendName.isNotEmpty()) {
                                // A name listed under two keys keeps the class from the key seen
                                // last while iterating.
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }
        // A name that is not in the map returns null. A known class is created through its
        // no-argument constructor; each reflection failure caught below is logged and also leads
        // to null.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Types 3 and 18 build their result from providers in the slots. Every other type builds an
     * EventStore from a fresh WallClock and Uptime, the default store config, the schema taken
     * from primary, and the Source in secondary passed on unchanged.
     */
    override fun get(): Any {
        return when (type) {
            3 -> {
                val settings = (primary as Provider).get() as ServiceSettings
                val store = (secondary as Provider).get() as ServiceStore
                ServiceClient(settings, store)
            }
            18 -> {
                val repository = (primary as Provider).get() as ServiceRepository
                val context = (secondary as ContextHolder).context
                RepositoryScope(repository, context)
            }
            else -> {
                val wallClock = WallClock(12)
                val uptime = Uptime(12)
                val schema = (primary as Source).get() as StoreSchema
                val packageName = secondary as Source
                EventStore(wallClock, uptime, StoreConfig.DEFAULT, schema, packageName)
            }
        }
    }

    /**
     * errorCode and errorMessage both accept a null slot: the code falls back to 0 and the message
     * to an empty string.
     */
    fun errorCode(): Int {
        val error = primary as ErrorInfo?
        if (error != null) {
            return error.errorCode
        }
        return 0
    }

    fun errorMessage(): String {
        val error = primary as ErrorInfo?
        if (error != null) {
            val message = error.errorMessage
            if (message != null) {
                return message
            }
        }
        return ""
    }

    /**
     * Keeps one RequestManager per Lifecycle in the primary map. A new manager registers a
     * LifecycleListener on its wrapper and is started at once only when isParentVisible is true; a
     * manager already in the map is returned as it is.
     */
    fun getOrCreate(
        context: Context,
        glide: Glide,
        lifecycle: androidx.lifecycle.Lifecycle,
        fragmentManager: androidx.fragment.app.FragmentManager,
        isParentVisible: Boolean
    ): RequestManager {
        // Call only from the main thread, because the cache is a plain HashMap read and written
        // with no locking.
        Threads.assertMainThread()
        Threads.assertMainThread()
        val managers = primary as HashMap<androidx.lifecycle.Lifecycle, RequestManager>
        val existing = managers[lifecycle]
        if (existing == null) {
            val wrapper = LifecycleWrapper(lifecycle)
            val treeNode = ChildTreeNode(this, fragmentManager, false)
            // The factory must be present even though the manager is built directly.
            secondary as RequestManagerFactory
            val created = RequestManager(glide, wrapper, treeNode, context)
            managers[lifecycle] = created
            wrapper.addListener(LifecycleListener(this, lifecycle))
            if (isParentVisible) {
                created.onStart()
            }
            return created
        }
        return existing
    }

    // Retries trigger registration with a doubling delay until the configured maximum is passed.
    fun onTriggerFailure(error: Throwable) {
        // The failed trigger is added to pendingTriggers before the retry decision, so it stays
        // queued whether or not a retry is scheduled.
        val service = secondary as MeasurementService
        service.ensureInitialized()
        val host = service.host as MeasurementHost
        service.isRegisteringTrigger = false
        service.pendingTriggers().add(primary as zzoh)
        val maxDelay = MeasurementFlags.maxRetryDelaySeconds.get(null) as Int
        // Once the delay exceeds the maximum, it resets to 1 and no retry is scheduled. For
        // example, with a maximum of 8 and a start of 1, the retries wait 1, 2, 4 and 8 seconds;
        // the next failure sees 16 > 8, resets to 1 and schedules nothing.
        if (service.retryDelay > maxDelay) {
            service.retryDelay = 1
            val logger = host.logger
            MeasurementHost.checkInitialized(logger)
            logger.warning.logTwo(
                MeasurementLogger.wrap(host.identity().appId()),
                MeasurementLogger.wrap(error.toString()),
                "registerTriggerAsync failed. May try later. App ID, throwable"
            )
            return
        }
        val logger = host.logger
        MeasurementHost.checkInitialized(logger)
        logger.warning.logThree(
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            MeasurementLogger.wrap(host.identity().appId()),
            MeasurementLogger.wrap(service.retryDelay.toString()),
            MeasurementLogger.wrap(error.toString())
        )
        // The delay is read before it doubles, so this retry waits the current number of seconds,
        // converted to milliseconds.
        val delay = service.retryDelay
        // A single RetryTask is created on first use and reused for every later retry.
        if (service.retryTask == null) {
            service.retryTask = RetryTask(service, host, 1)
        }
        (service.retryTask as RetryTask).schedule(delay * 1000L)
        val current = service.retryDelay
        service.retryDelay = current + current
    }

    private fun ignoreError(t: Throwable) {
    }

    /**
     * Rebuilds an hg1 keyset from the entries in primary, in list order. Each key is turned into
     * an sc1 by ec1.b.f, checked against its own id requirement, and its type url, value, material
     * type, status, id and prefix are copied into a gg1. An entry flagged primary also passes its
     * id to the keyset builder. A GeneralSecurityException is rethrown inside a y_2.
     */
    fun toKeyset(): hg1 {
        try {
            val keysetBuilder = hg1.F()
            for (entry in primary as List<h81>) {
                val key = entry.a
                val id = entry.c
                val status = entry.f
                val serialization = ec1.b.f(key) as sc1
                val idRequirement = key.r()
                // A key with no id requirement accepts any entry id. A key with a requirement must
                // match the entry id exactly: a requirement of 42 passes for entry id 42 and
                // throws for 43.
                if (idRequirement != null && idRequirement != id) {
                    throw GeneralSecurityException("Wrong ID set for key with ID requirement")
                }
                val keyBuilder = gg1.C()
                val keyDataBuilder = ag1.B()
                val typeUrl = serialization.b as String
                keyDataBuilder.b()
                (keyDataBuilder.c as ag1).D(typeUrl)
                val value = serialization.d as il1
                keyDataBuilder.b()
                (keyDataBuilder.c as ag1).E(value)
                val materialType = iq1.f(serialization.e as l81)
                keyDataBuilder.b()
                (keyDataBuilder.c as ag1).G(materialType)
                keyBuilder.b()
                (keyBuilder.c as gg1).D(keyDataBuilder.e() as ag1)
                keyBuilder.b()
                (keyBuilder.c as gg1).H(status)
                keyBuilder.b()
                (keyBuilder.c as gg1).E(id)
                val prefix = iq1.o(serialization.f as m81)
                keyBuilder.b()
                (keyBuilder.c as gg1).I(prefix)
                val keyProto = keyBuilder.e() as gg1
                keysetBuilder.b()
                (keysetBuilder.c as hg1).H(keyProto)
                if (entry.d) {
                    keysetBuilder.b()
                    (keysetBuilder.c as hg1).G(id)
                }
            }
            return keysetBuilder.e() as hg1
        } catch (e: GeneralSecurityException) {
            throw androidx.fragment.app.y_2(7, e)
        }
    }

    /**
     * Reads the given flag from flags.a of the cu1 stored by the type 15 constructor.
     */
    fun contains(flag: Int): Boolean {
        return (primary as cu1).a.get(flag)
    }

    /**
     * Returns the first non-null entry flagged primary. That entry must have status f81.d,
     * otherwise the call throws instead of searching further.
     */
    fun getPrimary(): h81 {
        for (entry in primary as List<h81?>) {
            if (entry != null && entry.d) {
                if (entry.b !== f81.d) {
                    throw IllegalStateException("Keyset has primary which isn't enabled")
                }
                return entry
            }
        }
        throw IllegalStateException("Keyset has no valid primary")
    }

    // Checks that the private value belongs to the public key before building the private key.
    @Throws(GeneralSecurityException::class)
    fun build(): wh1 {
        // Both halves must be present: primary holds the public key and secondary the private key.
        val publicKey = primary as yh1?
            ?: throw GeneralSecurityException("Cannot build without a ecdsa public key")
        val privateKey = secondary as rh0?
            ?: throw GeneralSecurityException("Cannot build without a private value")
        val privateValue = privateKey.c as BigInteger
        val publicPoint = publicKey.B
        val parameters = publicKey.A.b
        val order = parameters.b.order
        // The private value must lie between 1 and order minus 1; both 0 and the order itself are
        // rejected.
        if (privateValue.signum() <= 0 || privateValue.compareTo(order) >= 0) {
            throw GeneralSecurityException("Invalid private value")
        }
        val spec = parameters.b
        // Only the three curve specs jb1.a, jb1.b and jb1.c are accepted.
        if (!jb1.b(spec, jb1.a) && !jb1.b(spec, jb1.b) && !jb1.b(spec, jb1.c)) {
            throw GeneralSecurityException("spec must be NIST P256, P384 or P521")
        }
        if (privateValue.signum() != 1) {
            throw GeneralSecurityException("k must be positive")
        }
        if (privateValue.compareTo(spec.order) >= 0) {
            throw GeneralSecurityException("k must be smaller than the order of the generator")
        }
        val curve = spec.curve
        val generator = spec.generator
        jb1.a(generator, curve)
        val coefficientA = spec.curve.a
        val modulus = jb1.c(curve)
        // Multiplies the generator by the private value one bit at a time, starting from the top.
        // On each step jb1.f combines both points and jb1.e updates one of them; the bit only
        // decides which variable receives each result, so both branches do the same two
        // operations.
        var accumulator = jb1.d(ECPoint.POINT_INFINITY, modulus)
        var addend = jb1.d(generator, modulus)
        for (bit in privateValue.bitLength() downTo 0) {
            if (privateValue.testBit(bit)) {
                accumulator = jb1.f(accumulator, addend, coefficientA, modulus)
                addend = jb1.e(addend, coefficientA, modulus)
            } else {
                addend = jb1.f(accumulator, addend, coefficientA, modulus)
                accumulator = jb1.e(accumulator, coefficientA, modulus)
            }
        }
        val computedPoint: ECPoint
        // The ladder points carry a third coordinate c. A zero c means the point at infinity;
        // otherwise the affine point is x·c⁻² and y·c⁻³ modulo the field modulus.
        if (accumulator.c.equals(BigInteger.ZERO)) {
            computedPoint = ECPoint.POINT_INFINITY
        } else {
            val inverse = accumulator.c.modInverse(modulus)
            val inverseSquared = inverse.multiply(inverse).mod(modulus)
            val x = accumulator.a
            computedPoint = ECPoint(
                x.multiply(inverseSquared).mod(modulus),
                accumulator.b.multiply(inverseSquared).mod(modulus).multiply(inverse).mod(modulus)
            )
        }
        jb1.a(computedPoint, curve)
        // The private key is accepted only when the public point computed from it equals the
        // stored public point.
        if (!computedPoint.equals(publicPoint)) {
            throw GeneralSecurityException("Invalid private value")
        }
        return wh1(primary as yh1, secondary as rh0)
    }

    /**
     * Checks the index bounds, then rejects entries whose status fails isUsableStatus or that were
     * marked as failed to parse. For example, index 3 on a list of 3 entries throws
     * IndexOutOfBoundsException.
     */
    fun getAt(index: Int): h81 {
        val entries = primary as List<*>
        if (index < 0 || index >= entries.size) {
            val size = entries.size
            throw IndexOutOfBoundsException("Invalid index $index for keyset of size $size")
        }
        val entry = entries[index] as h81
        if (!isUsableStatus(entry.f)) {
            throw IllegalStateException("Keyset-Entry at position $index has wrong status")
        }
        if (entry.e) {
            throw IllegalStateException("Keyset-Entry at position $index didn't parse correctly")
        }
        return entries[index] as h81
    }

    /**
     * Fails the oi in primary while holding the lock on the payload of the ListBuilder in
     * secondary.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        synchronized((secondary as ListBuilder).payload) {
            (primary as oi).b(RuntimeException("Connection failed."))
        }
    }

    /**
     * Runs the SettingsCallable on the background executor and blocks on get until it finishes. A
     * null result skips all the caching and still returns a completed Task holding null.
     */
    override fun then(result: Void?): Task<Void> {
        val controller = secondary as com.google.android.gms.internal.consent_sdk.d_2
        val settingsJson = (primary as Workers).background.executor
            .submit(SettingsCallable(1, this)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val settings = (controller.c as JsBridge).parseSettings(settingsJson)
            val cache = controller.e as SettingsCache
            val expiresAt = settings.expiresAtMillis
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added to the JSON before writing, so the cached copy carries its
                // expiry. A write failure is only logged, and the settings are still applied
                // below.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.file)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs on every path, including when FileWriter itself threw and writer is still
                // null.
                Closeables.closeQuietly(writer, "Failed to close settings writer.")
            }
            com.google.android.gms.internal.consent_sdk.d_2.d("Loaded settings: ", settingsJson)
            val instanceId = (controller.b as SettingsRequest).instanceId
            val editor = (controller.a as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            editor.putString("existing_instance_identifier", instanceId)
            // After the instance id is saved, the settings are stored in controller.h and offered
            // to the pending TaskCompletionSource; trySetResult leaves a source that is already
            // completed unchanged.
            editor.apply()
            (controller.h as AtomicReference<Any?>).set(settings)
            ((controller.i as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
        }
        return Tasks.forResult(null)
    }

    /**
     * Type 13 prints a key summary with the primary id and each key's type url, status, prefix and
     * id; the key value is not copied into it. Type 21 prints the ad unit and the error, and type
     * 29 prints the two insets.
     */
    override fun toString(): String {
        return when (type) {
            13 -> {
                // toKeyset can throw a y_2, so printing a type 13 instance can throw as well.
                val keyset = toKeyset()
                val infoBuilder = lg1.z()
                val primaryId = keyset.z()
                infoBuilder.b()
                (infoBuilder.c as lg1).A(primaryId)
                for (key in keyset.A() as List<gg1>) {
                    val keyInfoBuilder = kg1.z()
                    val typeUrl = key.A().z()
                    keyInfoBuilder.b()
                    (keyInfoBuilder.c as kg1).A(typeUrl)
                    val status = key.F()
                    keyInfoBuilder.b()
                    (keyInfoBuilder.c as kg1).C(status)
                    val prefix = key.G()
                    keyInfoBuilder.b()
                    (keyInfoBuilder.c as kg1).D(prefix)
                    val id = key.B()
                    keyInfoBuilder.b()
                    (keyInfoBuilder.c as kg1).B(id)
                    val keyInfo = keyInfoBuilder.e() as kg1
                    infoBuilder.b()
                    (infoBuilder.c as lg1).B(keyInfo)
                }
                (infoBuilder.e() as lg1).toString()
            }
            21 -> {
                val adUnitId = secondary as String
                val error = primary as ErrorInfo?
                "adUnitId: $adUnitId ${error?.toString()}"
            }
            29 -> "Bounds{lower=" + (primary as Insets) + " upper=" + (secondary as Insets) + "}"
            else -> super.toString()
        }
    }

    /**
     * Logs the adapter class name together with the error. It then notifies the ir_2 in primary
     * three times: with the internal error, with code and message, and with the code alone. A
     * RemoteException from any call skips the remaining calls and is only logged.
     */
    override fun onFailure(error: AdError) {
        try {
            val adapterName = (secondary as qr_2).b.javaClass.canonicalName
            val code = error.code
            val message = error.message
            val domain = error.domain
            AdLog.info("${adapterName}failed to load mediation ad: ErrorCode = $code. ErrorMessage = $message. ErrorDomain = $domain")
            val listener = primary as ir_2
            listener.i0(error.toInternal())
            listener.x4(code, message)
            listener.N1(code)
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    // Validates the keyset and that every entry parsed before asking the wrapper for a primitive.
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(wrapper: d81, primitiveClass: Class<*>): Any? {
        val entries = primary as List<*>
        val keyset = toKeyset()
        val primaryId = keyset.z()
        var index = 0
        var enabledCount = 0
        var hasPrimary = false
        var onlyPublicKeys = true
        // Only keys with status 3 are checked and counted. Each must have key data and a prefix
        // other than 2, and at most one may carry the keyset's primary id.
        for (key in keyset.A() as List<gg1>) {
            if (key.F() == 3) {
                if (!key.z()) {
                    throw GeneralSecurityException(String.format("key %d has no key data", key.B()))
                }
                if (key.G() == 2) {
                    throw GeneralSecurityException(String.format("key %d has unknown prefix", key.B()))
                }
                if (key.F() == 2) {
                    throw GeneralSecurityException(String.format("key %d has unknown status", key.B()))
                }
                if (key.B() == primaryId) {
                    if (hasPrimary) {
                        throw GeneralSecurityException("keyset contains multiple primary keys")
                    }
                    hasPrimary = true
                }
                // onlyPublicKeys stays true only while every counted key has material type 5.
                onlyPublicKeys = onlyPublicKeys and (key.A().F() == 5)
                enabledCount++
            }
        }
        if (enabledCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // A keyset without a primary passes only when all counted keys have material type 5. For
        // example, two such keys and no primary pass, but one counted key of another type makes
        // the call throw.
        if (!hasPrimary && !onlyPublicKeys) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        // Every entry, whatever its status, must have parsed without failure and have status 3, 4
        // or 5. The first bad index is reported together with its type url.
        while (index < entries.size) {
            if (!(entries[index] as h81).e && isUsableStatus((entries[index] as h81).f)) {
                index++
                continue
            }
            val typeUrl = keyset.C(index).A().z()
            throw GeneralSecurityException(
                "Key parsing of key with index $index and type_url $typeUrl failed, unable to get primitive"
            )
        }
        // The wrapper receives this instance itself together with the requested class.
        return wrapper.d(this, primitiveClass)
    }

    /**
     * Builds a ky from the context, ad unit and format fields of the oy owner, the je1 returned by
     * the rd1 in secondary, and a new ef_2 wrapping the owner.
     */
    override fun zza(): je1 {
        val owner = primary as oy
        val source = (secondary as rd1).zza()
        val listener = ef_2(14, owner)
        val adUnit = owner.o
        val format = owner.p
        val context = owner.b
        return ky(context, source, adUnit, format, owner, listener)
    }

    /**
     * Type 8 queues a j20 for the tracker on ow.f and then hands the result to the callback. Every
     * other type passes the stored name and listener to the az it receives.
     */
    override fun zzb(o: Any?) {
        when (type) {
            8 -> {
                val tracker = secondary as z30
                val result = o as t30
                ow.f.execute(j20(3, tracker))
                (primary as jo_2).zzb(result)
            }
            else -> (o as az).q0(primary as String, secondary as zo)
        }
    }

    /**
     * Type 8 runs the same tracker step before passing the failure to the callback; every other
     * type ignores the failure.
     */
    override fun zza(e: Throwable) {
        when (type) {
            8 -> {
                val tracker = secondary as z30
                ow.f.execute(j20(3, tracker))
                (primary as jo_2).zza(e)
            }
            else -> return
        }
    }

    /**
     * Joins the two version fields with a dot, so 231 and 1 give '231.1', and pairs the resulting
     * partner with the WebView in secondary.
     */
    override fun zza_3(): Any {
        val versionInfo = primary as VersionInfoParcel
        val major = versionInfo.c
        val minor = versionInfo.d
        val version = "$major.$minor"
        if (TextUtils.isEmpty("Google")) {
            throw IllegalArgumentException("Name is null or empty")
        }
        if (TextUtils.isEmpty(version)) {
            throw IllegalArgumentException("Version is null or empty")
        }
        val partner = c70("Google", version)
        val webView = secondary as WebView
        return ss0(partner, webView)
    }

    /**
     * Scores a codec for the format in secondary. The score is 0 unless the codec name equals
     * format.o or bw1.d(format); a matching codec scores 1 only if both codec.f and codec.g accept
     * it.
     */
    override fun b_5(o: Any?): Int {
        val codec = o as rv1
        val context = primary as Context
        val format = secondary as iv1
        val codecName = codec.b
        if (codecName != format.o && codecName != bw1.d(format)) {
            return 0
        }
        if (codec.f(context, format, false) && codec.g(format)) {
            return 1
        }
        return 0
    }

    companion object {

        /**
         * Turns each gg1 key into an h81 entry, keeping keyset order and marking the entry whose
         * id equals the keyset's primary id. The result is an unmodifiable list with an empty
         * annotation map. A null keyset, or one where B() is zero or less, throws.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fromKeyset(keyset: hg1?): KeysetMultiHandler {
            if (keyset == null || keyset.B() <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val entries = ArrayList<h81>(keyset.B())
            for (key in keyset.A() as List<gg1>) {
                val id = key.B()
                var parsed: yb1
                var failed: Boolean
                try {
                    val serialization = toSerialization(key)
                    val registry = ec1.b
                    val parsers = registry.a.get() as yc1
                    val parserIndex = wc1(sc1::class.java, serialization.c as ck1)
                    // A key whose serialization has no registered parser is kept as a wb1 wrapping
                    // the serialization instead of being rejected.
                    parsed = if (!parsers.b.containsKey(parserIndex)) wb1(serialization) else registry.e(serialization)
                    failed = false
                } catch (e: GeneralSecurityException) {
                    // With the validation flag off, a key that fails to parse is kept as a wb1 and
                    // flagged as failed, so getAt and getPrimitive reject it later instead of
                    // parsing failing here.
                    if (bb1.a.a.get()) {
                        throw e
                    }
                    parsed = wb1(toSerialization(key))
                    failed = true
                }
                // The status is checked here only when the flag is on; with the flag off, an
                // unusable status is only caught later by getAt or getPrimitive.
                if (bb1.a.a.get() && !isUsableStatus(key.F())) {
                    throw GeneralSecurityException("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.")
                }
                val isPrimary = id == keyset.z()
                entries.add(h81(parsed, key.F(), id, isPrimary, failed))
            }
            val unmodifiable = Collections.unmodifiableList(entries)
            // Goes through the Map and List constructor, so that constructor's flag-gated
            // duplicate-id and primary checks apply to parsed keysets too.
            return KeysetMultiHandler(HashMap<Any, Any>(), unmodifiable)
        }

        // Builds a one-key keyset with a random non-zero id.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun generateNew(parameters: k81): KeysetMultiHandler {
            // Works on a fresh ListBuilder. The new entry is marked primary and given the
            // random-id marker, any earlier pending entries lose their primary flag, and then ids
            // are assigned and keys created.
            val builder = ListBuilder(10)
            val pending = builder.entries as ArrayList<g81>
            val entry = g81(parameters)
            val randomId = o6_2.i
            entry.c = randomId
            entry.a = true
            for (other in pending) {
                other.a = false
            }
            pending.add(entry)
            if (builder.built) {
                throw GeneralSecurityException("KeysetHandle.Builder#build must only be called once")
            }
            builder.built = true
            val entries = ArrayList<h81>(pending.size)
            for (i in 0 until pending.size - 1) {
                // Compares by identity with the marker: once an entry uses a random id, every
                // later entry must use one too.
                if (pending[i].c === randomId && pending[i + 1].c !== randomId) {
                    throw GeneralSecurityException("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.")
                }
            }
            val usedIds = HashSet<Int>()
            var primaryId: Int? = null
            for (candidate in pending) {
                val keyParameters = candidate.b
                val idStrategy = candidate.c
                    ?: throw GeneralSecurityException("No ID was set (with withFixedId or withRandomId)")
                var id: Int
                if (idStrategy === randomId) {
                    id = 0
                    // Reads 4 random bytes as a big-endian Int and draws again while the result is
                    // 0 or already used. For example, bytes 00 00 01 02 give 258; a first byte of
                    // 0x80 or above gives a negative id.
                    while (id == 0 || usedIds.contains(id)) {
                        id = 0
                        while (id == 0) {
                            val bytes = uc1.a(4)
                            id = ((bytes[0].toInt() and 0xff) shl 24) or
                                ((bytes[1].toInt() and 0xff) shl 16) or
                                ((bytes[2].toInt() and 0xff) shl 8) or
                                (bytes[3].toInt() and 0xff)
                        }
                    }
                } else {
                    id = 0
                }
                if (usedIds.contains(id)) {
                    throw GeneralSecurityException("Id $id is used twice in the keyset")
                }
                usedIds.add(id)
                // The id becomes the key's id requirement only when the parameters report that
                // they need one; otherwise the key is created without a requirement.
                val idRequirement: Int? = if (keyParameters.a()) id else null
                val key = zb1.b.b(keyParameters, idRequirement)
                // status is fixed to f81.d, so statusCode is always 3 in this method.
                val status = f81.d
                val statusCode: Int
                if (status == f81.d) {
                    statusCode = 3
                } else if (f81.e == status) {
                    statusCode = 4
                } else {
                    if (f81.f != status) {
                        throw IllegalStateException("Unknown key status")
                    }
                    statusCode = 5
                }
                val isPrimary = candidate.a
                val keyEntry = h81(key, statusCode, id, isPrimary, false)
                if (isPrimary) {
                    // A second primary throws here, and having no primary at all throws after the
                    // loop.
                    if (primaryId != null) {
                        throw GeneralSecurityException("Two primaries were set")
                    }
                    primaryId = id
                }
                entries.add(keyEntry)
            }
            if (primaryId == null) {
                throw GeneralSecurityException("No primary was set")
            }
            val annotations = builder.payload as HashMap<Any?, Any?>
            val handle = KeysetMultiHandler(annotations, entries)
            // If any value is stored under the yb1 class key in the annotations, the method throws
            // instead of returning the handle.
            if (annotations[yb1::class.java] != null) {
                throw ClassCastException()
            }
            return handle
        }

        /**
         * Builds an sc1 from the key's type url, value, material type and prefix. The id becomes
         * the id requirement unless the prefix code is 5: id 7 with prefix 1 gives requirement 7,
         * while id 7 with prefix 5 gives none.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toSerialization(key: gg1): sc1 {
            val id = key.B()
            val idRequirement: Int? = if (key.G() == 5) null else id
            return sc1.a(key.A().z(), key.A().A(), iq1.l(key.A().F()), iq1.n(key.G()), idRequirement)
        }

        /**
         * True only for statuses 3, 4 and 5, which map to 1, 2 and 3 after subtracting 2. Status
         * 2, for example, gives 0 and is rejected.
         */
        @JvmStatic
        fun isUsableStatus(status: Int): Boolean {
            val shifted = status - 2
            return shifted == 1 || shifted == 2 || shifted == 3
        }
    }
}
