/*
 * Attaches itself as the view's touch and layout listener and switches it to matrix scaling. The
 * base matrix m fits the drawable into the padded content area, and the user matrix n gathers
 * every pinch and drag on top of it. C, A and B mirror n's scale and offset only while n is
 * changed through scale, translate and update. Each touch event goes to the scale detector first;
 * drags then follow the average point of the fingers that stay down.
 */
package u9;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Pinch and drag support for an ImageView. The image is first fitted to the view (m), then the
 * user matrix n applies the scale C and the offset A, B in view pixels; a() shows m then n.
 * While D is set, a new image or a new layout resets n.
 */
public final class o_2 implements View.OnTouchListener, View.OnLayoutChangeListener {
    public static final float MIN_SCALE = 0.3f;
    public static final float MAX_SCALE = 8.0f;

    public final ImageView view;
    public final Matrix m = new Matrix();
    public final Matrix n = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public float C = 1.0f;
    public float A;
    public float B;
    public boolean D = true;
    public f_2 scaleListener;
    public h_2 dragListener;

    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public o_2(ImageView imageView) {
        this.view = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                // Clamps the running scale to between 0.3 and 8: with C at 7 and a raw factor of
                // 1.5, the target is 8 and the applied factor becomes 8/7.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, C * factor));
                factor = target / C;
                scale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Scales the user matrix about a focus point in view pixels.
     */
    public void scale(float factor, float focusX, float focusY) {
        n.postScale(factor, factor, focusX, focusY);
        C *= factor;
        // Keeps A and B equal to n's offset after scaling about the focus: with A at 10, focus at
        // 100 and factor 2, A becomes -80.
        A = focusX + (A - focusX) * factor;
        B = focusY + (B - focusY) * factor;
        a();
        if (scaleListener != null) scaleListener.onScaleChange(factor, focusX, focusY);
    }

    public void translate(float dx, float dy) {
        n.postTranslate(dx, dy);
        A += dx;
        B += dy;
        a();
        if (dragListener != null) dragListener.onDrag(dx, dy);
    }

    /**
     * Call when the image changed.
     */
    public void update() {
        // When D is false, the user's scale and offset survive a new image or a new size; only m
        // is rebuilt.
        if (D) {
            n.reset();
            C = 1.0f;
            A = 0;
            B = 0;
        }
        updateBaseMatrix();
        a();
    }

    public void a() {
        drawMatrix.set(m);
        drawMatrix.postConcat(n);
        view.setImageMatrix(drawMatrix);
    }

    private void updateBaseMatrix() {
        m.reset();
        Drawable drawable = view.getDrawable();
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        // Leaves m as the identity when there is no drawable, no content area, or no intrinsic
        // size.
        if (drawable == null || width <= 0 || height <= 0) return;
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;
        // CENTER keeps the aspect ratio: a 200×100 image in a 400×400 area is scaled by 2 and
        // moved down by 100.
        m.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width or height refits the image; a pure move does not.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false with no drawable, so the event is not consumed here.
        if (view.getDrawable() == null) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            // Keeps a scrolling parent from taking over the drag.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }
        // Every event, including single-finger ones, goes to the detector so it can track the
        // whole gesture.
        scaleDetector.onTouchEvent(event);
        int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            // The finger being lifted is left out, so the average point already reflects the
            // fingers that stay down.
            if (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex()) continue;
            x += event.getX(i);
            y += event.getY(i);
        }
        // Two fingers at (100,100) and (200,100) average to (150,100); when the second lifts, the
        // saved point becomes (100,100) with count 1, so the next move does not jump by 50.
        int used = action == MotionEvent.ACTION_POINTER_UP ? count - 1 : count;
        if (used > 0) {
            x /= used;
            y /= used;
        }
        // A drag step counts only when the finger count matches the last event and no pinch is
        // running, so a pinch never also moves the image as a drag.
        if (action == MotionEvent.ACTION_MOVE && used == lastPointerCount && !scaleDetector.isInProgress()) {
            float dx = x - lastX;
            float dy = y - lastY;
            if (dx != 0 || dy != 0) translate(dx, dy);
        }
        lastX = x;
        lastY = y;
        // Resetting to 0 on UP or CANCEL makes the next gesture start from a fresh point.
        lastPointerCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? 0 : used;
        return true;
    }
}
