/*
 * Handles one message or failure notice from the bridge when run, with the branch chosen by kind.
 * Kind 1 parses message as JSON and emits it to one of the host's two receivers. Kind 0 and every
 * other value only log a show failure or an init failure to logcat and the INTERNAL category.
 */
package app.bridge

import android.util.Log
import core.ErrorReporter
import ads.core.MessageToNative
import logging.AdapterNameMapper
import org.json.JSONException
import org.json.JSONObject
import reporting.LogCategory

class MessageTask : Runnable {
    val bridge: BridgeHandler
    val kind: Int
    val message: String?

    constructor(bridge: BridgeHandler, message: String?) {
        this.kind = 1
        this.bridge = bridge
        this.message = message
    }

    /**
     * kind is stored as given, so any value other than 0 and 1 takes the init-failure branch in
     * run.
     */
    constructor(bridge: BridgeHandler, message: String?, extra: String?, kind: Int) {
        this.kind = kind
        this.bridge = bridge
        this.message = message
    }

    override fun run() {
        val handler = bridge
        when (kind) {
            0 -> {
                Log.d(
                    handler.host.logTag, "onRVShowFail(message:$message)"
                )
                LogCategory.INTERNAL.logWarning("onRVShowFail(message:$message)")
            }
            1 -> try {
                val messageString = message
                var jsonObject = JSONObject(messageString)
                // A msgId key marks a callback reply. It is emitted to callbackReceiver with its
                // optional params, and the method returns so the message is not also handled as a
                // command.
                if (jsonObject.has("msgId")) {
                    jsonObject = JSONObject(
                        messageString
                    )
                    val id = jsonObject.getString("msgId")
                    val paramsObject = jsonObject.optJSONObject("params")
                    handler.host.callbackReceiver.emit(
                        CallbackToNative(
                            id,
                            paramsObject
                        )
                    )
                    return
                }
                jsonObject = JSONObject(messageString)
                // Otherwise adId and command must both be present. getString throws JSONException
                // when either is missing, and that leads to the catch. params is null when absent
                // or not an object.
                val adId = jsonObject.getString("adId")
                val command = jsonObject.getString("command")
                val paramsObject2 = jsonObject.optJSONObject("params")
                handler.host.messageReceiver.emit(
                    MessageToNative(
                        adId,
                        command,
                        paramsObject2
                    )
                )
            } catch (e: JSONException) {
                // Unparseable or incomplete messages are only reported and logged, and nothing is
                // emitted.
                ErrorReporter.instance.report(e)
                AdapterNameMapper.debug(
                    handler.host.logTag,
                    "failed to parse received message"
                )
                LogCategory.INTERNAL.logWarning(e.toString())
            }
            else -> {
                // A null message is replaced by a fixed text so the log line always has content.
                val text = message ?: "We're sorry, some error occurred. we will investigate it"
                Log.d(
                    handler.host.logTag, "onRVInitFail(message:$text)"
                )
                LogCategory.INTERNAL.logWarning("onRVInitFail(message:$text)")
            }
        }
    }
}
