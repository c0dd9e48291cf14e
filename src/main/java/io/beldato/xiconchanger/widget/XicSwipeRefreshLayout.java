/*
 * Swipe-to-refresh container with a touchable switch: while it is false both touch hooks return
 * true without calling the superclass, so every event is consumed and no refresh gesture starts.
 */
package io.beldato.xiconchanger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that can be made untouchable while a list loads: then it takes every touch
 * and passes none to its children.
 */
public class XicSwipeRefreshLayout extends SwipeRefreshLayout {

    public boolean touchable = true;

    public XicSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XicSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true from intercept keeps the events away from the children.
        return !touchable || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !touchable || super.onTouchEvent(event);
    }
}
