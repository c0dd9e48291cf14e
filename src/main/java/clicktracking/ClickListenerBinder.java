/*
 * Replaces a view's click listener with a wrapper that first runs the listener the view had, then
 * logs the activity name and the view's text from ViewScanner. ClickRegistry keeps a view from
 * being wrapped twice. The old listener is read by reflection on View's listener info.
 */
package clicktracking;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Wraps a view's click listener so each click is logged with its text and activity, then passed on.
 */
public final class ClickListenerBinder {
    private static final String TAG = "ClickTracker";

    private ClickListenerBinder() {
    }

    public static void attach(View view, View rootView, String activityName) {
        // A view is wrapped once only.
        if (!ClickRegistry.registeredViews.add(System.identityHashCode(view))) {
            return;
        }
        // The id was recorded before this read. A view skipped below because its listener could
        // not be read is therefore also skipped by every later call.
        final View.OnClickListener existing = getExistingListener(view);
        // A view with no listener at all passes this check and is still wrapped, so its clicks are
        // only logged.
        if (existing == null && view.hasOnClickListeners()) {
            // The current listener could not be read; keep it rather than replace it.
            return;
        }
        // existing is captured once, here. A listener set on the view later replaces this wrapper.
        view.setOnClickListener(v -> {
            if (existing != null) {
                existing.onClick(v);
            }
            Log.d(TAG, activityName + ": " + ViewScanner.getText(v));
        });
    }

    /**
     * Reads View's hidden listener holder and its mOnClickListener field. Any reflective or
     * runtime failure, or a holder that does not exist yet, gives null.
     */
    private static View.OnClickListener getExistingListener(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object info = getListenerInfo.invoke(view);
            if (info == null) {
                return null;
            }
            Field field = info.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
