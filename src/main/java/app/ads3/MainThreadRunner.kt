/*
 * Passes a block, wrapped in SdkTaskCoroutine, to c0_2.w together with a scope that c0_2.a builds
 * from the injected main dispatcher.
 */
package app.ads3

import ads.SdkTaskCoroutine
import app.coroutines2.c0_2
import kotlinx.coroutines.CoroutineDispatcher as w_2

class MainThreadRunner(val mainDispatcher: w_2) : AdListenerHolder {
    fun runOnMain(block: () -> Unit) {
        c0_2.w(
            c0_2.a(mainDispatcher),
            null,
            null,
            SdkTaskCoroutine(block, null, 10),
            3
        )
    }
}
