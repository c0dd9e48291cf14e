/*
 * Two-argument function whose target and key2 are fixed at construction and combined with each
 * call's arguments. Branch 0 forwards all four values to a static helper, and every other classId
 * appends the call's element into a shared array.
 */
package app.background

import android.content.Context
import com.chartboost.sdk.impl.b9_2
import com.chartboost.sdk.impl.ia_2
import com.chartboost.sdk.impl.m7_2
import com.chartboost.sdk.impl.u5_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class SwitchedFunction2(
    @JvmField val classId: Int,
    @JvmField val target: Any?,
    @JvmField val key2: Any?
) :Function2<Any?,Any?,Any?>{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(classId){
            0->{
                return b9_2.a(
                    target as ia_2,
                    key2 as Context,
                    p1 as u5_2,
                    p2 as m7_2)
            }
            else->{
                // Collects each context element into the array at the next index
                @Suppress("UNCHECKED_CAST")
                val contexts = target as Array<CoroutineContext?>
                val index = key2 as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // Post-increment writes at the current index and then advances it, so a call at
                // index 0 fills slot 0 and leaves the index at 1; more calls than slots throw
                // ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element
                return Unit
            }
        }
    }
}
