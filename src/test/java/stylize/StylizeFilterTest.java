/*
 * Runs the stylize filters, plus the edge and oil filters, on small bitmaps under Robolectric, so
 * that Bitmap pixel access works in a plain JVM test. Each test checks exact pixel values worked
 * out by hand, or, for the low-poly filter, counts of changed pixels and distinct colours.
 * gradient supplies a smooth test image with a different colour at nearly every pixel.
 */
package stylize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import image.effect.EdgeFilter;
import image.effect.OilFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StylizeFilterTest {
  /**
   * Red rises with x from 0 to 255, green rises with y, and blue is (x + y) mod 256; every pixel
   * is opaque. Both w and h must be at least 2, or w - 1 or h - 1 is zero and the division fails.
   * With w = 64, x = 32 gives red 32 * 255 / 63 = 129, and x = 63 gives 255.
   */
  private static Bitmap gradient(int w, int h) {
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        bitmap.setPixel(x, y, 0xFF000000 | (x * 255 / (w - 1)) << 16 | (y * 255 / (h - 1)) << 8 | ((x + y) & 0xFF));
      }
    }
    return bitmap;
  }

  @Test
  public void pixelateFillsEachBlockWithItsMean() {
    Bitmap src = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
    src.setPixel(0, 0, 0xFF000000);
    src.setPixel(1, 0, 0xFF040404);
    src.setPixel(0, 1, 0xFF080808);
    src.setPixel(1, 1, 0xFF0C0C0C);
    src.setPixel(2, 0, 0xFFFF0000);
    src.setPixel(3, 0, 0xFFFF0000);
    src.setPixel(2, 1, 0xFFFF0000);
    src.setPixel(3, 1, 0xFFFF0000);
    Bitmap out = new PixelateFilter(2).apply2(src);
    assertNotSame(src, out);
    assertEquals(0xFF060606, out.getPixel(0, 0));
    assertEquals(0xFF060606, out.getPixel(1, 1));
    assertEquals(0xFFFF0000, out.getPixel(3, 1));
    assertEquals(0xFF000000, src.getPixel(0, 0));
  }

  @Test
  public void redBlueShiftsRedAndBlueApart() {
    Bitmap src = Bitmap.createBitmap(5, 1, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 5; x++) src.setPixel(x, 0, 0xFF000000 | (x * 10) << 16 | 0x7700 | (x * 20));
    Bitmap out = new RedBlueFilter(1).apply2(src);
    // red from x - 1, blue from x + 1, both clamped at the edges
    assertEquals(0xFF000000 | 10 << 16 | 0x7700 | 60, out.getPixel(2, 0));
    // At x = 0 the red source clamps to x = 0, whose red is 0, and blue comes from x = 1, which is
    // 20. At x = 4 red comes from x = 3, which is 30, and blue clamps to x = 4, which is 80. Green
    // stays 0x77 throughout.
    assertEquals(0xFF000000 | 0x7700 | 20, out.getPixel(0, 0));
    assertEquals(0xFF000000 | 30 << 16 | 0x7700 | 80, out.getPixel(4, 0));
  }

  @Test
  public void lowPolyPaintsFlatTrianglesAndKeepsAlpha() {
    Bitmap src = gradient(64, 48);
    // One fully transparent pixel checks that the filter keeps each pixel's alpha rather than
    // painting it opaque.
    src.setPixel(5, 5, 0x00000000);
    Bitmap out = new LowPolyFilter(2).apply2(src);
    assertEquals(64, out.getWidth());
    assertEquals(48, out.getHeight());
    assertEquals(0, out.getPixel(5, 5) >>> 24);
    int changed = 0;
    java.util.Set<Integer> colors = new java.util.HashSet<>();
    for (int y = 0; y < 48; y++) {
      for (int x = 0; x < 64; x++) {
        if (out.getPixel(x, y) != src.getPixel(x, y)) changed++;
        // Alpha is forced to opaque before counting, so the transparent pixel adds no colour of
        // its own.
        colors.add(out.getPixel(x, y) | 0xFF000000);
      }
    }
    // More than half of the 3072 pixels, that is over 1536, must differ from the source.
    assertTrue(changed > 64 * 48 / 2);
    // far fewer colours than pixels: one per triangle
    assertTrue(colors.size() < 200);
    // More than 10 colours shows the result is not a single flat fill.
    assertTrue(colors.size() > 10);
  }

  @Test
  public void edgeAndOilRunOnAFlatImage() {
    Bitmap flat = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    flat.eraseColor(0xFF336699);
    EdgeFilter edge = new EdgeFilter();
    // A flat image has no colour change anywhere, so the edge filter must give opaque black at an
    // inner pixel.
    assertEquals(0xFF000000, edge.apply2(flat).getPixel(4, 4));
    OilFilter oil = new OilFilter();
    oil.size = 256;
    // A flat image holds only one colour, so the oil filter can only return that colour.
    assertEquals(0xFF336699, oil.apply2(flat).getPixel(3, 3));
  }
}
