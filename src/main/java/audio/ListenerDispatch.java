/*
 * A Runnable that, when run, reads the registry's current target and hands it the stored kind and
 * value.
 */
package audio;

import ads.bridge.AdRegistry;

/**
 * Hands one audio event to the registry's listener, on the thread it is posted to.
 */
public final class ListenerDispatch implements Runnable {
    /** Takes audio events by kind. */
    public interface Listener {
        void onAudioEvent(int kind, Object value);
    }

    public final AdRegistry registry;
    public final Object value;
    public final int kind;

    public ListenerDispatch(AdRegistry registry, Object value, int kind) {
        this.registry = registry;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target is read at run time, not at construction, so a listener set in between gets the
        // event; a target that is not a Listener gets nothing.
        Object listener = registry.target;
        if (listener instanceof Listener) {
            ((Listener) listener).onAudioEvent(kind, value);
        }
    }
}
