package durations

/**
 * A point on the monotonic millisecond clock (SystemClock.elapsedRealtime), or a length in
 * milliseconds.
 */
class DurationMark(@JvmField val millis: Long)
