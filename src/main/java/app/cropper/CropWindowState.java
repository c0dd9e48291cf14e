package app.cropper;

import android.graphics.RectF;

public final class CropWindowState {

  /** The Rectangle bounding the cropping window */
  public final RectF cropRect = new RectF();
  /** Rectangle that receives a copy of the crop rectangle in {@link #copyCropRect()} */
  public final RectF copyRect = new RectF();

  public float minWindowWidth;
  public float minWindowHeight;
  public float minResultWidth;
  public float minResultHeight;
  public float maxResultWidth;
  public float maxResultHeight;
  /**
   * Fixed at 1, so dividing result sizes by scaleX or scaleY leaves them unchanged.
   */
  public final float scaleX = 1;
  public final float scaleY = 1;

  /** Check if the points (x1, y1) and (x2, y2) are within the given tolerance in both x,y axis.
   */
  public static boolean isWithinTolerance(float x1, float y1, float x2, float y2, float tolerance) {
    // The check is inclusive and per axis, so the area is a square. (0,0) and (3,3) match with
    // tolerance 3.
    return Math.abs(x1 - x2) <= tolerance && Math.abs(y1 - y2) <= tolerance;
  }

  /**
   * Returns the same object on every call. Callers may edit it, but the next call overwrites it.
   */
  public RectF copyCropRect() {
    this.copyRect.set(this.cropRect);
    return this.copyRect;
  }
}
