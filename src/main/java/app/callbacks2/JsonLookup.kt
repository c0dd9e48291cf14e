package app.callbacks2

import com.chartboost.sdk.impl.k2_2
import com.inmobi.media.s40

import org.json.JSONObject

import ads.core.JsonEntry

/**
 * Looks up a key of [json] in the way selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class JsonLookup(val json: JSONObject, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return s40.a(json, input as String)
            // getJSONObject throws if the key is absent or its value is not a JSON object.
            1 -> { val key = input as String; return key to JsonEntry(key, json.getJSONObject(key)) }
            else -> return k2_2.a(json, input as String)
        }
    }
}
