/*
 * Tracks one drag of a crop-window handle and clamps each edge move against the allowed area, the
 * size bounds and an optional aspect ratio. The constructor converts the window state's
 * result-size bounds into view units and records where the touch sits relative to the grabbed
 * corner, edge or centre. Each move method adjusts the new coordinate in a fixed order: overscroll
 * damping, limit snapping, size bounds, then aspect bounds. It then writes only its own edge of
 * the rectangle, and it lowers the stored touch offset when the touch runs past the view or the
 * limit. The two static fix methods reshape a rectangle to an aspect ratio about its centre.
 */
package app.cropper;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import state.BackButtonState;

public final class CropHandleHelper {
  static {
    new Matrix();
  }

  /**
   * Handle id as passed in; the constructor maps it through BackButtonState.ordinal to choose
   * which edges the offset is measured from.
   */
  public final int handle;
  /**
   * Vector from the touch point to the grabbed edge, corner or centre, in view units; the move
   * methods lower it when a drag overshoots the view or the limit.
   */
  public final PointF touchOffset = new PointF();
  public final float minWidth;
  public final float minHeight;
  public final float maxWidth;
  public final float maxHeight;

  public CropHandleHelper(int handle, CropWindowState s, float touchX, float touchY) {
    this.handle = handle;
    // Size bounds in view units: result bounds are divided by the window state's scale, and each
    // minimum takes the larger of the window rule and the result rule. Example: minWindowWidth 50,
    // minResultWidth 120 and scaleX 2 give max(50, 60) = 60.
    this.minWidth = Math.max(s.minWindowWidth, s.minResultWidth / s.scaleX);
    this.minHeight = Math.max(s.minWindowHeight, s.minResultHeight / s.scaleY);
    this.maxWidth = s.maxResultWidth / s.scaleX;
    this.maxHeight = s.maxResultHeight / s.scaleY;

    // copyCropRect refills one shared RectF, so this snapshot holds only until the next call on
    // the same state.
    final RectF r = s.copyCropRect();

    float touchOffsetX = 0f;
    float touchOffsetY = 0f;

    // Cases 0 to 3 take a corner (left or right with top or bottom), 4 to 7 a single edge (left,
    // top, right, bottom) and 8 the window centre. An edge case leaves the other axis offset at 0,
    // and an index outside 0 to 8 leaves both at 0.
    switch (BackButtonState.ordinal(handle))
    {
      case 0:
        touchOffsetX = r.left - touchX;
        touchOffsetY = r.top - touchY;
        break;
      case 1:
        touchOffsetX = r.right - touchX;
        touchOffsetY = r.top - touchY;
        break;
      case 2:
        touchOffsetX = r.left - touchX;
        touchOffsetY = r.bottom - touchY;
        break;
      case 3:
        touchOffsetX = r.right - touchX;
        touchOffsetY = r.bottom - touchY;
        break;
      case 4:
        touchOffsetX = r.left - touchX;
        break;
      case 5:
        touchOffsetY = r.top - touchY;
        break;
      case 6:
        touchOffsetX = r.right - touchX;
        break;
      case 7:
        touchOffsetY = r.bottom - touchY;
        break;
      case 8:
        touchOffsetX = r.centerX() - touchX;
        touchOffsetY = r.centerY() - touchY;
        break;
    }

    this.touchOffset.x = touchOffsetX;
    this.touchOffset.y = touchOffsetY;
  }

  public static void fixWidthToAspect(RectF r, RectF limit, float touchAspect) {
    // Keeps the height and recentres the width on height times aspect, insetting both sides by
    // half the difference, then shifts the rectangle back inside limit horizontally. Example:
    // width 200, height 100 and aspect 1.5 give width 150 and an inset of 25 per side.
    float w = r.height() * touchAspect;
    float wDiff = (r.width() - w) / 2;
    r.inset(wDiff, 0);
    if (r.left < limit.left) {
      r.offset(limit.left - r.left, 0);
    }
    if (r.right > limit.right) {
      r.offset(limit.right - r.right, 0);
    }
  }

  public static void fixHeightToAspect(RectF r, RectF limit, float touchAspect) {
    // Vertical counterpart of fixWidthToAspect: the width is kept and the height becomes width
    // divided by aspect, then the rectangle is shifted back inside limit vertically.
    float h = r.width() / touchAspect;
    float hDiff = (r.height() - h) / 2;
    r.inset(0, hDiff);
    if (r.top < limit.top) {
      r.offset(0, limit.top - r.top);
    }
    if (r.bottom > limit.bottom) {
      r.offset(0, limit.bottom - r.bottom);
    }
  }

