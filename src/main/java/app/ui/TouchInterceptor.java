/*
 * Returning false from onTouch leaves every event unconsumed, so it goes on to the popup's own
 * handling; kind is only stored.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * A popup touch interceptor that lets every touch through to the popup (kind 2).
 */
public final class TouchInterceptor implements View.OnTouchListener {
    public final int kind;

    public TouchInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
