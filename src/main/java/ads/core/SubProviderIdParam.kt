/*
 * Data parameter that writes a sub-provider id string into a bundle under "spId". It is compared
 * and hashed by that id.
 */
package ads.core

import app.audio.concatThree

// spId
class SubProviderIdParam(
    val subProviderId: String
) : DataListener {

    override fun deliver(bundle: LinkedHashMap<String, Any>) {
        // Replacing an existing "spId" value keeps the key in its first insertion position in the
        // LinkedHashMap.
        bundle["spId"] = subProviderId
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SubProviderIdParam -> return false
            subProviderId != other.subProviderId -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        return subProviderId.hashCode()
    }

    override fun toString(): String {
        return concatThree("SubProviderId(subProviderId=", subProviderId, ")")
    }
}
