/*
 * Sets a window insets listener on a view, records the pair in DisplayStateChange.viewMap, then
 * asks for insets to be dispatched again so the listener runs now.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class UpdateRequestContinuation {

    private UpdateRequestContinuation() {
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        DisplayStateChange.viewMap.put(view, listener);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        ViewCompat.requestApplyInsets(view);
    }
}
