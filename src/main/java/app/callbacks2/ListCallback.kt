/*
 * Holds the state shared by one list-processing step. When invoked with a List, it forwards all of
 * that state plus the list to d50.a for kind 0 or to d50.b otherwise.
 */
package app.callbacks2

import com.inmobi.media.b50
import com.inmobi.media.d50
import com.inmobi.media.k40
import com.inmobi.media.q40

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.g0_2

/**
 * Passes its captured state and the received list to [d50.a] (kind 0) or [d50.b] (any other kind).
 */
@Suppress("UNCHECKED_CAST")
class ListCallback(val source: d50, val resultHolder: g0_2, val items: ArrayList<*>, val counter: AtomicInteger, val sink: q40, val listHolder: g0_2, next: b50, val options: k40, val kind: Int) : Function1<Any?, Any?> {
    /**
     * This assignment compiles only because b50 is a Function1. The d50 calls receive it through
     * this generic type.
     */
    val next: Function1<*, *> = next

    override fun invoke(input: Any?): Any? {
        when (kind) {
            // The cast is to a non-null List, so a null input or a non-list input throws.
            0 -> { return d50.a(source, resultHolder, items, counter, sink, listHolder, next, options, input as List<*>) }
            else -> { return d50.b(source, resultHolder, items, counter, sink, listHolder, next, options, input as List<*>) }
        }
    }
}
