/*
 * Routes a two-argument call to one of several bound callbacks, chosen by caseIndex, casting both
 * arguments and the receiver to the types that case needs. Cases 0, 1 and 4 turn config events,
 * player events or strings into actions for a state store's suspending update. Cases 2 and 3
 * forward straight to the receiver, and any other index answers a nullability question about a
 * serialization element. The suspending cases follow the coroutine protocol: they return
 * COROUTINE_SUSPENDED or a result.
 */
package ads

import ads.config.ByteConfigEvent
import ads.config.ConfigEvent
import ads.config.TextConfigEvent
import app.lifecycle2.MuteChange
import app.lifecycle2.PlayerEvent
import app.lifecycle2.VolumeChange
import app.signature.Invocable
import app.signature.VolumeValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.o_2
import kotlinx.serialization.descriptors.SerialDescriptor

// Each caseIndex stands for a different bound function reference sharing this class.
final class DispatchFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) : o_2(arity, flags, owner, boundReceiver, name, signature), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any index outside 0 to 4 falls through to the descriptor branch, so there its arguments
        // must be a SerialDescriptor and a Number.
        when (caseIndex) {
            0 -> {
                val event = first as ConfigEvent
                val continuation = second as Continuation<Any?>
                val store = (receiver as DisplayEvents).stateStore
                // Byte events are tagged 2 and text events 1, so both kinds reach the store as
                // bytes and differ only in that tag.
                return if (event is ByteConfigEvent) {
                    val bs = event.message.toByteArray()
                    val result = store.update(BytesAction(bs, 2), continuation)
                    // The marker must be passed back so the caller waits for resumption; a
                    // finished update is reported as Unit instead.
                    val flag = result === COROUTINE_SUSPENDED
                    if (!flag) 
                        return Unit
                    return result
                } else if (event !is TextConfigEvent) {
                    // Only the byte and text subtypes are handled; any other ConfigEvent throws.
                    throw NoWhenBranchMatchedException()
                } else {
                    val bs = event.message.toByteArray()
                    val result = store.update(BytesAction(bs, 1), continuation)
                    val flag = result === COROUTINE_SUSPENDED
                    if (!flag) 
                        return Unit
                    return result
                }
            }
            1 -> {
                val event = first as PlayerEvent
                val continuation = second as Continuation<Any?>
                val store = (receiver as DisplayEvents).stateStore
                return if (event is MuteChange) {
                    val muted = event.muted
                    // A mute change becomes a BoolAction with tag 2, for example muted true gives
                    // BoolAction(true, 2).
                    val result = store.update(BoolAction(muted, 2), continuation)
                    val flag = result === COROUTINE_SUSPENDED
                    if (!flag) 
                        return Unit
                    return result
                } else if (event !is VolumeChange) {
                    throw NoWhenBranchMatchedException()
                } else {
                    val volume = event.volume

                    // A volume change passes a lambda that builds a VolumeValue rather than a
                    // tagged action.
                    val result = store.update(
                        { VolumeValue(volume) }, continuation)
                    val flag = result === COROUTINE_SUSPENDED
                    if (!flag)
                        return Unit
                    return result
                }
            }
            2 -> {
                val invocable = first as Invocable
                val continuation = second as Continuation<Any?>
                // The receiver's result, suspended marker included, is returned unchanged.
                return (receiver as CloseableCallback).process(invocable, continuation)
            }
            3 -> {
                val value = first as String
                val continuation = second as Continuation<Any?>
                return (receiver as vr.o0_2).emit(value, continuation)
            }
            4 -> {
                val value = first as String
                val continuation = second as Continuation<Any?>
                val result = (receiver as DisplayStateStore).update(
                    StringAction(value, 0), continuation)
                val flag = result === COROUTINE_SUSPENDED
                return if (!flag) Unit else result
            }
            else -> {
                val descriptor = first as SerialDescriptor
                val index = (second as Number).toInt()
                // True only for a required element whose descriptor is nullable; an optional
                // nullable element gives false.
                val nullable = !descriptor.isElementOptional(
                    index) && descriptor.getElementDescriptor(index).isNullable
                val target = receiver as hs.p_2
                // The answer is stored on the receiver and also returned.
                target.b = nullable
                return nullable
            }
        }
    }
}
