/*
 * Bundles several unrelated roles in one class, chosen by the constructor and recorded in variant,
 * with primary, secondary and tertiary holding that role's data. It can watch connectivity through
 * a callback kept in tertiary, build the adapter for a public ad format, keep per-type instance
 * maps keyed by instance id, report a load failure, build logger, crash and settings configs from
 * JSON, and build a not-ready error from an ad status. For MD5, computeMd5Hash prepares two states
 * and a 16-word scratch block and streams bytes through updateMd, decodeBlocks and transform;
 * digestHex then pads a copy of the state and renders hex.
 */
package ads.core

import app.ads.AdProvider
import adapters.AdapterController
import adapters.ConnectionState
import adconfig.AdFormatConfigurations
import api.PublicAdFormat
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.text.TextUtils
import android.util.Log
import com.facebook.g0_2
import com.facebook.internal.l0_2
import com.google.android.gms.internal.ads.ej0
import com.google.android.gms.internal.ads.nc_2
import core.AdInternal
import errors.LoadError
import fullscreen.RewardedAdapter
import loading.AdLoadTaskListener
import logging.LoggersConfig
import mathutil.MathUtil
import model.AdFormatType
import model.AdInfo
import org.json.JSONObject
import providers.ProviderConfig
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared implementation whose role is selected by [variant]: network monitoring, adapter creation,
 * MD5 hashing, ad instance bookkeeping, load-failure reporting, configuration parsing and ad state checks.
 * What [primary], [secondary] and [tertiary] hold depends on that role.
 */
open class AdManager : NetworkMonitor, AdapterProvider, Startable {
    /**
     * Role selector fixed at construction; toString and the casts in each method assume that the
     * matching constructor was used.
     */
    @JvmField
    val variant: Int
    /**
     * Per role: the adapter controller (0), provider repository (3), load listener (4), crash
     * reporter config (5), ad format (6), interstitial map (7), ad status (8) or the second
     * hashing state (2); any unlisted variant gets an AtomicBoolean(false).
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Per role: the log tag (0), format configurations (3), load error (4), loggers config (5), ad
     * unit id (6), rewarded video map (7), the ad (8) or the running hashing state (2).
     */
    @JvmField
    var primary: Any? = null
    /**
     * Per role: the network callback (0), public ad format (3), the analytics object passed in
     * (4), settings config (5), ad id (6), banner map (7), the built AdInfo (8) or the 16-word
     * scratch block (2).
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Adapter-factory role: createAdapter reads these three slots back with casts, so they must
     * keep these types.
     */
    constructor(adFormatConfigurations: AdFormatConfigurations, providerConfigs: ProviderConfigRepository?, adFormat: PublicAdFormat) {
        variant = 3
        this.primary = adFormatConfigurations
        this.secondary = providerConfigs
        this.tertiary = adFormat
    }

    /**
     * Load-failure role: start reads the error, the listener and the analytics object back from
     * these slots.
     */
    constructor(error: LoadError, adLoadTaskListener: AdLoadTaskListener, analytics: l0_2) {
        variant = 4
        this.primary = error
        this.secondary = adLoadTaskListener
        this.tertiary = analytics
    }

    /**
     * Configuration role: each section is read with optJSONObject, so a missing or non-object
     * section becomes an empty JSONObject and its config is built from that instead of failing.
     */
    constructor(applicationConfigurations: JSONObject) {
        variant = 5
        val loggers = applicationConfigurations.optJSONObject("loggers") ?: JSONObject()
        this.primary = LoggersConfig(loggers)
        val events = applicationConfigurations.optJSONObject("events") ?: JSONObject()
        events.optString("abt")
        events.optBoolean("sendUltraEvents", false)
        events.optBoolean("sendEventsToggle", false)
        events.optBoolean("eventsCompression", false)
        events.optInt("eventsCompressionLevel", -1)
        events.optString("serverEventsURL")
        events.optString("serverEventsType")
        events.optInt("backupThreshold", -1)
        events.optInt("maxNumberOfEvents", -1)
        events.optInt("maxEventsPerBatch", 5000)
        DeviceUtils.readArray("optOut", events)
        DeviceUtils.readArray("optIn", events)
        DeviceUtils.readArray("triggerEvents", events)
        DeviceUtils.readArray("nonConnectivityEvents", events)
        applicationConfigurations.optBoolean("integration", false)
        val crashReporter = applicationConfigurations.optJSONObject("crashReporter") ?: JSONObject()
        secondary = CrashReporterConfig(crashReporter)
        val settings = applicationConfigurations.optJSONObject("settings") ?: JSONObject()
        tertiary = SettingsConfig(settings)
        val auction = applicationConfigurations.optJSONObject("auction") ?: JSONObject()
        // Each AdFormatType is looked up in the auction section under its key from AdFormatKeys,
        // with an empty object when the key is absent.
        AdFormatType.values().associateWith { format ->
            val formatSettings = auction.optJSONObject(AdFormatKeys.keyOf(format)) ?: JSONObject()
            val auctionSettings = AuctionSettings()
            if (formatSettings.has("isLoadWhileShow")) {
                formatSettings.optBoolean("isLoadWhileShow")
            }
            auctionSettings
        }
    }

