/*
 * A web-bridge action that performs one operation on a session repository, chosen by the kind
 * integer. Every branch casts the store to DefaultSessionRepository, so any other implementation
 * fails with ClassCastException. Kinds 0 to 2 return encoded byte strings read from the store.
 * Kinds 3 to 6 atomically bump or reset values held in flows. Kind 7 and all other values decode a
 * Base64 argument and emit it as an event.
 */
package app.campaign

import android.util.Base64

import ads.WebBridgeAction
import ads.config.AdObject
import ads.config.TokenCounters
import ads.encoding.ByteStringCodec
import ads.internal.DefaultSessionRepository
import ads.internal.SessionRepository
import ads.util.ByteStrings

import kotlinx.coroutines.flow.update

internal class StoreTask(
    private val store: SessionRepository,
    private val kind: Int,
) : WebBridgeAction {

    /**
     * This constructor fixes kind 4, so the resulting action increments the second counter.
     */
    constructor(request: AdObject, store: SessionRepository) : this(kind = 4, store = store)

    override suspend fun invoke(request: Array<Any?>): Any? = when (kind) {
        0 -> ByteStringCodec.encode((store as DefaultSessionRepository).fetchFromPrivacySource())
        1 -> ByteStringCodec.encode((store as DefaultSessionRepository).fetchFromFsmSource())
        2 -> ByteStringCodec.encode((store as DefaultSessionRepository).cachedBytes())
        // MutableStateFlow.update re-runs the lambda if another writer races, so no increment is
        // lost; a third value of 2 becomes 3.
        3 -> {
            (store as DefaultSessionRepository).sessionInfoFlow.update { current ->
                current.copy(third = current.third + 1)
            }
        }
        4 -> {
            (store as DefaultSessionRepository).sessionInfoFlow.update { current ->
                current.copy(second = current.second + 1)
            }
        }
        5 -> {
            (store as DefaultSessionRepository).sessionInfoFlow.update {
                // Resets all three counters at once, whatever their previous values.
                TokenCounters(0, 0, 0)
            }
        }
        6 -> {
            (store as DefaultSessionRepository).configFlow.update { current ->
                val builder = current.toBuilder()
                // Height is read from the builder's copy and written back one higher, so 5 becomes
                // 6.
                builder.setHeight(builder.height + 1)
                builder.build()
            }
        }
        7 -> {
            // The argument arrives as a Base64 string without line wrapping
            val bytes = Base64.decode(request[0] as String, Base64.NO_WRAP)
            (store as DefaultSessionRepository).emitUIEvent(ByteStrings.fromBytes(bytes))
            Unit
        }
        else -> {
            // Any kind not matched above lands here. The first argument must be a String, or the
            // cast throws.
            val bytes = Base64.decode(request[0] as String, Base64.NO_WRAP)
            (store as DefaultSessionRepository).emitPersistentEvent(ByteStrings.fromBytes(bytes))
            Unit
        }
    }
}
