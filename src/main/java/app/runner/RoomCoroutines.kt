package app.runner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Runs database coroutines from blocking callers. */
object RoomCoroutines {
    /** Blocks the calling thread until the block has finished and returns its result. */
    @JvmStatic
    fun execute(block: suspend CoroutineScope.() -> Any?): Any? = runBlocking(block = block)
}
