/*
 * Sends an illegal-state troubleshoot event through the events wrapper, with the reason as its
 * only parameter.
 */
package ads.core

import com.google.android.gms.internal.ads.k70
import java.util.HashMap

class TroubleshootReporter(private val eventsWrapper: k70?, i: Int) {

    init {
        // Only mode 1 requires an events wrapper up front.
        if (i == 1 && eventsWrapper == null) {
            throw NullPointerException("eventsWrapper")
        }
    }

    fun reportIllegalState(reason: String?) {
        val params = HashMap<String, String?>()
        params["reason"] = reason
        // Any mode except 1 may be built with a null wrapper, but a report then throws
        // NullPointerException here.
        eventsWrapper!!.a(AdEventType.TROUBLESHOOT_ILLEGAL_STATE, params)
    }
}
