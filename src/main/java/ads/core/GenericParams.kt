/*
 * Adds the generic JSON params under genericParams; a null object leaves the bundle unchanged.
 */
package ads.core

import org.json.JSONObject

data class GenericParams(val genericParams: JSONObject?) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any>) {
        bundle["genericParams"] = genericParams ?: return
    }
}
