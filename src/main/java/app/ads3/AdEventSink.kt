/*
 * Records each invoke with the elapsedRealtime clock in a bounded deque that both methods lock, so
 * any thread may call; recentEvents returns a copy in arrival order.
 */
package app.ads3

import ads.config.AdObject
import ads.proto.DiagnosticEventType
import android.os.SystemClock

/** Takes the SDK's diagnostic events; the latest 100 are kept in memory, none is sent anywhere. */
open class AdEventSink {
    class Event(
        val type: DiagnosticEventType,
        val value: Double?,
        val tags: Map<String, String>?,
        val intTags: Map<String, Int>?,
        val adObject: AdObject?,
        val elapsedRealtime: Long,
    )

    private val events = ArrayDeque<Event>()

    /**
     * JvmOverloads gives Java callers shorter overloads that pass null for the omitted trailing
     * arguments.
     */
    @JvmOverloads
    operator fun invoke(
        event: DiagnosticEventType,
        value: Double? = null,
        tags: Map<String, String>? = null,
        intTags: Map<String, Int>? = null,
        adObject: AdObject? = null,
    ) {
        synchronized(events) {
            // The 101st event evicts the 1st, so the size never passes 100.
            if (events.size == 100) events.removeFirst()
            events.addLast(Event(event, value, tags, intTags, adObject, SystemClock.elapsedRealtime()))
        }
    }

    fun recentEvents(): List<Event> = synchronized(events) { events.toList() }
}
