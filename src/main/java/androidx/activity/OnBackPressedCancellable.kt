/*
 * Undoes one addCallback registration: removes the callback from the dispatcher, sends it a cancel
 * if it was the selected one, and detaches itself from it.
 */
package androidx.activity

public class OnBackPressedCancellable(
    public val dispatcher: OnBackPressedDispatcher,
    public val onBackPressedCallback: OnBackPressedCallback
) : Cancellable {

    override fun cancel() {
        dispatcher.callbacks.remove(onBackPressedCallback)
        if (dispatcher.selectedCallback == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.selectedCallback = null
        }
        onBackPressedCallback.removeCancellable(this)
        // Runs after the removal, so a dispatcher recount triggered by this hook no longer sees
        // this callback.
        val function0: Function0<Unit>? = onBackPressedCallback.enabledChangedCallback
        if (function0 != null) {
            function0.invoke()
        }
        onBackPressedCallback.enabledChangedCallback = null
    }
}
