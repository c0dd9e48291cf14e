package androidx.room

class w_2(
    observer: InvalidationTracker.Observer,
    tableIds: IntArray,
    tableNames: Array<String>
) {
    @JvmField val a: InvalidationTracker.Observer = observer
    @JvmField val b: IntArray = tableIds
    @JvmField val c: Array<String> = tableNames

    // Holds the first table name, or is empty when there are no tables
    @JvmField val d: Set<String> = run {
        // Both arrays describe the same tables
        if (tableIds.size != tableNames.size) {
            throw IllegalStateException("Check failed.")
        }

        if (tableNames.isEmpty()) {
            emptySet()
        } else {
            // Only the first name is kept, e.g. ["a", "b"] gives {"a"}.
            setOf(tableNames[0])
        }
    }
}
