/*
 * Catches touches that land outside a dialog's content area and forwards them to the dialog as
 * outside touches. The content bounds are the content view's position shifted by the inset's left
 * and top. A touch inside those bounds returns false so normal handling goes on.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogOutsideTouchListener(final Dialog dialog, final Rect inset) {
        this.dialog = dialog;
        this.left = inset.left;
        this.top = inset.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        final View content = view.findViewById(android.R.id.content);
        final int dialogLeft = this.left + content.getLeft();
        final int dialogTop = this.top + content.getTop();
        // Despite the names, these are the right and bottom edges: with inset left 16, content
        // left 0 and width 300, the bounds run from 16 to 316.
        final int dialogWidth = content.getWidth() + dialogLeft;
        final int dialogHeight = content.getHeight() + dialogTop;
        final RectF insideBounds = new RectF(dialogLeft, dialogTop, dialogWidth, dialogHeight);
        if (insideBounds.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is sent, so the caller's event is never changed.
        final MotionEvent proxyEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            proxyEvent.setAction(MotionEvent.ACTION_OUTSIDE);

        }
        // Below API 28, send a down event placed just beyond the touch slop instead.
        if (Build.VERSION.SDK_INT < 28) {
            proxyEvent.setAction(MotionEvent.ACTION_DOWN);
            // The point sits beyond the top-left corner by more than the slop: a slop of 24 places
            // it at -25, -25.
            proxyEvent.setLocation(-1 - touchSlop, -1 - touchSlop);

        }
        // Reports the click for the view, then returns whatever the dialog's own touch handling
        // returns.
        view.performClick();
        return dialog.onTouchEvent(proxyEvent);
    }
}
