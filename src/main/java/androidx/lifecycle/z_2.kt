package androidx.lifecycle

class z_2 {
    lateinit var a: p_2
    lateinit var b: LifecycleEventObserver

    // Keeps the lower of the current and target state while the observer is notified.
    fun a(owner: LifecycleOwner?, event: o_2) {
        val newState: p_2 = event.f()
        val currentState = a
        a = if (newState.compareTo(currentState) < 0) newState else currentState
        // A null owner throws here, leaving [a] at the lower state.
        b.onStateChanged(owner!!, event)
        a = newState
    }
}
