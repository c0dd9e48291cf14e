/*
 * Rebuilds VisibilityState.visibleViews, either under a given view or, when the view is null,
 * across the whole activity. The collection uses the state's target class and the config's clip
 * flag, rects and overlays. The view itself is appended when EventDispatcher.shouldCollect accepts
 * it. Listeners then receive a copy, either at once or on a posted task when the config is
 * deferred.
 */
package ads.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ViewVisibilityTask extends BaseTask {
    public final VisibilityState state;
    public final Activity activity;
    public final View view;

    public ViewVisibilityTask(VisibilityState state, Activity activity, View view) {
        this.state = state;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        VisibilityState state = this.state;
        ArrayList visibleViews = state.visibleViews;
        // The shared list is cleared first, so each run rebuilds it from scratch and no views from
        // an earlier run remain.
        visibleViews.clear();
        Class targetClass = state.targetClass;
        boolean clipEnabled = state.config.clipEnabled;
        View view = this.view;
        Activity activity = this.activity;

        if (view != null) {

            EventDispatcher.collectViews(view, targetClass, null, false, clipEnabled, state.config.rects, state.config.overlays, visibleViews);
        } else {
            EventDispatcher.collectActivityViews(activity, targetClass, -1, null, false, clipEnabled, state.config.rects, state.config.overlays, visibleViews);
        }

        if (EventDispatcher.shouldCollect(view, state.targetClass, null, state.config.rects, state.config.overlays)) {
            visibleViews.add(view);
        }

        // The copy keeps the listeners' list fixed even if a later run clears the shared list
        // before a deferred notification executes.
        ArrayList snapshot = new ArrayList(visibleViews);

        boolean deferred = state.config.deferred;

        if (deferred) {
            MainThreadPoster.postTask(new NotifyListenersTask(this, snapshot));
        } else {
            VisibilityState.notifyListeners(state, snapshot);
        }

    }
}
