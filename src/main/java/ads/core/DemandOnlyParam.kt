/*
 * Marks a delivered parameter map as demand-only by writing isDemandOnly with the value 1.
 */
package ads.core

class DemandOnlyParam : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any?>) {
        bundle["isDemandOnly"] = value
    }

    /**
     * All instances are equal and hash to 1, so any one can stand for another.
     */
    override fun equals(other: Any?): Boolean = this === other || other is DemandOnlyParam

    override fun hashCode(): Int = value

    override fun toString(): String = "DemandOnly(value=$value)"

    companion object {
        private const val value = 1
    }
}
