package app.holder;

import android.content.BroadcastReceiver;

/**
 * Receives connectivity changes while a retry waits for the network.
 */
public abstract class NetworkStateReceiver extends BroadcastReceiver {
}