  /**
   * Move the right edge of the crop window to x, kept within the limit, the size bounds and the aspect ratio.
   * Past viewRight the edge follows the touch more slowly, as moveLeft does past 0.
   */
  public void moveRight(
    RectF r,
    float x,
    RectF limit,
    float viewRight,
    float snapRadius,
    float touchAspect,
    boolean fixedX,
    boolean fixedY) {
    // Overscroll past viewRight is damped: the excess shrinks by 1.05 and the touch offset drops
    // by the damped excess over 1.1. Example: viewRight 1000 and x 1021 give x 1020 and an offset
    // decrease of about 18.2.
    if (x > viewRight) {
      x = viewRight + (x - viewRight) / 1.05f;
      this.touchOffset.x -= (x - viewRight) / 1.1f;
    }
    // Past the limit, the offset drops by half the overshoot too. x itself is pulled back by the
    // snap below, because a negative gap to limit.right is smaller than any positive snapRadius.
    if (x > limit.right) {
      this.touchOffset.x -= (x - limit.right) / 2f;
    }
    if (limit.right - x < snapRadius) {
      x = limit.right;
    }
    // Width bounds are measured from the unchanged left edge; the snap is repeated afterwards so
    // that a size clamp landing near limit.right still sticks to it.
    if (x - r.left < this.minWidth) {
      x = r.left + this.minWidth;
    }
    if (x - r.left > this.maxWidth) {
      x = r.left + this.maxWidth;
    }
    if (limit.right - x < snapRadius) {
      x = limit.right;
    }
    // With a positive aspect, the height implied by this width must also fit its bounds, and x
    // moves to the matching width without passing limit.right. Example: left 100, x 400 and aspect
    // 2 give height 150; with minHeight 200, x becomes 500.
    if (touchAspect > 0) {
      float h = (x - r.left) / touchAspect;
      if (h < this.minHeight) {
        x = Math.min(limit.right, r.left + this.minHeight * touchAspect);
        h = (x - r.left) / touchAspect;
      }
      if (h > this.maxHeight) {
        x = Math.min(limit.right, r.left + this.maxHeight * touchAspect);
        h = (x - r.left) / touchAspect;
      }
      // With both flags set, the width is capped so that the implied height fits the limit's
      // height. Otherwise, fixedX checks the height growing up from r.bottom against limit.top,
      // and fixedY checks it growing down from r.top against limit.bottom.
      if (fixedX && fixedY) {
        x = Math.min(x, Math.min(limit.right, r.left + limit.height() * touchAspect));
      } else {
        if (fixedX && r.bottom - h < limit.top) {
          x = Math.min(limit.right, r.left + (r.bottom - limit.top) * touchAspect);
          h = (x - r.left) / touchAspect;
        }
        if (fixedY && r.top + h > limit.bottom) {
          x = Math.min(x, Math.min(limit.right, r.left + (limit.bottom - r.top) * touchAspect));
        }
      }
    }
    r.right = x;
  }

  /**
   * Move the left edge of the crop window to x, kept within the limit, the size bounds and the aspect ratio.
   */
  public void moveLeft(
    RectF r,
    float x,
    RectF limit,
    float snapRadius,
    float touchAspect,
    boolean fixedX,
    boolean fixedY) {
    // Mirror of moveRight with 0 as the damping edge: x is negative here, so dividing shrinks the
    // overshoot and subtracting x / 1.1 raises the offset. Example: x -21 becomes -20 and the
    // offset rises by about 18.2.
    if (x < 0) {
      x /= 1.05f;
      this.touchOffset.x -= x / 1.1f;
    }
    // x - limit.left is negative here, so the offset grows by half the overshoot.
    if (x < limit.left) {
      this.touchOffset.x -= (x - limit.left) / 2f;
    }
    if (x - limit.left < snapRadius) {
      x = limit.left;
    }
    if (r.right - x < this.minWidth) {
      x = r.right - this.minWidth;
    }
    if (r.right - x > this.maxWidth) {
      x = r.right - this.maxWidth;
    }
    if (x - limit.left < snapRadius) {
      x = limit.left;
    }
    // The implied height is measured from the fixed right edge, and each aspect correction keeps x
    // at or right of limit.left.
    if (touchAspect > 0) {
      float h = (r.right - x) / touchAspect;
      if (h < this.minHeight) {
        x = Math.max(limit.left, r.right - this.minHeight * touchAspect);
        h = (r.right - x) / touchAspect;
      }
      if (h > this.maxHeight) {
        x = Math.max(limit.left, r.right - this.maxHeight * touchAspect);
        h = (r.right - x) / touchAspect;
      }

      if (fixedX && fixedY) {
        x = Math.max(x, Math.max(limit.left, r.right - limit.height() * touchAspect));
      } else {
        if (fixedX && r.bottom - h < limit.top) {
          x = Math.max(limit.left, r.right - (r.bottom - limit.top) * touchAspect);
          h = (r.right - x) / touchAspect;
        }
        if (fixedY && r.top + h > limit.bottom) {
          x = Math.max(x, Math.max(limit.left, r.right - (limit.bottom - r.top) * touchAspect));
        }
      }
    }
    r.left = x;
  }

