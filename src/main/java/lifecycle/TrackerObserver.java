/*
 * A lifecycle observer that closes the given worker once its owner reaches ON_DESTROY and ignores
 * every other event.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.z30;

/**
 * Closes a screen's worker when the screen is destroyed, so no result is posted to a dead screen.
 */
public final class TrackerObserver implements LifecycleEventObserver {
    public final z30 worker;

    public TrackerObserver(z30 worker) {
        this.worker = worker;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Other events, including ON_STOP and ON_PAUSE, leave the worker open; only destruction
        // closes it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.worker.close();
        }
    }
}
