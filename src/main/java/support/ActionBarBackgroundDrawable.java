/*
 * Drawable whose behaviour is fixed by mode at construction. Mode 0 draws a rounded square centred
 * in its bounds with a preset paint colour, mode 1 fills its bounds, and mode 2 repaints an
 * ActionBarContainer's own backgrounds, read through reflection. The int constructor supplies
 * modes 0 and 1, and the container constructor always gives mode 2. draw, getOutline, getOpacity
 * and setTint each branch on that same mode.
 */
package support;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

import java.lang.reflect.Field;

public final class ActionBarBackgroundDrawable extends Drawable {
    /**
     * Holds the Paint made by the int constructor or the ActionBarContainer passed for mode 2;
     * draw casts it according to mode.
     */
    public Object target;
    public final int mode;

    public ActionBarBackgroundDrawable(int mode) {
        this.mode = mode;

        switch (mode) {
            case 1:
                return;
            default: {
                // Anti-aliasing smooths the rounded edges.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                target = paint;
                paint.setColor(-6565121); // 0xFF9BD2FF
                return;
            }
        }
    }

    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.mode = 2;
        this.target = container;
    }

    @Override
    public void draw(Canvas canvas) {
        switch (this.mode) {
            case 0: {
                Rect bounds = this.getBounds();
                int width = bounds.width();
                int height = bounds.height();

                // Zero-size bounds draw nothing, so a drawable with no bounds yet set has no
                // effect.
                if (width > 0 && height > 0) {
                    // Example: bounds of 200×100 give size 100, left 50, top 0 and radius 20, a
                    // 100×100 square centred horizontally with corners a fifth of its side.
                    float size = Math.min(width, height);
                    float left = (width - size) / 2.0f;
                    float top = (height - size) / 2.0f;
                    float radius = size / 5.0f;
                    canvas.drawRoundRect(new RectF(left, top, size + left, size + top), radius, radius, (Paint)target);
                }

                return;
            }
            case 1: {
                Rect bounds = this.getBounds();
                canvas.drawRect(bounds, (Paint)target);
                return;
            }
            default: {
                ActionBarContainer container = (ActionBarContainer)target;
                // A split bar paints only its split background. A field that cannot be read counts
                // as absent and is skipped.
                if (Boolean.TRUE.equals(field(container, "mIsSplit"))) {
                    Drawable split = (Drawable) field(container, "mSplitBackground");
                    if (split != null) {
                        split.draw(canvas);
                    }
                }
                else {
                    Drawable background = (Drawable) field(container, "mBackground");
                    if (background != null) {
                        background.draw(canvas);
                    }

                    // Drawn after mBackground, and only while the bar is stacked, so it lies on
                    // top of the main background.
                    Drawable split = (Drawable) field(container, "mStackedBackground");
                    if (split != null && Boolean.TRUE.equals(field(container, "mIsStacked"))) {
                        split.draw(canvas);
                    }
                }

            }
        }
    }

    private final void applyTint(ColorFilter colorFilter) {

    }

    private final void applyFilterMode(ColorFilter colorFilter) {

    }

    private final void applyFilter(ColorFilter colorFilter) {

    }

    private final void applyState(int unused) {

    }

    private final void applyLevel(int unused) {

    }

    private final void applyAlpha(int unused) {

    }

    @Override
    public final int getOpacity() {
        // These values follow PixelFormat: -2 is TRANSPARENT, -1 is OPAQUE and 0 is UNKNOWN.
        switch (this.mode) {
            case 0:
                return -2;
            case 1:
                return -1;
            default:
                return 0;
        }
    }

    @Override
    public void getOutline(Outline outline) {
        // Mode 2 copies the outline from the background that draw would use and ignores the
        // stacked one; other modes keep Drawable's default outline.
        if (this.mode == 2) {
            ActionBarContainer container = (ActionBarContainer)target;
            if (Boolean.TRUE.equals(field(container, "mIsSplit"))) {
                Drawable split = (Drawable) field(container, "mSplitBackground");
                if (split != null) {
                    split.getOutline(outline);
                }
            }
            else {
                Drawable background = (Drawable) field(container, "mBackground");
                if (background != null) {
                    background.getOutline(outline);
                }
            }

            return;
        }

        super.getOutline(outline);
    }

    @Override
    public final void setAlpha(int unused) {
        // Alpha is ignored in every mode.
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Color filters are ignored in every mode.
    }

    @Override
    public void setTint(int tint) {
        switch (this.mode) {
            // Mode 0 recolours its paint and requests a redraw; other modes fall through to
            // Drawable.setTint.
            case 0:
                ((Paint)target).setColor(tint);
                this.invalidateSelf();
                return;
            default:
                super.setTint(tint);
        }
    }

    /** Reads a package-private field of the container; null when it cannot be read. */
    private static Object field(ActionBarContainer container, String name) {
        try {
            // getDeclaredField sees only fields declared on ActionBarContainer itself, so a
            // renamed or removed field returns null here rather than throwing.
            Field field = ActionBarContainer.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(container);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
