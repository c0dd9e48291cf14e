/*
 * Defers one of two calls on a pair of strings: selector 0 processes a predicted result with an
 * empty feature array, and any other selector forwards both strings to c_2.c.
 */
package app.dispatch2

import com.mbridge.msdk.config.component.common.util.c_2

/** Runnable for two deferred actions on a pair of strings, selected by [kind]. */
class EventRunnable private constructor(val kind: Int, val eventName: String, val buttonText: String) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                FeatureExtractor.processPredictedResult(eventName, buttonText, FloatArray(0))
                return
            }
            else -> {
                c_2.c(eventName, buttonText)
                return
            }
        }
    }

    /**
     * Takes the selector last and keeps both strings in order.
     */
    constructor(methodName: String, defaultPriorityThreshold: String, origin: Int) : this(origin, methodName, defaultPriorityThreshold)
}
