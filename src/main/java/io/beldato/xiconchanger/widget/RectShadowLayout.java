/*
 * Frame layout that draws a translucent black shade over its whole area except one rectangle;
 * setLightArea and setFullLight only store state and invalidate, and onDraw reads that state on
 * the next frame.
 */
package io.beldato.xiconchanger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shades everything but a light area, to point at one part of the screen. With full light on
 * nothing is shaded.
 */
public class RectShadowLayout extends FrameLayout {
    /**
     * Alpha 0xB3 is 179 of 255, about 70 percent opacity over black.
     */
    public static final int SHADOW_COLOR = 0xB3000000;

    private final Rect lightArea = new Rect();
    private final Paint paint = new Paint();
    private boolean fullLight;

    public RectShadowLayout(Context context) {
        this(context, null);
    }

    public RectShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; clearing this flag makes the shade draw at all.
        setWillNotDraw(false);
        paint.setColor(SHADOW_COLOR);
    }

    public void setLightArea(Rect rect) {
        // The rect's values are copied into the field, so later changes to the caller's object
        // have no effect until set again.
        lightArea.set(rect);
        invalidate();
    }

    public Rect getLightArea() {
        // Returns a copy, so callers cannot move the light area without going through setLightArea
        // and its invalidate.
        return new Rect(lightArea);
    }

    public void setFullLight(boolean fullLight) {
        this.fullLight = fullLight;
        invalidate();
    }

    public boolean isFullLight() {
        return fullLight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fullLight) return;
        int width = getWidth();
        int height = getHeight();
        // An empty light area shades the whole view.
        if (lightArea.isEmpty()) {
            canvas.drawRect(0, 0, width, height, paint);
            return;
        }
        // The area is clipped to the view and four bands cover above, below, left and right of it.
        // Example: in a 100 by 200 view with area (10,20,50,60) the bands are (0,0,100,20),
        // (0,60,100,200), (0,20,10,60) and (50,20,100,60).
        int left = Math.max(0, lightArea.left);
        int top = Math.max(0, lightArea.top);
        int right = Math.min(width, lightArea.right);
        int bottom = Math.min(height, lightArea.bottom);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
    }
}
