package androidx.room

import storage.Clock

/**
 * Holds either a [y_2] or a [Clock]; [a] tells which one [b] is (0 or 1).
 */
class b0_2 {
    /**
     * Set only by the constructors, so it always matches the type held in [b].
     */
    @JvmField
    val a: Int

    @JvmField
    val b: Any

    constructor(value: y_2) {
        a = 0
        b = value
    }

    constructor(clock: Clock) {
        a = 1
        b = clock
    }
}
