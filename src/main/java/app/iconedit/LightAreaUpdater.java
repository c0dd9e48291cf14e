/*
 * Update listener for the intro animation that fades the hint in and shrinks the lit rectangle
 * from the full overlay toward the editor frame. Despite their names, right and bottom hold insets
 * from the overlay's right and bottom edges, not coordinates.
 */
package app.iconedit;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.mivolia.iconeditor.ui.IconEditActivity;

public final class LightAreaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final IconEditActivity activity;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final Rect rect;

    public LightAreaUpdater(IconEditActivity iconEditActivity, int i, int i2, int i3, int i4, Rect rect) {
        this.activity = iconEditActivity;
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.rect = rect;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        IconEditActivity iconEditActivity = this.activity;
        int i = this.left;
        int i2 = this.top;
        int i3 = this.right;
        int i4 = this.bottom;
        Rect rect = this.rect;
        // The animated value runs from 0 to 1, so the alpha and the rectangle move linearly over
        // the animation.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        iconEditActivity.binding.llHint.setAlpha(floatValue);
        // For example, at fraction 0.5 with left 100, top 200, right inset 100, bottom inset 400
        // and an overlay of 1080×1920, the rectangle is (50, 100, 1030, 1720).
        int i5 = (int) (i * floatValue);
        int i6 = (int) (i2 * floatValue);
        int width = (int) (iconEditActivity.binding.slImageEditHint.getWidth() - i3 * floatValue);
        int height = (int) (iconEditActivity.binding.slImageEditHint.getHeight() - i4 * floatValue);
        // The same Rect object is refilled on every frame and passed again to the overlay.
        rect.set(i5, i6, width, height);
        iconEditActivity.binding.slImageEditHint.setLightArea(rect);
    }
}
