/*
 * Pixelates a copy of the bitmap by replacing each size-by-size block with its per-channel
 * average.
 */
package stylize;

import android.graphics.Bitmap;

import filter.BaseImageFilter;
import image.effect.ImageFilter;

/**
 * Pixelate: each size x size block takes the mean of its pixels, alpha included. Blocks at the
 * right and bottom edges are cut to the image.
 */
public final class PixelateFilter
  extends BaseImageFilter
  implements ImageFilter
{
  public PixelateFilter(int size)
  {
    super(size);
  }

  @Override
  public final Bitmap apply2(Bitmap bitmap)
  {
    Bitmap bitMap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    int w = bitMap.getWidth();
    int h = bitMap.getHeight();
    int[] pixels = new int[w * h];
    bitMap.getPixels(pixels, 0, w, 0, 0, w, h);
    // A size below 1 becomes 1, and 1-pixel blocks leave the image unchanged.
    int block = Math.max(1, size);
    for (int by = 0; by < h; by += block) {
      int bottom = Math.min(h, by + block);
      for (int bx = 0; bx < w; bx += block) {
        int right = Math.min(w, bx + block);
        long a = 0, r = 0, g = 0, b = 0;
        for (int y = by; y < bottom; y++) {
          for (int x = bx; x < right; x++) {
            int pixel = pixels[y * w + x];
            a += pixel >>> 24;
            r += (pixel >> 16) & 0xFF;
            g += (pixel >> 8) & 0xFF;
            b += pixel & 0xFF;
          }
        }
        // Edge blocks are smaller: a 10-pixel-wide image with size 4 has blocks 4, 4 and 2 wide,
        // so the last column averages 2 pixels per row.
        int n = (bottom - by) * (right - bx);
        // Integer division truncates each mean before the channels are packed back into ARGB.
        int color = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        for (int y = by; y < bottom; y++) {
          for (int x = bx; x < right; x++) {
            // Writing in place works because each block reads only its own pixels, all before this
            // write.
            pixels[y * w + x] = color;
          }
        }
      }
    }
    bitMap.setPixels(pixels, 0, w, 0, 0, w, h);
    return bitMap;
  }

  @Override
  public final String toString()
  {
    return "Stylize/Pixelate...";
  }
}