    /**
     * Ad-state role: adId must be a UUID, adUnitId a String and adFormat an AdFormatType, or the
     * casts throw; the AdInfo gets nulls for its fourth and fifth arguments and an empty list.
     */
    constructor(adInternal: AdInternal, status: AdStatus) {
        variant = 8
        this.primary = adInternal
        this.secondary = status
        val adId = (adInternal.adId as UUID).toString()
        val adUnitId = adInternal.adUnitId as String
        val adFormat = (adInternal.adFormat as AdFormatType).toString()
        tertiary = AdInfo(adId, adUnitId, adFormat, null, null, emptyList())
    }

    /**
     * Network-monitor role: the class's simple name becomes the log tag used by register and
     * unregister.
     */
    constructor(controller: AdapterController) {
        variant = 0
        primary = AdManager::class.java.simpleName
        this.secondary = controller
    }

    /**
     * Variant 2 leaves every slot for computeMd5Hash to fill, 7 creates the three instance maps
     * used by instancesFor, 9 creates three empty lists, and any other value stores an
     * AtomicBoolean(false) in secondary.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            2 -> {}
            7 -> {
                primary = LinkedHashMap<String?, InstanceData?>()
                secondary = LinkedHashMap<String?, InstanceData?>()
                tertiary = LinkedHashMap<String?, InstanceData?>()
            }
            9 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
                tertiary = ArrayList<Any?>()
            }
            else -> secondary = AtomicBoolean(false)
        }
    }

    /**
     * Stores the format in secondary, the ad id in tertiary and the ad unit id in primary.
     */
    constructor(adFormat: PublicAdFormat, adId: UUID, adUnitId: String, flags: Int) {
        variant = 6
        this.secondary = adFormat
        this.tertiary = adId
        this.primary = adUnitId
    }

