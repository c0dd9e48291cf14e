package com.mivolia.iconeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Lays the icon shape over the editor: outside the mask the editor is dimmed. render() draws a
 * view through the same mask, which gives the shaped icon.
 */
public class MaskView extends View {
    public static final int OUTSIDE_COLOR = 0xAA000000;

    private Drawable mask;
    private Bitmap maskBitmap;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint inPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        inPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(int resId) {
        setMask(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setMask(Drawable drawable) {
        this.mask = drawable;
        this.maskBitmap = null;
        invalidate();
    }

    public Drawable getMask() {
        return mask;
    }

    private Bitmap maskBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mask.setBounds(0, 0, width, height);
        mask.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (mask == null || width <= 0 || height <= 0) return;
        if (maskBitmap == null || maskBitmap.getWidth() != width || maskBitmap.getHeight() != height) {
            maskBitmap = maskBitmap(width, height);
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        canvas.drawColor(OUTSIDE_COLOR);
        canvas.drawBitmap(maskBitmap, 0, 0, outPaint);
        canvas.restoreToCount(layer);
    }

    /**
     * Draws view into a new bitmap of its size and keeps only what lies inside the mask; with no
     * mask the whole view is kept. Returns null while the view has no size.
     */
    public Bitmap render(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (mask != null) {
            canvas.drawBitmap(maskBitmap(width, height), 0, 0, inPaint);
        }
        return bitmap;
    }
}
