/*
 * Data parameter that writes its session depth into a bundle under "sessionDepth" and compares by
 * that depth.
 */
package ads.core

import app.format.ConfigFormatter

// sessionDepth
class SessionDepthParam(
    val depth: Int
) : DataListener {

    override fun deliver(bundle: LinkedHashMap<String, Any>) {
        // Overwrites any earlier value stored under the same key.
        bundle["sessionDepth"] = depth
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SessionDepthParam -> return false
            depth != other.depth -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        // Uses the depth itself as the hash, so equal depths hash equally.
        return depth
    }

    override fun toString(): String {
        return ConfigFormatter.buildWithInt(depth, "SessionDepth(sessionDepth=", ")").toString()
    }
}
