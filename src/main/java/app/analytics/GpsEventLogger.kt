package app.analytics

import android.content.Context
import android.os.Bundle
import ads.core.ProductDetailsHolder
import com.facebook.appevents.k
import com.facebook.h0_2
import kotlin.random.Random

/**
 * Analytics logger that is active for a random 0.01% sample and then forwards
 * events whose names contain the "gps" substring to the Facebook app events logger.
 */
public class GpsEventLogger(context: Context) {
    @JvmField
    val logger = ProductDetailsHolder(context)

    /**
     * Logs given event if this instance is sampled, the event name contains the
     * "gps" substring (case-sensitive) and [h0_2.b] allows it.
     */
    public fun log(parameters: Bundle?, eventName: String) {
        // Sampling is drawn once per process in the companion, so an unsampled process never
        // forwards any event, whatever its name.
        if (sampled && "gps" in eventName) {
            if (h0_2.b()) {
                (logger.appEventsLogger as k).g(parameters, eventName)
            }
        }
    }

    /**
     * Random.nextDouble() falls in [0, 1), so roughly 1 process in 10,000 is sampled.
     */
    companion object {
        /**
         * State for the random sampling.
         */
        @JvmField
        val sampled = Random.nextDouble() <= 0.0001  // 0.01%
    }
}
