/*
 * Puts the dynamic source ID into an event bundle under the dynamicDemandSource key.
 */
package ads.core

import java.util.LinkedHashMap

internal data class DynamicDemandSourceId(val dynamicSourceId: String) :
    DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any>) {
        bundle["dynamicDemandSource"] = dynamicSourceId
    }
}
