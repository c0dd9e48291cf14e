/*
 * Holds a named callback result for one ad format and demand source, with value equality based on
 * its fields and on the text of its params.
 */
package ads.core

import org.json.JSONObject

class CallbackResult(
    val name: String,
    val productType: AdFormat2,
    val demandSourceName: String,
    val params: JSONObject,
) {
    // Params are compared by their JSON text
    override fun equals(other: Any?): Boolean {
        // The type check comes first, so null or any other type returns false before the identity
        // shortcut.
        if (other !is CallbackResult) {
            return false
        }
        if (this === other) {
            return true
        }
        return name == other.name &&
            productType == other.productType &&
            demandSourceName == other.demandSourceName &&
            params.toString() == other.params.toString()
    }

    override fun toString(): String =
        "CallbackResult(name=$name, productType=$productType, demandSourceName=$demandSourceName, params=$params)"
}
