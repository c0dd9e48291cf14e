/*
 * Wraps a load request's Activity and ad format, with a check for missing inputs.
 */
package ads3

import android.app.Activity
import app.logging.ErrorInfo
import tasks.ProgressTask

class ActivityLoadParams(
        val activity: Activity?,
        val adFormat: String,
        instanceId: String?
) : ProgressTask(instanceId) {

    fun validate(): ErrorInfo? {
        // A missing Activity is checked first, so it is reported even when the instance Id is also
        // missing.
        return when {
            activity == null -> ErrorInfo(1060, "$adFormat was initialized and loaded without Activity")
            instanceId == null -> ErrorInfo(510, "Missing instance Id")
            else -> null
        }
    }
}
