/*
 * Receives SDK init success and failure callbacks in one of two modes that the constructor fixes.
 * Type 0 wraps a NetworkConfiguration and logs its controller settings or the init error. Type 1
 * wraps an IronSourceAdapter and reports an init-duration event through the event tracker. For
 * type 1, the adapter's j must hold the init start time before a callback arrives, because the
 * callback overwrites j with the elapsed milliseconds.
 */
package ads.core

import ads.network.InitError
import app.logging.ErrorInfo
import app.logging.LogTag
import com.ironsource.adapters.ironsource.IronSourceAdapter
import org.json.JSONObject

/**
 * The type value selects each callback's branch, and the target must be of the class that branch
 * casts to, or a ClassCastException follows.
 */
class NetworkInitListener private constructor(
    val type: Int,
    val target: Any
) {
    /** IronSourceAdapter callback listener. */
    constructor(adapter: IronSourceAdapter) : this(1, adapter)

    /** Callback listener for a network configuration. */
    constructor(
        networkConfiguration: NetworkConfiguration,
        featuresConfig: FeaturesConfig
    ) : this(0, networkConfiguration)

    fun onInitSuccess() {
        when (type) {
            0 -> {
                LogTag.ADAPTER_API.logAlways("initSDKWithNetworkConfigurations success")
                val nc = target as NetworkConfiguration
                val cfg = nc.controllerSettings
                
                LogTag.ADAPTER_API.logAlways("controllerURL = ${cfg?.getControllerUrl()}")
                
                // Falls back to an empty JSON object when controllerConfig is absent. It stays
                // null when controllerSettings is null.
                val controllerConfig = cfg?.let {
                    (it.primary as JSONObject).optJSONObject("controllerConfig") ?: JSONObject()
                }
                LogTag.ADAPTER_API.logAlways("controllerConfig = $controllerConfig")
                
                val debugMode = cfg?.let {
                    // The primary settings must be a JSONObject, or the cast throws.
                    val primary = it.primary as JSONObject
                    val mode = primary.optInt("debugMode", 0)
                    // A true adptDebugMode forces 3. Otherwise the value is debugMode, or 0 when
                    // that key is absent, so debugMode 1 with adptDebugMode true logs 3.
                    if (primary.optBoolean("adptDebugMode", false)) 3 else mode
                }
                LogTag.ADAPTER_API.logAlways("debugMode = $debugMode")
                LogTag.ADAPTER_API.logAlways("applicationKey = ${nc.applicationKey}")
                LogTag.ADAPTER_API.logAlways("userId = ${nc.userId}")
            }
            else -> {
                val adapter = target as IronSourceAdapter
                LogTag.ADAPTER_API.logAlways("OnNetworkSDKInitListener success")
                
                // Exceptions from timing or reporting are swallowed, so they do not propagate out
                // of the success callback.
                try {
                    val initEnd = System.currentTimeMillis()
                    // Replaces the stored start time with the duration: a start of 1000 and a
                    // current time of 1350 gives 350.
                    adapter.j = initEnd - adapter.j
                    val data = JSONObject().put("duration", adapter.j)
                    // Event 601 reports success with the duration. The failure path uses 602 and
                    // also includes the reason.
                    val eventRecord = EventRecord(601, data)
                    val config = AdEventHandler.getConfig()
                    config.getEventTracker().enqueueAndSend(eventRecord)
                } catch (ignored: Exception) {
                    // Nothing to do
                }
            }
        }
    }

    fun onInitFailed(error: InitError) {
        when (type) {
            0 -> {
                LogTag.ADAPTER_API.logAlways("initSDKWithNetworkConfigurations error: $error")
                val errorInfo = ErrorInfo(
                    error.code,
                    error.message
                )
                ErrorInfo(
                    7001,
                    "Initialization failed due to network failure. Underlying network error: '${errorInfo.errorCode}:${errorInfo.errorMessage}'"
                )
            }
            else -> {
                val adapter = target as IronSourceAdapter
                
                val errorCode = error.code
                val errorMessage = error.message
                LogTag.ADAPTER_API.logAlways("OnNetworkSDKInitListener fail - code:$errorCode message:$errorMessage")
                
                try {
                    val initEnd = System.currentTimeMillis()
                    adapter.j = initEnd - adapter.j
                    val data = JSONObject()
                        .put("reason", errorMessage)
                        .put("duration", adapter.j)
                    val eventRecord = EventRecord(602, data)
                    val config = AdEventHandler.getConfig()
                    config.getEventTracker().enqueueAndSend(eventRecord)
                } catch (e: Exception) {
                    // Unlike the success path, a reporting failure here is logged as a warning.
                    LogTag.INTERNAL.logWarning(e.message)
                }
            }
        }
    }
}
