/*
 * Process-wide map from instance id to start time in milliseconds, read to measure elapsed time
 * and cleared per id.
 */
package ads.core

internal object InstanceTimers {

    @JvmField
    val startTimes = HashMap<String, Long>()

    @JvmStatic
    fun clearStartTime(instanceId: String) {
        if (startTimes[instanceId] != null) {
            startTimes.remove(instanceId)
        }
    }

    @JvmStatic
    fun elapsedSince(instanceId: String): Long {
        // Returns -1 when no start time is stored for the id.
        val startTime = startTimes[instanceId] ?: return -1L
        val interval = System.currentTimeMillis() - startTime
        return interval
    }
}
