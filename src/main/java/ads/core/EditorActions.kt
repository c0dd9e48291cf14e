/*
 * Turns visibility changes into EditorRunnable tasks posted to the executor, with code 0 for
 * visible and 1 for hidden.
 */
package ads.core

class EditorActions(
    val editor: TrackingSession,
    val tools: AdEventHandler
) : VisibilityListener {

    override fun onVisible() {
        val r =
            EditorRunnable(this, 0)
        AdEventHandler.postToExecutor(r)
    }

    override fun onHidden() {
        val r =
            EditorRunnable(this, 1)
        AdEventHandler.postToExecutor(r)
    }
}
