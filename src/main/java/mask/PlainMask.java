/*
 * A Drawable that fills its bounds with one paint, which starts as opaque black. Changes to alpha
 * or color filter go to that paint and request a redraw.
 */
package mask;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A mask that keeps its whole bounds: the "no shape" choice of the editor. Kind 0 is the only
 * kind; it fills the bounds with opaque black.
 */
public final class PlainMask extends Drawable {
    public final int kind;
    private final Paint paint = new Paint();

    public PlainMask(int kind) {
        this.kind = kind;
        paint.setColor(0xFF000000);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // invalidateSelf asks the drawable's callback, if one is set, to redraw with the new
        // alpha.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Opacity follows the paint's alpha: 255 reports OPAQUE, and any lower value, such as 128,
        // reports TRANSLUCENT. A color filter does not change the answer.
        return paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
