/*
 * Carries a ByteString in a coroutine context, retrievable with coroutineContext[ContextValue]
 * through the companion Key.
 */
package ads.config

import com.google.protobuf.ByteString
import kotlin.coroutines.CoroutineContext

class ContextValue(val value : ByteString) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContextValue>

    override val key: CoroutineContext.Key<ContextValue> = Key
}
