package com.mivolia.iconeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import u9.f_2;
import u9.h_2;
import u9.o_2;

/**
 * Image view of the icon editor: the image can be pinched, dragged and turned in steps. The shown
 * bitmap is the source turned by getRotateAngle(), with the chosen effect on it.
 */
public class IconEditor extends AppCompatImageView {
    private o_2 attacher;
    private Bitmap srcBitmap;
    private int rotateAngle;
    private int tint;

    public IconEditor(Context context) {
        this(context, null);
    }

    public IconEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new o_2(this);
    }

    public o_2 getAttacher() {
        return attacher;
    }

    public void setOnScaleChangeListener(f_2 listener) {
        attacher.scaleListener = listener;
    }

    public void setOnViewDragListener(h_2 listener) {
        attacher.dragListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView calls this from its own constructor, before the attacher exists.
        if (attacher != null) attacher.update();
    }

    public void setSrcBitmap(Bitmap bitmap) {
        this.srcBitmap = bitmap;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    /**
     * The turn of the shown image against the source, in degrees from 0 to 359.
     */
    public int getRotateAngle() {
        return rotateAngle;
    }

    /**
     * Turns the shown image by degrees (negative is counter-clockwise), keeps zoom and offset,
     * then runs end when given.
     */
    public void rotate(int degrees, Runnable end) {
        rotateAngle = ((rotateAngle + degrees) % 360 + 360) % 360;
        Drawable drawable = getDrawable();
        Bitmap current = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : srcBitmap;
        if (current != null && degrees % 360 != 0) {
            Bitmap turned;
            if (degrees % 90 == 0) {
                turned = turn(current, degrees / 90);
            } else {
                Matrix matrix = new Matrix();
                matrix.setRotate(degrees);
                turned = Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true);
            }
            boolean keep = attacher.D;
            attacher.D = false;
            setImageBitmap(turned);
            attacher.D = keep;
        }
        if (end != null) end.run();
    }

    /**
     * Turns the bitmap by quarters quarter turns clockwise (negative is counter-clockwise),
     * pixel for pixel.
     */
    private static Bitmap turn(Bitmap bitmap, int quarters) {
        int steps = (quarters % 4 + 4) % 4;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int nw = steps % 2 == 0 ? w : h;
        int nh = steps % 2 == 0 ? h : w;
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx, ny;
                if (steps == 1) {
                    nx = h - 1 - y;
                    ny = x;
                } else if (steps == 2) {
                    nx = w - 1 - x;
                    ny = h - 1 - y;
                } else if (steps == 3) {
                    nx = y;
                    ny = w - 1 - x;
                } else {
                    nx = x;
                    ny = y;
                }
                dst[ny * nw + nx] = src[y * w + x];
            }
        }
        return Bitmap.createBitmap(dst, nw, nh, Bitmap.Config.ARGB_8888);
    }

    /**
     * Tints the shown image with color over its alpha; 0 removes the tint.
     */
    public void setTint(int color) {
        tint = color;
        if (color == 0) {
            clearColorFilter();
        } else {
            setColorFilter(color);
        }
    }

    public int getTint() {
        return tint;
    }
}
