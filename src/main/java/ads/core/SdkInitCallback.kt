/*
 * Handles the result of loading the SDK init config in one of two modes chosen by variant. Variant
 * 0 only passes the config or the error to stored functions on the initializer's task runner.
 * Other variants configure the controller from the response and start the network bridge with the
 * app key, user id and session id. They then store a mediation type, mark the quality session
 * tracker initialized, send a timed init event and post the callback to the thread manager. On
 * failure they send an error event instead.
 */
package ads.core

import android.content.Context
import android.text.TextUtils
import appconfig.AppConfigHolder
import app.callbacks2.ActionRunnable
import com.google.android.gms.internal.ads.n2_2
import com.google.android.gms.internal.ads.zh0
import events.FeatureFlags
import app.config2.KeysetMultiHandler
import controller.ControllerManager
import app.ui2.DispatchTask
import app.error.InitCallback
import app.logging.LogTag
import adnetwork.AdNetworkBridge
import ids.SessionIds
import levelplay.CallbackTask
import levelplay.SdkInitializer
import org.json.JSONObject
import sdk.SettingsStore
import app.config3.ConfigFlags
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Init callback with two variants: variant 0 forwards results to the given functions on the
 * initializer's task runner, any other variant initializes the network SDK from the loaded config.
 */
class SdkInitCallback(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : LoadCallback {

    /**
     * The meaning of first, second and third depends on variant, so a wrong pairing fails with a
     * ClassCastException at the casts below.
     */
    override fun onLoaded(sdkConfig: SdkInitResult) {
        when (variant) {
            0 -> {
                // Success goes through second, while onFailed uses third for errors.
                val taskRunner = (first as SdkInitializer).taskRunner
                val onSuccess = second as Function1<*, *>
                taskRunner.runTask(CallbackTask(17, onSuccess, sdkConfig))
            }
            else -> {
                val context = first as Context
                // Fields h and i of the response give the application key and user id, used for
                // the network configuration and for the bridge init.
                val response = sdkConfig.sdkInitResponse.response as zh0
                val timer = second as n2_2
                val callback = third as InitCallback
                val applicationKey = response.h as String
                val userId = response.i as String
                val publicInitData = NetworkConfiguration(applicationKey, userId)
                // Looks up the provider settings stored under a fixed name; their interstitial
                // settings seed the controller settings.
                val providerSettings = (response.f as DelegateHolder).store("IronSource")
                val settingsJson = providerSettings.interstitialSettings
                val epService = ServiceLocator.getSharedServices().getEpService()
                publicInitData.controllerSettings = KeysetMultiHandler(settingsJson, epService)
                ConfigFlags.getInstance()
                NetworkInitApi(14, false)
                val initListener = FeaturesConfig()

                val debugSettings = publicInitData.controllerSettings
                if (debugSettings != null) {
                    val primary = debugSettings.primary as JSONObject
                    primary.optInt("debugMode", 0)
                    primary.optBoolean("adptDebugMode", false)
                }
                val urlSettings = publicInitData.controllerSettings
                if (urlSettings != null) {
                    ControllerManager.controllerUrl = urlSettings.getControllerUrl()
                }
                val configSettings = publicInitData.controllerSettings
                if (configSettings != null) {
                    // A missing controllerConfig becomes an empty object, so the controller always
                    // receives a JSON string, at least {}.
                    var controllerConfig = (configSettings.primary as JSONObject).optJSONObject("controllerConfig")
                    if (controllerConfig == null) controllerConfig = JSONObject()
                    ControllerManager.updateControllerConfig(controllerConfig.toString())
                }

                val sessionInfo = LinkedHashMap<String, String>()
                ConfigFlags.getInstance()
                val sessionId = SessionIds.current().sessionId
                // The session id is sent only when present; otherwise the bridge gets an empty
                // map.
                if (sessionId != null) {
                    sessionInfo["sessionid"] = sessionId
                }

                // The ready listener is registered before init starts the bridge.
                AdNetworkBridge.runWhenReady(NetworkInitListener(publicInitData, initListener))
                AdNetworkBridge.init(context, applicationKey, userId, sessionInfo)

                // Without application settings no mediation type is chosen, and the stored one
                // stays as it is.
                val appSettings = (response.g as AppConfigHolder).settings as ApplicationConfigurations?
                var mediationTypes: Map<*, *>? = null
                if (appSettings != null) {
                    mediationTypes = (appSettings.externalSettings as ApplicationExternalSettings).mediationTypes
                }

                // Records the first mediation type whose class is present, unless one is already stored
                if (TextUtils.isEmpty(SettingsStore.mediationType) && mediationTypes != null && !mediationTypes.isEmpty()) {
                    for (key in mediationTypes.keys) {
                        val className = key as String
                        // Catching Throwable skips keys whose class cannot be found or loaded.
                        // With {a.B: ""} and a.B on the classpath, the stored name is a.B; a
                        // non-empty value would be stored instead.
                        try {
                            Class.forName(className)
                        } catch (_: Throwable) {
                            continue
                        }
                        val mediationType = mediationTypes[className] as String?
                        val name = if (!mediationType.isNullOrEmpty()) mediationType else className
                        SettingsStore.setMediationType(name)
                        break
                    }
                }

                val sessionKey = SettingsStore.sessionKey
                val tracker = QualitySessionTracker.getInstance()
                // The tracker receives both holders before its initialized flag is set.
                tracker.delegateHolder = response.f as DelegateHolder
                tracker.configHolder = response.g as AppConfigHolder
                // Fails when no session key has been stored
                sessionKey!!
                (tracker.initialized as AtomicBoolean).set(true)

                val loadDurationMs = n2_2.a(timer)
                val loadSource = response.k as LoadSource
                // If adding a property fails, the error is reported and logged, and the event is
                // still sent with the properties added before it.
                val initLoadProps = FeatureFlags.buildBaseData(1, true, false)
                try {
                    initLoadProps.put("isMultipleAdObjects", 1)
                    initLoadProps.put("duration", loadDurationMs)
                    initLoadProps.put("ext1", loadSource.value)
                } catch (e: Exception) {
                    ErrorReporter.reportError(e)
                    LogTag.INTERNAL.logWarning(e.toString())
                }
                val initLoadEvent = EventRecord(516, initLoadProps)
                ServiceLocator.getSharedServices()
                    .getEventTracker()
                    .enqueueAndSend(initLoadEvent)
                // The init callback runs through the thread manager only after the event has been
                // queued.
                ThreadManager.post(ActionRunnable(29, callback))
            }
        }
    }

    /**
     * Mirrors onLoaded: variant 0 passes the error to the function in third, while other variants
     * time the load, log the error and report it.
     */
    override fun onFailed(error: SdkError) {
        when (variant) {
            0 -> {
                val taskRunner = (first as SdkInitializer).taskRunner
                val onFailure = third as Function1<*, *>
                taskRunner.runTask(CallbackTask(16, onFailure, error))
            }
            else -> {
                val callback = third as InitCallback
                val loadDurationMs = n2_2.a(second as n2_2)
                val code = error.errorCode
                val mapped: SdkError
                // Only code 2080 gets a replacement message; every other error passes through
                // unchanged.
                if (code == 2080) {
                    mapped = SdkError(code, "serverResponseIsNotValid")
                } else {
                    mapped = error
                }
                val errorEventProps = FeatureFlags.buildBaseData(1, true, false)
                try {
                    errorEventProps.put("errorCode", mapped.errorCode)
                    errorEventProps.put("reason", mapped.errorMessage)
                    errorEventProps.put("duration", loadDurationMs)
                    errorEventProps.put("isMultipleAdObjects", 1)
                } catch (e: Exception) {
                    ErrorReporter.reportError(e)
                    LogTag.INTERNAL.logWarning(e.toString())
                }
                val errorEvent = EventRecord(515, errorEventProps)
                ServiceLocator.getSharedServices()
                    .getEventTracker()
                    .enqueueAndSend(errorEvent)
                // The posted task carries both the original error and the mapped one, together
                // with the callback.
                ThreadManager.post(DispatchTask(5, error, callback, mapped))
            }
        }
    }

}
