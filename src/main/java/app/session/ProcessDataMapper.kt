/*
 * Lazily works out a session id and an installation id and uses them to record the current process
 * in a map keyed by session id.
 */
package app.session

import android.content.Context
import android.os.Process

class ProcessDataMapper(internal val appContext: Context, uuidGenerator: UuidGenerator) {

    private val sessionIdLazy = lazy(ProcessDataInitializer(this, 0))
    val sessionId: String by sessionIdLazy

    private val pid: Int = Process.myPid()
    @Suppress("UNCHECKED_CAST")
    private val installationIdLazy = lazy(androidx.activity.e_2(6, uuidGenerator)) as Lazy<String>
    private val installationId: String by installationIdLazy

    var initialized: Boolean = false

    private val deviceIdLazy = lazy(ProcessDataInitializer(this, 1))

    /**
     * Builds a new map rather than changing the input, and an existing entry under the same
     * session id is replaced. A null input yields a single entry: with session s, the result is
     * {s: config(current pid, installation id)}.
     */
    fun addProcessData(processDataMap: Map<String, InterstitialConfig>?): Map<String, InterstitialConfig> {
            return if (processDataMap != null) {
                val mutableShallowCopy = processDataMap.toMutableMap()
                mutableShallowCopy[sessionId] = InterstitialConfig(Process.myPid(), installationId)
                mutableShallowCopy.toMap()
            } else {
                mapOf(sessionId to InterstitialConfig(Process.myPid(), installationId))
            }
        }
}
