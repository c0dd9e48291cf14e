/*
 * Produces an edge-detected copy of a bitmap. The red, green and blue channels of each pixel are
 * weighted over a 3x3 neighbourhood by two kernels, kernelX and kernelY, inherited from
 * BaseImageFilter. The magnitude of the two sums, divided by 1.8 and clamped to 0..255, becomes
 * the new channel value, while the pixel's alpha is kept. All work happens on a mutable ARGB_8888
 * copy, so the bitmap passed in is left unchanged.
 */
package image.effect;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.constants.Defaults;
import filter.BaseImageFilter;

public final class EdgeFilter
  extends BaseImageFilter
  implements ImageFilter
{

  @Override
  public final Bitmap apply2(Bitmap bitmap)
  {
    int alpha;
    int red;
    int green;
    int blue;

    int[] pixels;
    int[] newPixels;
    int i;

    // The ARGB_8888 copy fixes the pixel layout the bit masks below rely on, and it is mutable,
    // which setPixels requires.
    Bitmap bitMap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    pixels
        = new int[bitMap.getByteCount()];
    bitMap.getPixels(pixels, 0, bitMap
        .getWidth(), 0, 0, bitMap
        .getWidth(), bitMap.getHeight());
    int w = bitMap.getWidth();
    int h = bitMap.getHeight();

    new Rect(0, 0, w, h);
    new Rect(0, 0, w, h);
    // b is the kernel radius, and 1 gives the 3x3 window that the kernel row index below assumes.
    int b = 1;
    // Output is filled row by row, so the running index i always equals k * w + j.
    newPixels = new int[w * h];
    i = 0;
    for (int k = 0; k < h; k++) {
      for (int j = 0; j < w; j++) {
        // Alpha stays in bits 24 to 31, so it can be ORed straight into the result.
        alpha = pixels[(k * w + j)] & 0xFF000000;
        red = 0;
        blue = 0;
        green = 0;
        int redY = 0;
        int greenY = 0;
        int blueY = 0;
        for (int dy = -b; dy <= b; dy++) {
          int y = k + dy;
          // A neighbour row above or below the image falls back to the current row, which repeats
          // edge pixels instead of reading outside the array.
          int yl = k * w;
          if (y >= 0 && y < h) yl = y * w;
          // index of the centre element of this kernel row
          int row = (dy + 1) * 3 + 1;
          // With dy = -1 the row centre is 1, so dx from -1 to 1 reads kernel entries 0, 1 and 2,
          // and with dy = 1 it reads entries 6, 7 and 8.
          for (int dx = -b; dx <= b; dx++) {
            int x = j + dx;
            // A column past either edge is replaced by the centre column j.
            if (x < 0 || x >= w) x = j;
            int pixel = pixels[(x + yl)];
            float kx = kernelX[(row + dx)];
            float ky = kernelY[(row + dx)];
            // Each weighted product is truncated to int before it is added to the sum.
            red += (int) (kx * ((pixel & 0xFF0000) >> 16));
            green += (int) (kx * ((pixel & 0xFF00) >> 8));
            blue += (int) (kx * (pixel & 0xFF));
            redY += (int) (ky * ((pixel & 0xFF0000) >> 16));
            greenY += (int) (ky * ((pixel & 0xFF00) >> 8));
            blueY += (int) (ky * (pixel & 0xFF));
          }
        }
        // magnitude of the two kernel responses
        red = (int) (Math.sqrt(redY * redY + red * red) / 1.8D);
        green = (int) (Math.sqrt(greenY * greenY + green * green) / 1.8D);
        blue = (int) (Math.sqrt(blueY * blueY + blue * blue) / 1.8D);
        redY = Defaults.INITIAL_VALUE;
        int x;
        // Each channel is clamped to 0..255 through x. For example, red sums of 300 and 400 give a
        // magnitude of 500, and 500 / 1.8 truncates to 277, which is stored as 255.
        if (red < 0) x = 0;
        else {
          if (red > 255) x = 255;
          else x = red;
        }
        redY = x;
        if (green < 0) x = 0;
        else {
          if (green > 255) x = 255;
          else x = green;
        }
        greenY = x;
        if (blue < 0) x = 0;
        else {
          if (blue > 255) x = 255;
          else x = blue;
        }
        blueY = x;
        // The channels are reassembled as ARGB, with red in bits 16 to 23, green in 8 to 15 and
        // blue in 0 to 7.
        newPixels[i] = (redY << 16 | alpha | greenY << 8 | blueY);
        i += 1;
      }
    }
    bitMap.setPixels(newPixels, 0, bitMap
        .getWidth(), 0, 0, bitMap
        .getWidth(), bitMap.getHeight());
    return bitMap;
  }
}
