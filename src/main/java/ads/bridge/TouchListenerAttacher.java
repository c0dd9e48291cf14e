/*
 * Wraps the touch listeners of a view tree so that touches also reach a TouchListenerAdapter,
 * keeping any existing listener inside the wrapper. The tree is walked one level per task, and
 * deeper levels run as later main-thread posts.
 */
package ads.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class TouchListenerAttacher extends BaseTask {
    public final ViewHost owner;
    public final ViewGroup rootView;
    public final TouchListenerAdapter touchHandler;
    public final LayoutListener layoutListener;

    public TouchListenerAttacher(ViewHost host, ViewGroup root, TouchListenerAdapter handler, LayoutListener listener) {
        owner = host;
        rootView = root;
        touchHandler = handler;
        layoutListener = listener;
    }

    /**
     * Wraps the touch listeners of the root view and its direct children; each child
     * ViewGroup is handled by a new task posted to the main thread.
     */
    @Override
    public final void execute() {
        View.OnTouchListener rootListener = ViewListeners.getTouchListener(rootView);
        // Skips views that are already wrapped, so running the task again on the same tree does
        // not stack wrappers.
        if (!(rootListener instanceof WrappedTouchListener)) {
            rootView.setOnTouchListener(new WrappedTouchListener(rootListener, touchHandler));
        }
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View child = rootView.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Each nested group gets a fresh adapter for the same host instead of sharing the
                // parent's handler.
                TouchListenerAdapter childHandler = new TouchListenerAdapter(1, owner);
                new Handler(Looper.getMainLooper()).post(
                        new TouchListenerAttacher(owner, (ViewGroup) child, childHandler, layoutListener));
            } else {
                View.OnTouchListener childListener = ViewListeners.getTouchListener(child);
                if (!(childListener instanceof WrappedTouchListener)) {
                    child.setOnTouchListener(new WrappedTouchListener(childListener, touchHandler));
                }
            }
        }
        // Removing the listener before adding it keeps layoutListener registered once on this
        // view, even when the task runs again for it.
        rootView.removeOnLayoutChangeListener(layoutListener);
        rootView.addOnLayoutChangeListener(layoutListener);
    }
}