    /**
     * Does nothing when no callback has been created or context is null; a failed unregister is
     * reported and logged instead of thrown, and tertiary keeps the callback so register can reuse
     * it.
     */
    override fun unregister(context: Context?) {
        if (tertiary != null && context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(tertiary as NetworkStateCallback)
                } catch (e: Exception) {
                    ErrorReporter.instance.report(e)
                    Log.e(primary as String?, "NetworkCallback for was not registered or already unregistered")
                }
            }
        }
    }

    /**
     * Unregisters first so the one callback object is not registered twice, which
     * ConnectivityManager rejects with an exception.
     */
    override fun register(context: Context) {
        unregister(context)
        // With no connection, the controller's delegate, which must be a ConnectionState, is told
        // about the none state right away, but only while it is enabled.
        if (DeviceUtils.getConnectionType(context) == "none") {
            val connectionState = (secondary as AdapterController).delegate as ConnectionState
            if (connectionState.isEnabled) {
                connectionState.onConnectionTypeChanged("none")
            }
        }
        // The callback is created once and reused by later registrations until release clears it.
        if (tertiary == null) {
            tertiary = NetworkStateCallback(this, context)
        }
        // Only networks with the internet capability are requested.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(request, tertiary as NetworkStateCallback)
            }
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
            Log.e(primary as String?, "NetworkCallback was not able to register")
        }
    }

    /**
     * Only clears the callback reference; unregister then does nothing until register builds a new
     * callback.
     */
    override fun release() {
        tertiary = null
    }

    /**
     * Builds the adapter for the configured ad format, or returns null when that format has no configuration.
     */
    override fun createAdapter(providerName: AdProvider): AdAdapter? {
        val adFormatConfigurations = primary as AdFormatConfigurations
        val adFormat = tertiary as PublicAdFormat
        // The provider config is fetched by the provider's key before the format is checked, so
        // the repository is consulted even when null is returned.
        val providerConfig: ProviderConfig = (secondary as ProviderConfigRepository).getConfig(providerName.providerKey())
        // Each supported format needs its own configuration block; for example REWARDED with null
        // rewardedConfigurations falls through to return null.
        when (adFormat) {
            PublicAdFormat.BANNER -> {
                val bannerConfigurations = adFormatConfigurations.bannerConfigurations as BannerConfigurations?
                if (bannerConfigurations != null) {
                    // The banner adapter receives its config and banner configurations through
                    // properties after construction, while the fullscreen adapters take them in
                    // their constructors.
                    val adapterConfig = ej0(providerConfig, providerConfig.bannerSettings, adFormat)
                    val adapter = BannerAdapter()
                    adapter.adapterConfig = adapterConfig
                    adapter.adFormatConfigurations = bannerConfigurations
                    return adapter
                }
            }
            PublicAdFormat.INTERSTITIAL -> {
                val interstitialConfigurations = adFormatConfigurations.interstitialConfigurations as FullscreenConfigurations?
                if (interstitialConfigurations != null) {
                    val adapterConfig = ej0(providerConfig, providerConfig.interstitialSettings, adFormat)
                    return AdapterController(adapterConfig, interstitialConfigurations)
                }
            }
            PublicAdFormat.REWARDED -> {
                val rewardedConfigurations = adFormatConfigurations.rewardedConfigurations as FullscreenConfigurations?
                if (rewardedConfigurations != null) {
                    val adapterConfig = ej0(providerConfig, providerConfig.rewardedSettings, adFormat)
                    return RewardedAdapter(adapterConfig, rewardedConfigurations)
                }
            }
            else -> {}
        }
        // Reached for formats other than the three handled, and when the format's configuration is
        // missing.
        return null
    }

    /**
     * Returns null for a null or empty id, for a type without a map, or when the id is not stored.
     */
    open fun getInstance(type: AdUnitType, instanceId: String?): InstanceData? {
        if (!TextUtils.isEmpty(instanceId)) {
            val instances = instancesFor(type)
            if (instances != null) {
                return instances[instanceId]
            }
        }
        return null
    }

    /**
     * Builds the string parameter map carried by the instance: booleans as true or false strings,
     * apiVersion fixed at 2, and the banner size, where a null bannerSize gives width 0, height 0
     * and an empty label.
     */
    open fun createInstance(type: AdUnitType, config: InstanceConfig): InstanceData {
        val instanceId = config.instanceId
        val instanceName = config.instanceName
        val params = HashMap<String, String?>()
        params["instanceId"] = instanceId
        params["instanceName"] = instanceName
        params["rewarded"] = config.rewarded.toString()
        params["inAppBidding"] = config.inAppBidding.toString()
        params["isOneFlow"] = config.isOneFlow.toString()
        params["apiVersion"] = 2.toString()
        val size = config.bannerSize
        params["width"] = if (size != null) size.width.toString() else "0"
        params["height"] = if (size != null) size.height.toString() else "0"
        params["label"] = if (size != null) size.label else ""
        params["isBanner"] = config.isBanner().toString()
        // The isMultipleAdObjects key appears only when true, and adUnitId only when it is
        // non-null.
        if (config.isMultipleAdObjects) {
            params["isMultipleAdObjects"] = "true"
        }
        val adUnitId = config.adUnitId
        if (adUnitId != null) {
            params["adUnitId"] = adUnitId
        }
        // Extra params go in last, so a key such as instanceId among them replaces the value set
        // above.
        val extraParams = config.extraParams
        if (extraParams != null) {
            params.putAll(extraParams)
        }
        val instance = InstanceData()
        instance.instanceId = instanceId
        instance.instanceName = instanceName
        instance.params = params
        // A new instance starts with status 0 and not loaded.
        instance.status = 0
        instance.isLoaded = false
        instance.config = config
        // An instance with an empty id is still returned but never stored, so getInstance cannot
        // find it; a repeated id replaces the earlier instance in the map.
        if (!TextUtils.isEmpty(instanceId)) {
            val instances = instancesFor(type)
            if (instances != null) {
                instances[instanceId] = instance
            }
        }
        return instance
    }

    /**
     * Appends count bytes of input to a hashing state: bytes fill its 64-byte buffer, each full
     * block goes through transform, and the remainder stays buffered for the next call or for
     * padding.
     */
    open fun updateMd(state: g0_2, input: ByteArray, length: Int) {
        // Clears the flag that digestHex reads as finished on the second state, so a digest
        // requested after more input is recomputed rather than reused.
        val finalState = secondary as g0_2
        var start = 0
        finalState.a = false
        var count = length
        // The length is capped at the array size, so a larger length hashes only the whole array.
        if (count > input.size) {
            count = input.size
        }
        val bitCount = state.b
        val buffer = state.d as ByteArray
        // index is the number of bytes already buffered: the running bit count divided by 8,
        // modulo 64; the count then grows by 8 per new byte.
        var index = (bitCount ushr 3).toInt() and 0x3f
        state.b = bitCount + (count shl 3)
        var partLength = 64 - index
        // Example: with 10 bytes buffered and 200 new bytes, 54 bytes complete the buffer, input
        // blocks starting at 54 and 118 are transformed, and the 18 bytes from 182 onward are
        // buffered.
        if (count >= partLength) {
            System.arraycopy(input, 0, buffer, index, partLength)
            transform(state, decodeBlocks(0, buffer))
            // The loop takes a block only when all 64 of its bytes lie before count.
            while (partLength + 63 < count) {
                transform(state, decodeBlocks(partLength, input))
                partLength += 64
            }
            index = 0
            start = partLength
        }
        // Leftover bytes are copied after what is already buffered, starting at index, which is 0
        // after a completed block.
        if (start < count) {
            for (position in start until count) {
                buffer[index + position - start] = input[position]
            }
        }
    }

    /**
     * Decodes 64 bytes starting at [offset] into sixteen little-endian words.
     */
    open fun decodeBlocks(offset: Int, data: ByteArray): IntArray {
        // Writes into the shared scratch array in tertiary and returns it, so each result is
        // overwritten by the next call and must be used first; data must hold at least offset plus
        // 64 bytes.
        val block = tertiary as IntArray
        var word = 0
        var position = 0
        while (position < 64) {
            // Bytes combine lowest first: 01 02 03 04 becomes 0x04030201, and the and 0xff masks
            // stop negative bytes from sign-extending.
            block[word] = (data[position + offset].toInt() and 0xff) or
                    ((data[position + 1 + offset].toInt() and 0xff) shl 8) or
                    ((data[position + 2 + offset].toInt() and 0xff) shl 16) or
                    ((data[position + 3 + offset].toInt() and 0xff) shl 24)
            word++
            position += 4
        }
        return block
    }

    /**
     * Finishes a copy of the running state (padding plus bit length) and returns the digest as lowercase hex.
     */
    open fun digestHex(): String {
        // Works on the second state, so the running state in primary is left as it was and can
        // still take more input.
        val finalState = secondary as g0_2
        val finished = finalState.a
        val words = finalState.c as IntArray
        // When the flag is already set, the stored words are reused and padding is not applied
        // again.
        if (!finished) {
            val state = primary as g0_2
            val buffer = state.d as ByteArray
            val finalBuffer = finalState.d as ByteArray
            // Copies the buffer, the words, the flag and the bit count from the running state into
            // the second state before padding it.
            System.arraycopy(buffer, 0, finalBuffer, 0, finalBuffer.size)
            System.arraycopy(state.c as IntArray, 0, words, 0, words.size)
            finalState.a = state.a
            val bitCount = state.b
            finalState.b = bitCount
            val index = ((bitCount ushr 3) and 0x3fL).toInt()
            // Padding brings the buffered length to 56 modulo 64, leaving 8 bytes for the length:
            // 3 buffered bytes take 53 padding bytes, while 60 take 60 to reach 120.
            val padLength = if (index < 56) (56 - index) else (120 - index)

            updateMd(finalState, PADDING, padLength)

            // The bit count follows as 8 bytes, lowest first, completing the final block; for 3
            // input bytes the count is 24, so the first byte is 24 and the rest are zero.
            updateMd(finalState, byteArrayOf(
                (bitCount and 0xffL).toByte(),
                ((bitCount ushr 8) and 0xffL).toByte(),
                ((bitCount ushr 16) and 0xffL).toByte(),
                ((bitCount ushr 24) and 0xffL).toByte(),
                ((bitCount ushr 32) and 0xffL).toByte(),
                ((bitCount ushr 40) and 0xffL).toByte(),
                ((bitCount ushr 48) and 0xffL).toByte(),
                ((bitCount ushr 56) and 0xffL).toByte()
            ), 8)

            finalState.a = true
        }

        // Each of the four state words gives 4 bytes, lowest byte first, for 16 bytes in total.
        val digestBytes = ByteArray(BUFFER_DIGEST_LENGTH)
        var j = 0
        var idx = 0
        while (idx < BUFFER_DIGEST_LENGTH) {
            val value = words[j]
            digestBytes[idx] = (value and 0xff).toByte()
            digestBytes[idx + 1] = ((value ushr 8) and 0xff).toByte()
            digestBytes[idx + 2] = ((value ushr 16) and 0xff).toByte()
            digestBytes[idx + 3] = ((value ushr 24) and 0xff).toByte()
            j++
            idx += 4
        }

        val hex = StringBuffer(BUFFER_DIGEST_LENGTH * 2)
        for (byte in digestBytes) {
            val unsigned = byte.toInt() and 0xff
            // A leading zero keeps every byte at two hex digits, so 10 becomes 0a and the result
            // is always 32 characters.
            if (unsigned < 16) hex.append("0")
            hex.append(Integer.toHexString(unsigned))
        }
        return hex.toString()
    }

    /**
     * Returns the instance map for the given ad unit type, or null for any other type.
     */
    @Suppress("UNCHECKED_CAST")
    open fun instancesFor(type: AdUnitType): LinkedHashMap<String?, InstanceData?>? {
        // The type is matched by name, ignoring case: RewardedVideo uses primary, Interstitial
        // secondary and Banner tertiary; these slots hold the maps when built with variant 7.
        if (type.name.equals("RewardedVideo", ignoreCase = true)) {
            return primary as LinkedHashMap<String?, InstanceData?>?
        }
        if (type.name.equals("Interstitial", ignoreCase = true)) {
            return secondary as LinkedHashMap<String?, InstanceData?>?
        }
        if (type.name.equals("Banner", ignoreCase = true)) {
            return tertiary as LinkedHashMap<String?, InstanceData?>?
        }
        return null
    }

    /**
     * Removes the instance by id, then empties and drops its params, so code still holding the
     * removed instance sees no params; empty ids and unknown types do nothing.
     */
    open fun removeInstance(type: AdUnitType, instanceId: String?) {
        if (!TextUtils.isEmpty(instanceId)) {
            val instances = instancesFor(type)
            if (instances != null) {
                val instance = instances.remove(instanceId)
                if (instance != null) {
                    val params = instance.params
                    params?.clear()
                    instance.params = null
                }
            }
        }
    }

    /**
     * Device state is collected first and passed to buildDeviceData with the same context.
     */
    override fun collectDeviceData(context: Context): JSONObject {
        return DeviceUtils.buildDeviceData(context, DeviceUtils.collectDeviceState(context))
    }

    /**
     * Requires secondary to be an AdStatus; Expired gives the loading-time message and every other
     * status gives the load-not-called message.
     */
    open fun notReadyError(): AdError {
        val message = if (secondary as AdStatus == AdStatus.Expired) "ad is invalid due to loading time" else "load ad was not called"
        return AdError(message)
    }

    /**
     * Reports the load failure to analytics and then to the load task listener.
     */
    override fun start() {
        // Two events go out in order, the first with no fields and the second with the error code,
        // the reason and a duration of 0, before the listener hears of the failure.
        val loadEvent = nc_2(ArrayList<AnalyticsField>(), 201)
        val analytics = tertiary as l0_2
        loadEvent.b(analytics)
        val error = primary as LoadError
        val errorCode = ErrorCodeField(error.code)
        val errorReason = ErrorReasonField(error.reason)
        val duration = DurationField(0L)
        nc_2(listOf<AnalyticsField>(errorCode, errorReason, duration), 203).b(analytics)
        (secondary as AdLoadTaskListener).onLoadFailed(error)
    }

    /**
     * For the hashing role the string is the hex digest, so calling toString finishes the digest
     * and stores it on the second state.
     */
    override fun toString(): String {
        return when (variant) {
            2 -> digestHex()
            else -> super.toString()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AdManager? = null

        @JvmField
        val DEFAULT_OPTIONS = Options(9, false)

        /**
         * Digest size in bytes; the hex string is twice as long.
         */
        private const val BUFFER_DIGEST_LENGTH = 16

        /**
         * digestHex takes between 1 and 64 leading bytes of this array, matching its size.
         */
        @JvmField
        val PADDING = byteArrayOf(
            -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        )

        /**
         * Returns the MD5 digest of [text], encoded with the platform default charset, as lowercase hex.
         */
        @JvmStatic
        fun computeMd5Hash(text: String): String {
            // A fresh hasher and fresh states are built on each call, so separate calls share no
            // hashing state.
            val hasher = AdManager(2)
            val state = g0_2()
            hasher.primary = state
            val finalState = g0_2()
            hasher.secondary = finalState
            // Scratch block that decodeBlocks fills; it must hold 16 words.
            hasher.tertiary = IntArray(16)
            val words = state.c as IntArray
            // The running state's four words are seeded before any input, and its bit count starts
            // at 0.
            words[0] = 0x67452301
            words[1] = 0xefcdab89.toInt()
            words[2] = 0x98badcfe.toInt()
            words[3] = 0x10325476
            state.b = 0L
            finalState.a = false
            // Encodes with the platform default charset, so the digest of non-ASCII text depends
            // on that setting.
            val data = text.toByteArray(Charset.defaultCharset())
            hasher.updateMd(state, data, data.size)
            return hasher.digestHex()
        }

        /**
         * Applies the four MD5 rounds of one 16-word [buffer] to the state words of [dest].
         */
        @JvmStatic
        fun transform(
            dest: g0_2,
            buffer: IntArray
        ) {
            // Works on local copies of the four words and adds the results back at the end.
            val words = dest.c as IntArray
            var a = words[0]
            var b = words[1]
            var c = words[2]
            var d = words[3]
            // Each step passes the four words rotated by one place, so its result replaces the
            // word given first.
            a = roundF(a, b, c, d, buffer[0], 7, -680876936)
            d = roundF(d, a, b, c, buffer[1], 12, -389564586)
            c = roundF(c, d, a, b, buffer[2], 17, 606105819)
            b = roundF(b, c, d, a, buffer[3], 22, -1044525330)
            a = roundF(a, b, c, d, buffer[4], 7, -176418897)
            d = roundF(d, a, b, c, buffer[5], 12, 1200080426)
            c = roundF(c, d, a, b, buffer[6], 17, -1473231341)
            b = roundF(b, c, d, a, buffer[7], 22, -45705983)
            a = roundF(a, b, c, d, buffer[8], 7, 1770035416)
            d = roundF(d, a, b, c, buffer[9], 12, -1958414417)
            c = roundF(c, d, a, b, buffer[10], 17, -42063)
            b = roundF(b, c, d, a, buffer[11], 22, -1990404162)
            a = roundF(a, b, c, d, buffer[12], 7, 1804603682)
            d = roundF(d, a, b, c, buffer[13], 12, -40341101)
            c = roundF(c, d, a, b, buffer[14], 17, -1502002290)
            b = roundF(b, c, d, a, buffer[15], 22, 1236535329)

            a = roundG(a, b, c, d, buffer[1], 5, -165796510)
            d = roundG(d, a, b, c, buffer[6], 9, -1069501632)
            c = roundG(c, d, a, b, buffer[11], 14, 643717713)
            b = roundG(b, c, d, a, buffer[0], 20, -373897302)
            a = roundG(a, b, c, d, buffer[5], 5, -701558691)
            d = roundG(d, a, b, c, buffer[10], 9, 38016083)
            c = roundG(c, d, a, b, buffer[15], 14, -660478335)
            b = roundG(b, c, d, a, buffer[4], 20, -405537848)
            a = roundG(a, b, c, d, buffer[9], 5, 568446438)
            d = roundG(d, a, b, c, buffer[14], 9, -1019803690)
            c = roundG(c, d, a, b, buffer[3], 14, -187363961)
            b = roundG(b, c, d, a, buffer[8], 20, 1163531501)
            a = roundG(a, b, c, d, buffer[13], 5, -1444681467)
            d = roundG(d, a, b, c, buffer[2], 9, -51403784)
            c = roundG(c, d, a, b, buffer[7], 14, 1735328473)
            b = roundG(b, c, d, a, buffer[12], 20, -1926607734)

            a = roundH(a, b, c, d, buffer[5], 4, -378558)
            d = roundH(d, a, b, c, buffer[8], 11, -2022574463)
            c = roundH(c, d, a, b, buffer[11], 16, 1839030562)
            b = roundH(b, c, d, a, buffer[14], 23, -35309556)
            a = roundH(a, b, c, d, buffer[1], 4, -1530992060)
            d = roundH(d, a, b, c, buffer[4], 11, 1272893353)
            c = roundH(c, d, a, b, buffer[7], 16, -155497632)
            b = roundH(b, c, d, a, buffer[10], 23, -1094730640)
            a = roundH(a, b, c, d, buffer[13], 4, 681279174)
            d = roundH(d, a, b, c, buffer[0], 11, -358537222)
            c = roundH(c, d, a, b, buffer[3], 16, -722521979)
            b = roundH(b, c, d, a, buffer[6], 23, 76029189)
            a = roundH(a, b, c, d, buffer[9], 4, -640364487)
            d = roundH(d, a, b, c, buffer[12], 11, -421815835)
            c = roundH(c, d, a, b, buffer[15], 16, 530742520)
            b = roundH(b, c, d, a, buffer[2], 23, -995338651)

            a = roundI(a, b, c, d, buffer[0], 6, -198630844)
            d = roundI(d, a, b, c, buffer[7], 10, 1126891415)
            c = roundI(c, d, a, b, buffer[14], 15, -1416354905)
            b = roundI(b, c, d, a, buffer[5], 21, -57434055)
            a = roundI(a, b, c, d, buffer[12], 6, 1700485571)
            d = roundI(d, a, b, c, buffer[3], 10, -1894986606)
            c = roundI(c, d, a, b, buffer[10], 15, -1051523)
            b = roundI(b, c, d, a, buffer[1], 21, -2054922799)
            a = roundI(a, b, c, d, buffer[8], 6, 1873313359)
            d = roundI(d, a, b, c, buffer[15], 10, -30611744)
            c = roundI(c, d, a, b, buffer[6], 15, -1560198380)
            b = roundI(b, c, d, a, buffer[13], 21, 1309151649)
            a = roundI(a, b, c, d, buffer[4], 6, -145523070)
            d = roundI(d, a, b, c, buffer[11], 10, -1120210379)
            c = roundI(c, d, a, b, buffer[2], 15, 718787259)
            b = roundI(b, c, d, a, buffer[9], 21, -343485551)

            // Int addition wraps, which keeps each word modulo 2^32.
            words[0] += a
            words[1] += b
            words[2] += c
            words[3] += d
        }

        @JvmStatic
        fun roundF(
            a: Int,
            b: Int,
            c: Int,
            d: Int,
            x: Int,
            shift: Int,
            constant: Int
        ): Int {
            // The sum comes from MathUtil.add over the word, the mix of b, c and d, the message
            // word and the constant; it is then rotated left by shift and added to b.
            val sum = MathUtil.add(
                a,
                (c and b) or (d and b.inv()),
                x,
                constant)
            // The rotation is built from two shifts: for shift 7, the top 7 bits of sum move to
            // the bottom.
            return ((sum ushr (32 - shift)) or (sum shl shift)) + b
        }

        @JvmStatic
        fun roundG(
            a: Int,
            b: Int,
            c: Int,
            d: Int,
            x: Int,
            shift: Int,
            constant: Int
        ): Int {
            // The mix takes bits of c where d is clear and bits of b where d is set.
            val sum = MathUtil.add(
                a,
                (c and d.inv()) or (b and d),
                x,
                constant)
            return ((sum ushr (32 - shift)) or (sum shl shift)) + b
        }

        @JvmStatic
        fun roundH(
            a: Int,
            b: Int,
            c: Int,
            d: Int,
            x: Int,
            shift: Int,
            constant: Int
        ): Int {
            // The mix is the xor of the three words.
            val sum = MathUtil.add(
                a,
                c xor b xor d,
                x,
                constant)
            return ((sum ushr (32 - shift)) or (sum shl shift)) + b
        }

        @JvmStatic
        fun roundI(
            a: Int,
            b: Int,
            c: Int,
            d: Int,
            x: Int,
            shift: Int,
            constant: Int
        ): Int {
            // The mix is c xor (b or not d).
            val sum = MathUtil.add(
                a,
                c xor (d.inv() or b),
                x,
                constant)
            return ((sum ushr (32 - shift)) or (sum shl shift)) + b
        }
    }
}