  /**
   * Move the top edge of the crop window to y, kept within the limit, the size bounds and the aspect ratio.
   */
  public void moveTop(
    RectF r,
    float y,
    RectF limit,
    float snapRadius,
    float touchAspect,
    boolean fixedX,
    boolean fixedY) {
    // Vertical mirror of moveLeft: damping starts at 0, the snap and the clamps use limit.top, and
    // the height bounds are measured from the fixed bottom edge.
    if (y < 0) {
      y /= 1.05f;
      this.touchOffset.y -= y / 1.1f;
    }
    if (y < limit.top) {
      this.touchOffset.y -= (y - limit.top) / 2f;
    }
    if (y - limit.top < snapRadius) {
      y = limit.top;
    }
    if (r.bottom - y < this.minHeight) {
      y = r.bottom - this.minHeight;
    }
    if (r.bottom - y > this.maxHeight) {
      y = r.bottom - this.maxHeight;
    }
    if (y - limit.top < snapRadius) {
      y = limit.top;
    }
    // Here the aspect turns height into width (height times aspect), so the width bounds and the
    // horizontal limit decide how far y may move.
    if (touchAspect > 0) {
      float w = (r.bottom - y) * touchAspect;
      if (w < this.minWidth) {
        y = Math.max(limit.top, r.bottom - this.minWidth / touchAspect);
        w = (r.bottom - y) * touchAspect;
      }
      if (w > this.maxWidth) {
        y = Math.max(limit.top, r.bottom - this.maxWidth / touchAspect);
        w = (r.bottom - y) * touchAspect;
      }
      if (fixedX && fixedY) {
        y = Math.max(y, Math.max(limit.top, r.bottom - limit.width() / touchAspect));
      } else {
        if (fixedX && r.right - w < limit.left) {
          y = Math.max(limit.top, r.bottom - (r.right - limit.left) / touchAspect);
          w = (r.bottom - y) * touchAspect;
        }
        if (fixedY && r.left + w > limit.right) {
          y = Math.max(y, Math.max(limit.top, r.bottom - (limit.right - r.left) / touchAspect));
        }
      }
    }
    r.top = y;
  }

  /**
   * Move the bottom edge of the crop window to y, kept within the limit, the size bounds and the aspect ratio.
   * Past viewBottom the edge follows the touch more slowly, as moveTop does past 0.
   */
  public void moveBottom(
    RectF r,
    float y,
    RectF limit,
    float viewBottom,
    float snapRadius,
    float touchAspect,
    boolean fixedX,
    boolean fixedY) {
    // Vertical mirror of moveRight: overscroll past viewBottom is damped, the bounds are measured
    // from the fixed top edge, and the aspect corrections keep y at or above limit.bottom's side
    // only up to limit.bottom.
    if (y > viewBottom) {
      y = viewBottom + (y - viewBottom) / 1.05f;
      this.touchOffset.y -= (y - viewBottom) / 1.1f;
    }
    if (y > limit.bottom) {
      this.touchOffset.y -= (y - limit.bottom) / 2f;
    }
    if (limit.bottom - y < snapRadius) {
      y = limit.bottom;
    }
    if (y - r.top < this.minHeight) {
      y = r.top + this.minHeight;
    }
    if (y - r.top > this.maxHeight) {
      y = r.top + this.maxHeight;
    }
    if (limit.bottom - y < snapRadius) {
      y = limit.bottom;
    }
    if (touchAspect > 0) {
      float w = (y - r.top) * touchAspect;
      if (w < this.minWidth) {
        y = Math.min(limit.bottom, r.top + this.minWidth / touchAspect);
        w = (y - r.top) * touchAspect;
      }
      if (w > this.maxWidth) {
        y = Math.min(limit.bottom, r.top + this.maxWidth / touchAspect);
        w = (y - r.top) * touchAspect;
      }
      if (fixedX && fixedY) {
        y = Math.min(y, Math.min(limit.bottom, r.top + limit.width() / touchAspect));
      } else {
        if (fixedX && r.right - w < limit.left) {
          y = Math.min(limit.bottom, r.top + (r.right - limit.left) / touchAspect);
          w = (y - r.top) * touchAspect;
        }
        if (fixedY && r.left + w > limit.right) {
          y = Math.min(y, Math.min(limit.bottom, r.top + (limit.right - r.left) / touchAspect));
        }
      }
    }
    r.bottom = y;
  }
}
