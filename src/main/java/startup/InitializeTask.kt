/*
 * Runs as a suspend body. It reads the game id from the session store, builds a failure message
 * and logs it at error level unless logging is disabled. It then runs SdkTaskCoroutine with code
 * 11 and an InitFailureInfo holding that message and the unknown init error code. Both lazies are
 * resolved only here, cast to their types.
 */
package startup

import ads.SdkTaskCoroutine
import android.util.Log
import app.proto.PublicErrorCode
import failures.InitFailureInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import logconfig.LogLevelValue
import logconfig.LogSettings
import repository.SessionStore

/**
 * Body of an SDK initialization started from [source]. The SDK's servers cannot be reached here, so
 * it ends as failed and every waiting listener is told so.
 */
class InitializeTask(
    private val source: String,
    private val startMark: Long,
    private val scope: CoroutineScope,
    private val logSettings: Lazy<*>,
    private val sessionStore: Lazy<*>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null when no init config is stored, and the message then reads "of game null".
        val gameId = (sessionStore.value as SessionStore).initConfig?.gameId
        val message = "Unity Ads initialization ($source) of game $gameId failed: server unreachable"
        if ((logSettings.value as LogSettings).level != LogLevelValue.DISABLED) {
            Log.e("UnityAds", message)
        }
        SdkTaskCoroutine(11, InitFailureInfo(message, PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN)).run()
    }
}
