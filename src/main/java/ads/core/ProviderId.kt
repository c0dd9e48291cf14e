/*
 * Maps provider names from ad JSON to constants.
 */
package ads.core

/** Demand source that served an ad, as named in the ad JSON. */
enum class ProviderId(val providerName: String) {
    IronSource("ironsource"),
    UnknownProvider("unknown");

    companion object {
        @JvmStatic
        fun parseProvider(name: String?): ProviderId? {
            if (name == null) return null
            // Case is ignored. An unmatched name gives UnknownProvider, and only null gives null.
            return entries.firstOrNull { it.providerName.equals(name, ignoreCase = true) } ?: UnknownProvider
        }
    }
}
