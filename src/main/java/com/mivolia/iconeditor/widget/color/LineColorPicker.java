/*
 * Draws the colours given to setColors as equal-width vertical strips and keeps one selected
 * colour. A touch is claimed on down and acted on only on up. On up, colorIndexAt maps x to a
 * strip, and setSelectedColor stores that strip's colour, redraws and notifies the listener. The
 * selection is held as a colour value rather than an index, so onDraw rings every strip whose
 * colour equals it.
 */
package com.mivolia.iconeditor.widget.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour swatches of equal width; a tap selects one. The selected swatch is drawn with a
 * ring. A change of the selection, by tap or by setSelectedColor, tells the listener.
 */
public class LineColorPicker extends View {
    private int[] colors = new int[0];
    private int selectedColor;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LineColorPicker(Context context) {
        this(context, null);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is 2 dp wide, so at density 3 it is 6 pixels.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.WHITE);
    }

    public void setColors(int[] colors) {
        // Stores a copy, so later changes to the caller's array do not alter the strips; null
        // becomes an empty array.
        this.colors = colors == null ? new int[0] : colors.clone();
        invalidate();
    }

    public int[] getColors() {
        return colors.clone();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        // An unchanged colour returns early without a listener call; selectedColor starts at 0, so
        // a first call with 0 notifies nobody.
        if (selectedColor == color) return;
        selectedColor = color;
        invalidate();
        if (listener != null) listener.onColorChanged(color);
    }

    /**
     * Index of the swatch under x, or -1 when there are no colours.
     */
    public int colorIndexAt(float x) {
        if (colors.length == 0 || getWidth() <= 0) return -1;
        // Scales x to a strip: width 300 with 5 colours puts x 299 at 299*5/300 = 4.98, index 4;
        // positions off either side are clamped to 0 or the last index.
        int index = (int) (x * colors.length / getWidth());
        return Math.max(0, Math.min(colors.length - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || colors.length == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Returning true on down keeps the later move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                int index = colorIndexAt(event.getX());
                if (index >= 0) setSelectedColor(colors[index]);
                performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) return;
        float cell = getWidth() / (float) colors.length;
        float height = getHeight();
        for (int i = 0; i < colors.length; i++) {
            rect.set(i * cell, 0, (i + 1) * cell, height);
            paint.setColor(colors[i]);
            canvas.drawRect(rect, paint);
            if (colors[i] == selectedColor) {
                float inset = ringPaint.getStrokeWidth();
                // The reused rect is reset on each pass, so this inset affects only the ringed
                // strip and keeps the stroke inside it.
                rect.inset(inset, inset);
                canvas.drawRect(rect, ringPaint);
            }
        }
    }
}
