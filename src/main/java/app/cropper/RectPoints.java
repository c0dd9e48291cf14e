package app.cropper;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Provide static methods for rectangle points manipulations.
 * Rectangle points are represented as a float array in the below order of points -
 * [x0,y0,x1,y1,x2,y2,x3,y3]
 *
 */
public abstract class RectPoints {

  // /////////////////////////////////////////////////////////////////////////////////////
  // /////////////// Static convenience methods //////////////////////////////////
  // ///////////////////////////////////////////////////////////////////////

  /**
   * Scratch Rect object for calculations purpose.
   */
  public static final Rect scratchRect = new Rect();

  /**
   * Scratch RectF objects
   */
  private static final RectF scratch1RectF = new RectF();
  private static final RectF scratch2RectF = new RectF();

  /**
   * Get the left-most coordinate of the given rectangle crop window.<br>
   *
   * <pre>
   * [x0,y0,x1,y1,x2,y2,x3,y3] -> min(x0,x1,x2,x3)
   * </pre>
   */
  public static float minX(float[] pts) {
    // pts needs at least eight entries, with x at even indices and y at odd ones. For
    // [0,0,10,0,10,5,0,5], minX is 0, maxX 10, minY 0 and maxY 5. The four methods together give
    // the axis-aligned bounds, even for a rotated quad.
    return Math.min(Math.min(Math.min(pts[0], pts[2]), pts[4]), pts[6]);
  }

  /**
   * Get the top-most coordinate of the given rectangle crop window.<br>
   *
   * <pre>
   * [x0,y0,x1,y1,x2,y2,x3,y3] -> min(y0,y1,y2,y3)
   * </pre>
   */
  public static float minY(float[] pts) {
    return Math.min(Math.min(Math.min(pts[1], pts[3]), pts[5]), pts[7]);
  }

  /**
   * Get the right-most coordinate of the given rectangle crop window.<br>
   *
   * <pre>
   *     [x0,y0,x1,y1,x2,y2,x3,y3] -> max(x0,x1,x2,x3)
   *     </pre>
   */
  public static float maxX(float[] pts) {
    return Math.max(Math.max(Math.max(pts[0], pts[2]), pts[4]), pts[6]);
  }
  /**
   * Get the bottom-most coordinate of the given rectangle crop window.<br>
   *
   * <pre>
   *     [x0,y0,x1,y1,x2,y2,x3,y3] -> max(y0,y1,y2,y3)
   *     </pre>
   */
  public static float maxY(float[] pts) {
    return Math.max(Math.max(Math.max(pts[1], pts[3]), pts[5]), pts[7]);
  }
}
