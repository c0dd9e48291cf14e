/*
 * Overwrites any earlier adId in the bundle; equality follows adId.
 */
package ads.core

/**
 * Adds the ad id to a shared bundle under the key adId.
 */
data class AdIdParam(@JvmField val adId: String) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any?>) {
        bundle["adId"] = adId
    }
}
