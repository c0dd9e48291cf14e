/*
 * Tasks run synchronously, so an exception a task throws reaches the caller of execute.
 */
package app.concurrent

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread. */
object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
