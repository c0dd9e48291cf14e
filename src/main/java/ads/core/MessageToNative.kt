/*
 * Carries one command, with optional JSON params, addressed to an ad id.
 */
package ads.core

import org.json.JSONObject

data class MessageToNative(
    val adId: String,
    val command: String,
    val params: JSONObject?
)
