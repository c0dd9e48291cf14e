package app.threads

import okhttp3.internal.threadFactory
import java.util.concurrent.ThreadFactory

/**
 * Creates threads with the given name and daemon flag.
 */
class NamedThreadFactory(
    @JvmField val name: String,
    @JvmField val daemon: Boolean,
    @JvmField val type: Int
) : ThreadFactory {
    /**
     * Type 0 delegates to OkHttp's threadFactory; every other type builds a plain Thread, and all
     * threads share one name and daemon flag.
     */
    override fun newThread(runnable: Runnable): Thread {
        if ((type == 0)) {
            return threadFactory(name, daemon).newThread(runnable)
        } else {
            return Thread(runnable, name).apply {
                isDaemon = daemon
            }
        }
    }
}
