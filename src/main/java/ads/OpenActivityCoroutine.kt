/*
 * Launches an activity from a context and falls back through up to two retries when the launch
 * throws. The given intent is tried first. If that fails, and flags differ from the constant, the
 * owner builds a new intent with that constant and it is tried. If this also fails and the native
 * configuration allows it, the owner's current activity launches the rebuilt intent, and a
 * tracking event is logged on success. Any failure that no step recovers is rethrown.
 */
package ads

import ads.internal.ConfigRepository
import android.app.Activity
import android.content.Context
import android.content.Intent

class OpenActivityCoroutine(val scope: sr.q_2, val flags: Int, val owner: DisplayEvents, val context: Context, val opportunity: ErrorReporter, val intent: Intent) {

    suspend fun run() {
            val success : Activity
            scope.s()
            // 268500992 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            val shortIntent : Intent = if (flags != 268500992) {
                owner.createIntent(context, opportunity, 268500992)
            } else {
                intent
            }
            // runCatching keeps the exception so a fallback can run instead of failing at once.
            val contextStartActivityResult : Result<Unit> = runCatching { context.startActivity(intent) }
            val activity : Throwable? = contextStartActivityResult.exceptionOrNull()
            if (activity != null) {
                val shortIntentStartActivityResult : Result<Unit>
                if (flags != 268500992) {
                    shortIntentStartActivityResult = runCatching { context.startActivity(shortIntent) }
                } else {
                    // Reusing the first error sends the same-flags case straight to the retry
                    // check below.
                    shortIntentStartActivityResult = Result.failure(activity)
                }
                val finalErrorMaybe : Throwable? = shortIntentStartActivityResult.exceptionOrNull()
                if (finalErrorMaybe != null) {
                    // Retrying with the current activity only happens when the configuration allows it.
                    if (!((owner.configRepository as ConfigRepository).getNativeConfiguration().getActivitySettings().getRetryWithCurrentActivity())) {
                        throw finalErrorMaybe
                    }
                    // With no current activity, the error from the last attempt is thrown.
                    success = owner.activityProvider.get() ?: throw finalErrorMaybe
                    val currentActivityStartActivityResult = runCatching { success.startActivity(shortIntent) }
                    if (currentActivityStartActivityResult.isSuccess) {
                        // Logged only when the current-activity retry succeeded.
                        android.support.v4.media.session.b_2.o(owner.eventTracker, "native_show_start_activity_retried_with_current_activity", null, null, null, owner.eventAttributes.value, null, null, 238)
                    }
                    val currentRetriedErrorMaybe : Throwable? = currentActivityStartActivityResult.exceptionOrNull()
                    // A failed retry throws its own exception, not the earlier one.
                    currentRetriedErrorMaybe?.let {
                        throw it
                    }
                }
            }
    }
}
