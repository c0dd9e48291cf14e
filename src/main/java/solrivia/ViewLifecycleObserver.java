/*
 * Binds a Google Mobile Ads banner view to its activity's lifecycle: the view is resumed and
 * paused along with the activity. On destroy, the container's ad views are destroyed and this
 * observer unregisters. Events are acted on only while the view is still a child of the given
 * container.
 */
package solrivia;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;

import app.util2.AppUtils;

public final class ViewLifecycleObserver implements LifecycleEventObserver {

    public final AdView view;

    public final ViewGroup container;

    public final AppCompatActivity activity;

    public ViewLifecycleObserver(AdView view, ViewGroup container, AppCompatActivity activity) {
        this.view = view;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        AdView view = this.view;
        ViewGroup container = this.container;
        ComponentActivity activity = this.activity;
        // Once the view has left the container, events are ignored. The only exception is destroy,
        // which still removes this observer from the lifecycle.
        if (view.getParent() != container) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                activity.getLifecycle().removeObserver(this);
            }
            return;
        }
        // Start and stop events match no case and do nothing.
        switch (event) {
            case ON_RESUME: {
                view.resume();
                break;
            }
            case ON_PAUSE: {
                view.pause();
                break;
            }
            case ON_DESTROY: {
                AppUtils.destroyAdViews(container);
                activity.getLifecycle().removeObserver(this);
                break;
            }
        }
    }
}
