/*
 * Writes an integer code for the banner size named in size.message into the bundle under
 * bannerAdSize, with 0 for unrecognised names.
 */
package ads.core

import app.error.ErrorDetails

class BannerSizeBundler(val size: ErrorDetails) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any?>) {
        val i = when (size.message) {
            "BANNER" -> 1
            "LARGE" -> 2
            "MEDIUM_RECTANGLE" -> 3
            "LEADERBOARD" -> 4
            else -> 0
        }

        bundle["bannerAdSize"] = i
    }
}
