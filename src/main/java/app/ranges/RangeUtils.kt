/*
 * Static helpers that build int progressions and clamp numbers into ranges. Each helper throws
 * IllegalArgumentException when given a non-positive step or an empty range, and otherwise returns
 * the boundary the value crossed or the value itself.
 */
package app.ranges

open class RangeUtils : GifHolder(0) {
    companion object {
        @JvmStatic
        fun stepRange(range: IntRange, i: Int): IntProgression {
            // The new step keeps the direction of the source range. For 10 downTo 1 with i = 3,
            // the step becomes -3, which yields 10, 7, 4, 1.
            if (i > 0) {
                return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) i else -i)
            }
            throw IllegalArgumentException("Step must be positive, was: $i.".toString())
        }
        @JvmStatic
        fun untilRange(i: Int, i1: Int): IntRange {
            // For i1 = Int.MIN_VALUE, i1 - 1 would wrap to Int.MAX_VALUE, so an empty range is
            // returned. untilRange(2, 5) gives 2..4.
            return if (i1 <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(i, i1 - 1)
        }
        @JvmStatic
        fun coerceInZeroToInt(i: Int, d: Int): Int {
            // Clamps to 0..d. For example, (7, 5) gives 5 and (-3, 5) gives 0.
            if (d < 0) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $d is less than minimum 0.".toString())
            if (i < 0) return 0
            return if (i > d) d else i
        }
        @JvmStatic
        fun coerceInZeroToFloat(f: Float, d: Float): Float {
            if (d < 0f) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $d is less than minimum 0.0.".toString())
            if (f < 0f) return 0f
            return if (f > d) d else f
        }
        @JvmStatic
        fun coerceIn01(d: Double): Double {
            // No bounds check is needed because 0..1 is fixed and never empty.
            if (d < 0.0) return 0.0
            return if (d > 1.0) 1.0 else d
        }
        @JvmStatic
        fun coerceInLongBounds(v: Long, minimum: Long, maximum: Long): Long {
            if (minimum > maximum) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            return when {
                v < minimum -> minimum
                v > maximum -> maximum
                else -> v
            }
        }
        @JvmStatic
        fun coerceInLongRange(value: Long, range: DefaultEventFormatter): Long {
            val last = range.last
            // last is read before the emptiness check, but it is only used after that check
            // passes.
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            return when {
                value < range.first -> range.first
                value > last -> last
                else -> value
            }
        }
    }
}
