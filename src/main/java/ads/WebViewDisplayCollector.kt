/*
 * Emits one event to the shared DisplayEvents flow, choosing its type by caseIndex. Index 0 pairs
 * a web view display's g with the flag in MediationSettings; any other index pairs a string source
 * with it in StringFlagEvent.
 */
package ads

import com.unity3d.ads.adplayer.FullScreenWebViewDisplay

class WebViewDisplayCollector(val caseIndex: Int, val source: Any, val value: Boolean) {

    suspend fun collect() {
        when (caseIndex) {
            0 -> {
                val display : FullScreenWebViewDisplay = this.source as FullScreenWebViewDisplay
                DisplayEvents.flow.emit(MediationSettings(display.g, this.value))
            }
            else -> {
                // Any nonzero index needs source to be a String, or the cast throws.
                val str : String = this.source as String
                DisplayEvents.flow.emit(StringFlagEvent(str, this.value))
            }
        }
    }
}
