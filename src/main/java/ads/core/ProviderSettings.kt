/*
 * Reads one provider's network settings JSON into typed fields during construction, using
 * fallbacks for missing keys, and then hands the finished instance to an ActionDispatcher.
 */
package ads.core

import ads.format.AdFormat2
import app.callbacks2.ActionDispatcher
import org.json.JSONObject
import lazy.LazyValues

class ProviderSettings(
    providerName: String,
    networkSettings: JSONObject,
) {
    var parentSettings: ProviderSettings? = null
    val providerName: String = providerName
    val providerLoadName: String
    val providerDefaultInstance: String
    val providerNetworkKey: String?
    val application: JSONObject?
    val adFormats: Map<String, JSONObject>
    val spId: String
    val adSourceName: String
    val mpisEnabled: Boolean

    init {
        // The fallbacks chain, so with neither key present both the load name and the default
        // instance equal providerName.
        providerLoadName =
            networkSettings.optString("providerLoadName", providerName)
        providerDefaultInstance =
            networkSettings.optString("providerDefaultInstance", providerLoadName)
        val maybeString = networkSettings.opt("providerNetworkKey")
        // Only a real String value is kept, so a numeric value such as 123 or a missing key gives
        // null.
        providerNetworkKey = if (maybeString is String) maybeString.toString() else null
        application = networkSettings.optJSONObject("application")

        // There is one entry for every format kind, taken from adFormats.<kind>, or an empty
        // JSONObject when either level is missing, so a lookup by any kind never yields null.
        adFormats =
            AdFormat2.entries
                .map(
                    AdFormat2::kind,
                ).associateWith { key ->
                    networkSettings
                        .optJSONObject("adFormats")
                        ?.optJSONObject(key)
                        ?: JSONObject()
                }
        // A missing spId gives "0", a missing adSourceName gives an empty string, and a missing
        // mpis flag gives false.
        spId = networkSettings.optString("spId", "0")
        adSourceName = networkSettings.optString("adSourceName")
        mpisEnabled = networkSettings.optBoolean("mpis", false)

        // This runs last in init, so every field is assigned before this instance is passed on.
        LazyValues.create(ActionDispatcher(27, this))
    }
}
