/*
 * Turns a pinch gesture into a new crop window. Each scale event builds a rectangle centred on the
 * gesture focus and sized by the current finger span on each axis. If the rectangle passes the
 * bound check, it is stored in the overlay, which is then redrawn.
 */
package app.cropper;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.theartofdev.edmodo.cropper.CropOverlayView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  public final CropOverlayView overlay;

  public CropScaleListener(CropOverlayView overlay) {
    this.overlay = overlay;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    // use the pinch span as crop rectangle only when it stays within the allowed bounds
    final CropWindowState editState = this.overlay.d;
    final RectF cropRect = editState.copyCropRect();
    final float currentSpanX = detector.getCurrentSpanX();
    final float currentSpanY = detector.getCurrentSpanY();
    final float halfSpanSizeY = currentSpanY / 2;
    final float halfSpanSizeX = currentSpanX / 2;
    final float centerX = detector.getFocusX();
    final float centerY = detector.getFocusY();
    // Example: focus (300, 400) with spans 200 and 100 gives left 200, top 350, right 400 and
    // bottom 450.
    final float left = centerX - halfSpanSizeX;
    final float up = centerY - halfSpanSizeY;
    final float right = centerX + halfSpanSizeX;
    final float down = centerY + halfSpanSizeY;
    // update crop window
    if (left < right
        && up <= down
        && left >= 0
        && right <= editState.maxResultWidth / editState.scaleX
        && up >= 0
        && down <= editState.maxResultHeight / editState.scaleY) {

      cropRect.set(left, up, right, down);
      this.overlay.setCropWindowRect(cropRect);
      this.overlay.invalidate();
    }
    // Returning true marks the event as handled, so the detector measures the next scale step from
    // this one.
    return true;
  }
}
