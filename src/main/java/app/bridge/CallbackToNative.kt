/*
 * Immutable message pairing a message ID with JSON parameters that may be absent.
 */
package app.bridge

import org.json.JSONObject

data class CallbackToNative(
    val msgId: String,
    val params: JSONObject?
)
