/*
 * Adapts an AndroidX Lifecycle to image-loading listeners. It observes the lifecycle from
 * construction, relays start, stop and destroy to every registered listener, and stops observing
 * once destroyed.
 */
package holders;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.manager.LifecycleListener;

/** Forwards the start, stop and destroy of an AndroidX lifecycle to image loading listeners. */
public final class LifecycleWrapper implements com.bumptech.glide.manager.Lifecycle, LifecycleObserver {
    private final Set<LifecycleListener> listeners = new HashSet<>();
    private final Lifecycle lifecycle;

    public LifecycleWrapper(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Registering here means events start flowing as soon as the wrapper exists, with no
        // separate start call.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without causing a ConcurrentModificationException.
        for (LifecycleListener listener : new HashSet<>(listeners)) {
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        for (LifecycleListener listener : new HashSet<>(listeners)) {
            listener.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        for (LifecycleListener listener : new HashSet<>(listeners)) {
            listener.onDestroy();
        }
        // Removing the observer ends further lifecycle callbacks; the listener set itself is not
        // cleared.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // The HashSet ignores a duplicate add, but the replay below still calls that listener
        // again.
        listeners.add(listener);
        // A listener added late still hears the state the lifecycle is already in.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }
}
