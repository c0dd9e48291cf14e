/*
 * Collects several separate SDK hooks in one class: a JSON feature reader, a mapping from event
 * codes to numeric codes, a timer factory, a lifecycle observer registrar, and init and provider
 * callbacks that do nothing or return null. The class keeps no state between calls. The lifecycle
 * registrar works on the shared observer list of LifecycleTracker.instance.
 */
package ads.core

import app.ads.AdTimer
import app.ads.ProviderName
import com.google.android.gms.internal.ads.n2_2
import com.ironsource.lifecycle.IronsourceLifecycleProvider
import app.error.InitCallback
import callbacks.CallbackSource
import lifecycle.LifecycleTracker
import app.logging.ErrorInfo
import app.logging.LogTag
import org.json.JSONException
import org.json.JSONObject
import timing.TimerSettings

class FeaturesConfig : InitCallback, EventCodeMapper, AdViewBinder, AdLifecycle, CallbackSource {

    constructor() {
    }

    // Reads every known feature entry; the values themselves are not kept.
    @Throws(JSONException::class)
    constructor(features: JSONObject) {
        // Each key is checked with has before it is read, so absent keys are skipped. A present
        // key of the wrong type makes the getX call throw JSONException.
        if (features.has("capping")) {
            val capping = features.getJSONObject("capping")
            if (capping.has("enabled")) {
                capping.getBoolean("enabled")
            }
            if (capping.has("maxImpressions")) {
                capping.getInt("maxImpressions")
            }
            if (capping.has("unit")) {
                // The loop only looks for a CappingUnit whose value equals the string; when
                // nothing matches, the loop ends with no error.
                val cappingType = capping.optString("unit")
                for (type in CappingUnit.values()) {
                    if (type.value == cappingType) break
                }
            }
        }
        if (features.has("pacing")) {
            val pacing = features.getJSONObject("pacing")
            if (pacing.has("enabled")) {
                pacing.getBoolean("enabled")
            }
            if (pacing.has("numOfSeconds")) {
                pacing.getInt("numOfSeconds")
            }
        }
        if (features.has("delivery")) {
            features.getBoolean("delivery")
        }
        if (features.has("expiredDurationInMinutes")) {
            features.getLong("expiredDurationInMinutes")
        }
        // optJSONObject yields null for a reward that is missing or not an object, so that case is
        // skipped rather than throwing.
        val reward = features.optJSONObject("reward")
        if (reward != null) {
            if (reward.has("name")) {
                reward.getString("name")
            }
            if (reward.has("amount")) {
                reward.getInt("amount")
            }
        }
        var itemName: String? = null
        if (features.has("virtualItemName")) {
            itemName = features.getString("virtualItemName")
        }
        if (features.has("virtualItemCount")) {
            features.getInt("virtualItemCount")
        }
        itemName?.length
        if (features.has("progressiveLoadingConfig")) {
            val progressiveLoadingConfig = features.getJSONObject("progressiveLoadingConfig")
            // A missing or unlisted type matches no branch and is ignored.
            when (progressiveLoadingConfig.optString("type")) {
                "onLoadSuccess",
                "onShowSuccess",
                "single" -> ProgressiveLoadingType.values()
            }
        }
    }

    override fun mapEventCode(code: Any): Int {
        // Any Number is accepted and truncated, so 101.9 becomes 101 and maps to 83500. A
        // non-Number argument fails the cast with ClassCastException.
        val num = (code as Number).toInt()
        return when (num) {
            101 -> 83500
            102 -> 83510
            103 -> 83301
            104 -> 83300
            105 -> 83302
            // 111 gives the same result as 105, so 83302 cannot be mapped back to a single input
            // code.
            111 -> 83302
            109 -> 88002
            110 -> 83004
            112 -> 3305
            113 -> 3306
            201 -> 3002
            202 -> 3005
            203 -> 3300
            206 -> 3503
            207 -> 3504
            405 -> 3009
            406 -> 3008
            else -> throw IllegalArgumentException("Unknown event code: $num")
        }
    }

    companion object {
        @JvmStatic
        fun createTimer(timerConfig: n2_2): AdTimer {
            val config = timerConfig.b
            val settings = TimerSettings()
            // Each timer gets its own fresh lock object, so two timers built here never share one.
            settings.lock = Any()
            settings.duration = config
            return AdTimer(settings)
        }
    }

    override fun addLifecycleObserver(observer: AppLifecycleObserver) {
        LogTag.INTERNAL.logAlways("Adding lifecycle event observer")
        val observers = LifecycleTracker.instance.observers
        // The observer is added only while the provider flag is set, and the contains check keeps
        // one observer from being registered twice. The log line above is written either way.
        if (IronsourceLifecycleProvider.b && !observers.contains(observer)) {
            observers.add(observer)
        }
    }

    override fun onInitSuccess() {
    }

    override fun onInitFailed(error: ErrorInfo) {
    }

    override fun create(providerName: ProviderName): AdProvider? {
        return null
    }
}
