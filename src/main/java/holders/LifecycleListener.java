/*
 * Image-loading lifecycle listener tied to one AndroidX Lifecycle. Start and stop do nothing.
 * Destroy removes that lifecycle's entry from retriever.primary, which must be a Map or the cast
 * throws ClassCastException.
 */
package holders;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

/** Drops the request manager kept for a lifecycle once that lifecycle is destroyed. */
public final class LifecycleListener implements com.bumptech.glide.manager.LifecycleListener {
    public final app.config2.KeysetMultiHandler retriever;
    public final Lifecycle lifecycle;

    public LifecycleListener(app.config2.KeysetMultiHandler retriever, Lifecycle lifecycle) {
        this.retriever = retriever;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        ((Map<?, ?>) retriever.primary).remove(lifecycle);
    }
}
