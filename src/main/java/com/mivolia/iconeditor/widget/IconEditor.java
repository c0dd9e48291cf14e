package com.mivolia.iconeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.async.AsyncTaskAdapter;
import app.iconeditor.RotateBitmapTask;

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
    public Bitmap bitmap;
    public int[] pixels;
    public int rotation;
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
        return (rotation % 360 + 360) % 360;
    }

    /**
     * Reads the pixels of the bitmap being turned, for RotateBitmapTask.
     */
    public void preparePixels() {
        pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Turns the shown image by degrees (negative is counter-clockwise) in the background, then
     * runs end when given.
     */
    public void rotate(int degrees, Runnable end) {
        Drawable drawable = getDrawable();
        Bitmap shown = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : srcBitmap;
        if (shown == null) {
            rotation = (rotation + degrees) % 360;
            if (end != null) end.run();
            return;
        }
        // The task writes pixels into a copy of bitmap, which must be mutable.
        bitmap = shown.copy(Bitmap.Config.ARGB_8888, true);
        new AsyncTaskAdapter(2, new RotateBitmapTask(this, degrees, shown, end)).execute();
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
