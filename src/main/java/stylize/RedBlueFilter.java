package stylize;

import android.graphics.Bitmap;

import filter.BaseImageFilter;
import image.effect.ImageFilter;

/**
 * Red-blue split: the red channel is taken size pixels to the left and the blue channel size
 * pixels to the right of each pixel; green and alpha stay. Reads past an edge clamp to it.
 */
public final class RedBlueFilter
  extends BaseImageFilter
  implements ImageFilter
{
  public RedBlueFilter(int size)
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
    int[] newPixels = new int[w * h];
    int shift = Math.max(0, size);
    for (int k = 0; k < h; k++) {
      int yl = k * w;
      for (int j = 0; j < w; j++) {
        int left = pixels[yl + Math.max(0, j - shift)];
        int right = pixels[yl + Math.min(w - 1, j + shift)];
        int pixel = pixels[yl + j];
        newPixels[yl + j] = (pixel & 0xFF00FF00) | (left & 0xFF0000) | (right & 0xFF);
      }
    }
    bitMap.setPixels(newPixels, 0, w, 0, 0, w, h);
    return bitMap;
  }

  @Override
  public final String toString()
  {
    return "Stylize/Red Blue...";
  }
}
