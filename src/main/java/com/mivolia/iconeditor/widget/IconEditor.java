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
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees);
            boolean keep = attacher.D;
            attacher.D = false;
            setImageBitmap(Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true));
            attacher.D = keep;
        }
        if (end != null) end.run();
    }
}
