/*
 * Serializes the current privacy status into a JSONObject. Each signal is added only when it is
 * present. Flag-style signals are written as integers through toInt, and blank strings are left
 * out.
 */
package com.chartboost.sdk.impl

import org.json.JSONObject

internal class PrivacyJsonSerializer(
    private val privacyApi: PrivacyApi,
) : JsonProvider {
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            val status = privacyApi.status
            status.coppa?.let { put("coppa", it.toInt()) }
            status.gdpr?.let { put("gdpr", it.toInt()) }
            status.consent?.let { put("consent", it.toInt()) }
            status.tcf?.takeIf { it.isNotBlank() }?.let { put("tcf", it) }
            // The value "-1" for US privacy is left out of the JSON, just like a blank value.
            status.usPrivacy?.takeIf { it.isNotBlank() && it != "-1" }?.let { put("us_privacy", it) }
            status.gpp?.takeIf { it.isNotBlank() }?.let { put("gpp", it) }
            status.gppSid?.takeIf { it.isNotBlank() }?.let { put("gpp_sid", it) }
            status.lgpd?.let { put("lgpd", it.toInt()) }
        }
    }

    companion object
}
