/*
 * Holds a store request's url, package, strategy and optional JSON extras as a value type whose
 * equals, hashCode and toString all cover those four fields.
 */
package ads.core

import org.json.JSONObject

class InlineStoreRequest(
    val url: String,
    val storePackage: String,
    val strategy: StoreStrategy,
    val extras: JSONObject?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineStoreRequest) return false

        if (url != other.url) return false
        if (storePackage != other.storePackage) return false
        if (strategy != other.strategy) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are combined in declaration order with multiplier 31, and a null extras adds
        // 0, so two objects that equals accepts always hash alike.
        var result = url.hashCode()
        result = 31 * result + storePackage.hashCode()
        result = 31 * result + strategy.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InlineStoreRequest(url=$url, storePackage=$storePackage, strategy=$strategy, extras=$extras)"
    }


}
