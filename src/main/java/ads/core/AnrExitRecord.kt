/*
 * Holds one process exit record with its time, importance, description, reason, process name and
 * an ActionDispatcher, comparing records by identity only.
 */
package ads.core

import app.callbacks2.ActionDispatcher

class AnrExitRecord(
    val timestampMillis: Long,
    val importance: Int,
    val description: String,
    val reason: Int,
    val isAnrReason: Boolean,
    val processName: String,
    val readMainThreadStack: ActionDispatcher,
) {
    /**
     * Two records with identical fields still differ as set or map keys.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * Identity hash, matching the identity equals.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun toString(): String {
        return "AnrExitRecord(timestampMillis=" + timestampMillis + ", importance=" + importance + ", description=" + description + ", reason=" + reason +
                ", isAnrReason=" + isAnrReason + ", processName=" + processName + ", readMainThreadStack=" + readMainThreadStack + ")"
    }
}
