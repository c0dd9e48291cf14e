/*
 * Checks that each copyCropRect call reflects the crop rectangle as it is at that moment, that
 * RectPoints finds the extreme x and y of a flat array of corner pairs, and that isWithinTolerance
 * counts a difference equal to the tolerance as within it.
 */
package app.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropWindowStateTest {
  @Test
  public void copyAndBoundsFollowTheCropWindow() {
    CropWindowState state = new CropWindowState();
    state.cropRect.set(10, 20, 110, 70);
    RectF copy = state.copyCropRect();
    assertEquals(new RectF(10, 20, 110, 70), copy);
    // The second copy is taken after the rectangle changes, so its right edge shows the new value
    // 5.
    state.cropRect.set(0, 0, 5, 5);
    assertEquals(5f, state.copyCropRect().right, 0f);

    // Four x,y corner pairs of a square turned 45 degrees: x runs 5, 10, 5, 0 and y runs 0, 5, 10,
    // 5, so both spans are 0 to 10.
    float[] rotated = {5, 0, 10, 5, 5, 10, 0, 5};
    assertEquals(0f, RectPoints.minX(rotated), 0f);
    assertEquals(10f, RectPoints.maxX(rotated), 0f);
    assertEquals(0f, RectPoints.minY(rotated), 0f);
    assertEquals(10f, RectPoints.maxY(rotated), 0f);

    // With tolerance 3, the values 3, 3 pass and 3, 4 fail, so the bound is inclusive.
    assertTrue(CropWindowState.isWithinTolerance(0, 0, 3, 3, 3));
    assertFalse(CropWindowState.isWithinTolerance(0, 0, 3, 4, 3));
  }
}
