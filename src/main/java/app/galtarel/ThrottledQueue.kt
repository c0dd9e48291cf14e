/*
 * Orders suspended callers by request count, smallest first, and lets a caller run its block once
 * its entry becomes the queue's head, as published through a state flow. A mutex guards the
 * priority queue and the flow together, so each change to the queue is followed by publishing its
 * new head. After the block, the entry is removed and the next head is published even when the
 * caller was cancelled, which wakes the waiter whose entry is now first.
 */
package app.galtarel

import ads.internal.SessionRepository
import java.util.PriorityQueue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ThrottledQueue(
    private val sessionRepository: SessionRepository
) {
    private val mutex = Mutex()

    private val stateFlow = MutableStateFlow<QueueEntry?>(null)
    private val queue = PriorityQueue<QueueEntry>(50) { left, right ->
        left.requestCount.compareTo(right.requestCount)
    }

    suspend fun enqueueAndRun(requestCount: Int, block: suspend () -> Unit) {
        val item = QueueEntry(requestCount)
        mutex.withLock {
            queue.offer(item)
            stateFlow.value = queue.peek()
        }

        try {
            // Wait until this entry is at the head of the queue.
            stateFlow.first { value -> value == item }

            val result = try {
                block()
                Result.success(Unit)
            } catch (cancellationException: CancellationException) {
                // Cancellation is rethrown at once so it never becomes a Result that the
                // swallowQueueErrors setting could discard.
                throw cancellationException
            } catch (exception: Throwable) {
                Result.failure(exception)
            }

            // Failures are rethrown unless the configuration says to ignore them.
            if (!sessionRepository.configuration.swallowQueueErrors) {
                result.getOrThrow()
            }
        } finally {
            // Remove the entry from the queue and publish the next head.
            withContext(NonCancellable) {
                // Under NonCancellable the lock can still be taken after cancellation; without it
                // the entry would stay at the head and every later waiter would wait forever.
                mutex.withLock {
                    queue.remove(item)
                    stateFlow.value = queue.peek()
                }
            }
        }
    }
}
