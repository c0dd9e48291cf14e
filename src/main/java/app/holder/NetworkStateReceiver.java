/*
 * An abstract broadcast receiver whose state is shared with a waiting retry: listener names the
 * retry to tell, and connected records the last state seen, kept volatile so other threads read
 * the latest value.
 */
package app.holder;

import android.content.BroadcastReceiver;

/**
 * Receives connectivity changes while a retry waits for the network.
 */
public abstract class NetworkStateReceiver extends BroadcastReceiver {
    /** Told of connectivity changes; null when nobody waits. */
    public Listener listener;
    /** Whether the network was connected at the last change. */
    public volatile boolean connected;

    /** The retry waiting for the network. */
    public static class Listener {
        /**
         * The controller object passed at construction, fixed for the life of the listener.
         */
        public final Object controller;

        public Listener(Object controller) {
            this.controller = controller;
        }
    }
}
