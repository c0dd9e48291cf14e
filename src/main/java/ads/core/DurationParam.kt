/*
 * Overwrites any earlier duration in the bundle; equality follows duration.
 */
package ads.core

/**
 * Adds a duration in milliseconds to a shared bundle under the key duration.
 */
data class DurationParam(@JvmField val duration: Long) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any?>) {
        bundle["duration"] = duration
    }
}
