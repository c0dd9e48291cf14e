package ads.core

import android.content.Context
import android.content.SharedPreferences
import app.config2.KeysetMultiHandler
import app.logging.ErrorInfo
import app.logging.LogTag
import ads.display.AdDisplayInfo
import ads.format.AdInfo
import executor.BackgroundExecutor
import java.util.concurrent.ConcurrentHashMap

// One class serving several roles; `type` selects the behaviour of map().
class LevelPlayAdAdapter(@JvmField val type: Int) : Mapper, ValueMapper, LevelPlayInterstitialAdListener {

    constructor(type: Int, ignored: Any?) : this(type)

    constructor(storage: AdStorage) : this(11) {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(
        adTools: AdTools,
        adControllerFactory: AdControllerFactory,
        provider: AdProvider,
        currentTimeProvider: Services,
        config: AdUnitConfig,
        adUnitValidator: Services
    ) : this(5) {
        Services.ID_FACTORY
    }

    constructor() : this(3) {
        AdProvider.defaults
        Services.getInstance().getAppEventsManager()
    }

    /**
     * With type 12 the input must be an AdLoadInput and is copied field by field into
     * AdLoadParams; every other type treats the input as a Number, so a non-numeric input fails
     * with ClassCastException. For example, 206L becomes 206 and maps to 1503.
     */
    override fun map(input: Any): Any {
        when (type) {
            12 -> {
                val data = input as AdLoadInput
                return AdLoadParams(data.adUnitId, data.adFormat, data.placement, data.loadOptions, data.sessionId)
            }
            else -> {
                // Translates an internal event code into the reported event id.
                val code = (input as Number).toInt()
                // Any code not listed, including 0 or a negative value, throws
                // IllegalArgumentException rather than falling back to a default id.
                return when (code) {
                    206 -> 1503
                    207 -> 1504
                    401 -> 1201
                    101 -> 81500
                    102 -> 81510
                    103 -> 81301
                    104 -> 81300
                    105 -> 81002
                    109 -> 88002
                    110 -> 83003
                    111 -> 81302
                    112 -> 81077
                    113 -> 81078
                    201 -> 1001
                    202 -> 1002
                    203 -> 1200
                    204 -> 1301
                    403 -> 1202
                    404 -> 1005
                    405 -> 1206
                    406 -> 1006
                    407 -> 1203
                    408 -> 1507
                    409 -> 1010
                    410 -> 1210
                    411 -> 1211
                    else -> throw IllegalArgumentException("Unknown event code: $code")
                }
            }
        }
    }

    /**
     * Logs the callback, then wraps the error code and message and the ad info for the registered
     * listener.
     */
    override fun onAdDisplayFailed(
        error: KeysetMultiHandler,
        adInfo: AdInfo
    ) {
        LogTag.CALLBACK.logTraceMessage("LevelPlayInterstitialAdListener.onAdDisplayFailed() adInfo: $adInfo error: $error")
        val helper = AdsHelper.getInstance()
        val errorInfo = ErrorInfo(error.getErrorCode(), error.getErrorMessage())
        val displayInfo = AdDisplayInfo(AdInfoAdapter(adInfo))
        // The listener is read again with a safe call inside the posted task because it may be
        // cleared between this check and the task running.
        if (helper.listener != null) {
            BackgroundExecutor.post { helper.listener?.onAdDisplayFailed(errorInfo, displayInfo) }
        }
    }

    /**
     * Despite the method name, the received error is forwarded to the listener's onAdLoadFailed on
     * the background executor.
     */
    override fun onAdLoaded(error: KeysetMultiHandler) {
        LogTag.CALLBACK.logTraceMessage("LevelPlayInterstitialAdListener.onAdLoaded() error: $error")
        val helper = AdsHelper.getInstance()
        val errorInfo = ErrorInfo(error.getErrorCode(), error.getErrorMessage())
        if (helper.listener != null) {
            BackgroundExecutor.post { helper.listener?.onAdLoadFailed(errorInfo) }
        }
    }

    companion object {
        /**
         * A null value removes the key, so that getLongOrNull later reports the value as absent
         * instead of as a stored number.
         */
        @JvmStatic
        fun putOrRemove(editor: SharedPreferences.Editor, key: String, value: Long?): SharedPreferences.Editor {
            if (value == null) {
                return editor.remove(key)
            }
            return editor.putLong(key, value)
        }

        @JvmStatic
        fun getLongOrNull(preferences: SharedPreferences, key: String): Long? {
            // The contains check is needed because getLong cannot tell a stored 0 from a missing
            // key; for example, a stored 0 returns 0, while a missing key returns null.
            if (preferences.contains(key)) {
                return preferences.getLong(key, 0L)
            }
            return null
        }

        // The provider id is the second "_"-separated part of the demand source id.
        @JvmStatic
        fun parseProvider(dynamicDemandSourceId: String): DemandProvider {
            // An id such as "a_7_b" splits into three parts and yields provider id 7. An id
            // without "_" yields one part and the unknown provider, as does a non-numeric second
            // part.
            val parts = dynamicDemandSourceId.split("_")
            if (parts.size < 2) {
                return DemandProvider.UnknownProvider
            }
            val providerId = parts[1].toIntOrNull()
            return DemandProvider.values().firstOrNull { providerId != null && it.id == providerId }
                ?: DemandProvider.UnknownProvider
        }

        @JvmStatic
        fun loadState(context: Context): MediationState {
            // Only asdt.nr and asdt.fg fall back to 0 when missing. The other seven values stay
            // null, so callers must handle absent timestamps.
            val preferences = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE)
            return MediationState(
                getLongOrNull(preferences, "asdt.tlr"),
                getLongOrNull(preferences, "asdt.nr") ?: 0L,
                getLongOrNull(preferences, "asdt.fg") ?: 0L,
                getLongOrNull(preferences, "asdt.ti"),
                getLongOrNull(preferences, "asdt.ni"),
                getLongOrNull(preferences, "asdt.fi"),
                getLongOrNull(preferences, "asdt.tip"),
                getLongOrNull(preferences, "asdt.nip"),
                getLongOrNull(preferences, "asdt.fip")
            )
        }

        @JvmStatic
        fun saveState(context: Context, state: MediationState) {
            val preferences = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE)
            // Each putOrRemove call returns the editor so the nine edits can be chained and
            // applied together. Null fields delete their keys, which keeps a save followed by
            // loadState consistent.
            var editor = preferences.edit()
            editor = putOrRemove(editor, "asdt.tlr", state.tlr)
            editor = putOrRemove(editor, "asdt.nr", state.nr)
            editor = putOrRemove(editor, "asdt.fg", state.fg)
            editor = putOrRemove(editor, "asdt.ti", state.ti)
            editor = putOrRemove(editor, "asdt.ni", state.ni)
            editor = putOrRemove(editor, "asdt.fi", state.fi)
            editor = putOrRemove(editor, "asdt.tip", state.tip)
            editor = putOrRemove(editor, "asdt.nip", state.nip)
            // apply writes the batch once, asynchronously, so all nine keys change in one commit.
            putOrRemove(editor, "asdt.fip", state.fip).apply()
        }
    }
}
