/*
 * Turns an integer case selector into one event on the shared DisplayEvents flow for a
 * FullScreenWebViewDisplay. Invoking DisplayEventSender runs the branch for its case index. Most
 * branches emit a single event built from display values. Case 4 instead starts collecting that
 * flow in the display's lifecycle scope and suspends.
 */
package ads

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.r_2
import androidx.room.o_2
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.suspendCancellableCoroutine

class DisplayEventSender(
    private val display: FullScreenWebViewDisplay,
    private val caseIndex: Int
) {
    suspend operator fun invoke() {
        // Indexes 0 to 7 choose fixed branches. Any other value, including negatives, reaches else
        // and emits a BooleanDisplayEvent with true, while case 6 emits false.
        when (caseIndex) {
            0 -> DisplayEvents.events.emit(
                DisplayStateChange(
                    display.g,
                    display.h,
                    display.i
                )
            )
            // Cases 1 to 3 differ only in the message text paired with display.g.
            1 -> DisplayEvents.events.emit(
                DisplayErrorEvent(
                    display.g,
                    "WebView failed to attach to FullScreenWebViewDisplay."
                )
            )
            2 -> DisplayEvents.events.emit(
                DisplayErrorEvent(
                    display.g,
                    "Opportunity ID not found"
                )
            )
            3 -> DisplayEvents.events.emit(
                DisplayErrorEvent(
                    display.g,
                    "AdPlayer is not active. Could be because show was called while the app was in background."
                )
            )
            4 -> {
                val tag = FullScreenWebViewDisplay.p
                // Suspends until the subscription handler, which holds the continuation, resumes it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    @Suppress("UNCHECKED_CAST")
                    val onSubscribed = r_2(display, continuation, null, 3) as suspend FlowCollector<Nothing>.() -> Unit
                    // onSubscription runs its action after the collector is registered, so nothing
                    // emitted from that action is missed.
                    val subscribed = DisplayEvents.events.onSubscription(onSubscribed)
                    val filtered = o_2(subscribed, display, 3)
                    // Collection runs in the display's lifecycleScope, so it stops when that scope
                    // is cancelled.
                    o_2(filtered, r_2(display, null, 4), 7).launchIn(display.lifecycleScope)
                }
            }
            // Cases 5 and 7 emit the same GetLimitedSessionToken from display.g and display.j.
            5 -> DisplayEvents.events.emit(
                GetLimitedSessionToken(
                    display.g,
                    display.j
                )
            )
            6 -> DisplayEvents.events.emit(
                BooleanDisplayEvent(
                    display.g,
                    false
                )
            )
            7 -> DisplayEvents.events.emit(
                GetLimitedSessionToken(
                    display.g,
                    display.j
                )
            )
            else -> DisplayEvents.events.emit(
                BooleanDisplayEvent(
                    display.g,
                    true
                )
            )
        }
    }
}
