/*
 * Writes the integer code into an event bundle under errorCode.
 */
package ads.core

import java.util.LinkedHashMap

internal data class ErrorCode(val code: Int) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any>) {
        bundle["errorCode"] = code
    }
}
