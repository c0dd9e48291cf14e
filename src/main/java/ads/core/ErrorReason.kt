/*
 * Adds a failure reason to a bundle, skipping null or empty reasons.
 */
package ads.core

data class ErrorReason(val reason: String?) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any>) {
        if (reason.isNullOrEmpty()) return
        bundle["reason"] = reason
    }
}
