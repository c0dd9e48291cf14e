/*
 * A HandlerThread that posts delayed tasks through its own Handler.
 */
package ads.core

import android.os.Handler
import android.os.HandlerThread

internal class WorkerThread(name: String) : HandlerThread(name) {

    var handler: Handler? = null

    /**
     * Call this after start(), because looper is null before then; tasks posted before this call
     * are dropped.
     */
    fun createHandler() {
        handler = Handler(looper)
    }

    fun post(task: Runnable, delay: Long) {
        handler?.postDelayed(task, delay)
    }
}
