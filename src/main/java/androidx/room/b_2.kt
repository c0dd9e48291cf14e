/*
 * Runs one of five actions on the captured object c, chosen by b. Index 0 turns the Throwable
 * argument into an IllegalStateException naming the database c. Indices 1 and 2 cancel a request
 * or call. Index 3 resumes a continuation with the String argument. Any other index resumes a
 * handle with Unit.
 */
package androidx.room

import calls.CancelableCall
import continuations.ResultContinuation
import kotlin.coroutines.resume
import org.chromium.net.UrlRequest
import suspension.ResumeHandle

// Runs the action selected by [b] on the captured object [c].
class b_2(
    @JvmField val b: Int,
    @JvmField val c: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (b) {
            0 -> {
                // value must be a Throwable, kept as the cause; this branch never returns
                // normally.
                val error = value as Throwable
                throw IllegalStateException(
                    "Unable to open database '${c as String?}'. " +
                            "Was a proper path / name used in Room's database builder?",
                    error
                )
            }
            // Branches 1, 2 and else ignore value.
            1 -> {
                (c as UrlRequest).cancel()
                return Unit
            }
            2 -> {
                (c as CancelableCall).cancel()
                return Unit
            }
            3 -> {
                val text = value as String
                val continuation = c as ResultContinuation<String>
                continuation.resume(text)
                return Unit
            }
            else -> {
                // Catches every index other than 0 to 3, including negative ones.
                val handle = c as ResumeHandle<Unit>
                handle.resume(Unit)
                return Unit
            }
        }
    }
}
