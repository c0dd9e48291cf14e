/*
 * Carries a banner layout for a load task and validates it, returning the first failing check as
 * an ErrorInfo with code 510, or null when all pass.
 */
package ads3

import android.app.Activity
import adstates.BannerDimensions
import app.logging.ErrorInfo
import tasks.ProgressTask

class BannerLoadParams(
        activity: Activity?,
        instanceId: String?,
        val bannerLayout: BannerLayout?
) : ProgressTask(instanceId) {

    fun validate(): ErrorInfo? {
        // Checks run in order: layout present, not destroyed, size present, custom sizes positive,
        // then instance Id; only the first failure is returned.
        return when {
            bannerLayout == null -> ErrorInfo(510, "Missing banner layout")
            bannerLayout.isDestroyed -> ErrorInfo(510, "Banner layout is destroyed")
            else -> {
                val size: BannerDimensions? = bannerLayout.size
                when {
                    size == null -> ErrorInfo(510, "Missing banner size")
                    "CUSTOM" === size.bannerSize
                            && (size.height <= 0
                            || size.width <= 0) -> ErrorInfo(510, "Unsupported banner size. Height and width must be bigger than 0")
                    instanceId == null -> ErrorInfo(510, "Missing instance Id")
                    else -> null
                }
            }
        }
    }
}
