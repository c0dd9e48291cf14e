package com.mivolia.iconeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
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

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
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
     * Renders what the editor shows (its bitmap through its image matrix, with its tint) at the
     * editor's size and keeps only what lies inside the mask; with no mask the whole view is kept.
     * Works on the pixels, nearest sample. Returns null while the editor has no size.
     */
    public Bitmap render(IconEditor editor) {
        int width = editor.getWidth();
        int height = editor.getHeight();
        if (width <= 0 || height <= 0) return null;
        int[] out = new int[width * height];
        Drawable drawable = editor.getDrawable();
        Matrix inverse = new Matrix();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                && editor.getImageMatrix().invert(inverse)) {
            Bitmap image = ((BitmapDrawable) drawable).getBitmap();
            int iw = image.getWidth();
            int ih = image.getHeight();
            int[] src = new int[iw * ih];
            image.getPixels(src, 0, iw, 0, 0, iw, ih);
            float[] point = new float[2];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    point[0] = x + 0.5f;
                    point[1] = y + 0.5f;
                    inverse.mapPoints(point);
                    int sx = (int) Math.floor(point[0]);
                    int sy = (int) Math.floor(point[1]);
                    if (sx >= 0 && sy >= 0 && sx < iw && sy < ih) out[y * width + x] = src[sy * iw + sx];
                }
            }
        }
        int tint = editor.getTint();
        int[] maskPixels = null;
        int mw = 0, mh = 0;
        if (mask instanceof BitmapDrawable && ((BitmapDrawable) mask).getBitmap() != null) {
            Bitmap shape = ((BitmapDrawable) mask).getBitmap();
            mw = shape.getWidth();
            mh = shape.getHeight();
            maskPixels = new int[mw * mh];
            shape.getPixels(maskPixels, 0, mw, 0, 0, mw, mh);
        } else if (mask != null) {
            mw = width;
            mh = height;
            maskPixels = new int[mw * mh];
            maskBitmap(width, height).getPixels(maskPixels, 0, mw, 0, 0, mw, mh);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int alpha = out[i] >>> 24;
                // A tint paints the colour over the image and keeps its alpha (SRC_ATOP).
                int color = tint != 0 ? tint & 0xFFFFFF : out[i] & 0xFFFFFF;
                if (maskPixels != null) {
                    alpha = alpha * (maskPixels[(y * mh / height) * mw + x * mw / width] >>> 24) / 255;
                }
                out[i] = alpha << 24 | color;
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}
