/*
 * Produces an oil-paint style copy of a bitmap. For every pixel it builds per-channel histograms
 * over a 7x7 window split into levels buckets, picks each channel's most populated bucket and
 * outputs that bucket's mean value, keeping the pixel's alpha. apply2 sets levels to 8 on each
 * call before the bucket arrays are sized, so any value stored in the field beforehand is
 * overwritten. The result is written into an ARGB_8888 copy, which leaves the bitmap passed in
 * untouched.
 */
package image.effect;

import android.graphics.Bitmap;
import android.graphics.Rect;

import filter.BaseFilter;

public final class OilFilter
  extends BaseFilter
  implements ImageFilter
{
  /**
   * Number of intensity buckets per channel, which also fixes the length of every histogram array.
   */
  public int levels;
  
  @Override
  public final Bitmap apply2(Bitmap bitmap)
  {
    Bitmap bitMap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    int[] pixels
        = new int[bitMap.getByteCount()];
    bitMap.getPixels(pixels, 0, bitMap
        .getWidth(), 0, 0, bitMap
        .getWidth(), bitMap.getHeight());
    // This assignment must come before the arrays below are allocated, because their length is
    // read from levels.
    levels = 8;
    int w = bitMap.getWidth();
    int h = bitMap.getHeight();
    new Rect(0, 0, w, h);
    new Rect(0, 0, w, h);

    // Each Hist array counts the pixels in a bucket and each Total array sums their channel
    // values, so Total divided by Hist gives a bucket's mean.
    int[] rHist = new int[this.levels], gHist = new int[this.levels],
            bHist = new int[this.levels],
            rTotal = new int[this.levels], gTotal = new int[this.levels], bTotal = new int[this.levels];

    int[] newPixels = new int[w * h];
    int i = 0;
    for (int k = 0; k < h; k++) {
      for (int j = 0; j < w; j++) {
        int r1;
        // The buckets are cleared for every pixel, since each window is counted from scratch.
        for (r1 = 0; r1 < levels; r1++) {
          bTotal[r1] = 0;
          gTotal[r1] = 0;
          rTotal[r1] = 0;
          bHist[r1] = 0;
          gHist[r1] = 0;
          rHist[r1] = 0;
        }
        // per-channel intensity histograms over the 7x7 neighbourhood
        for (int y = -3; y <= 3; y++) {
          int row = k + y;
          // Neighbours outside the image are skipped, so windows at borders and corners hold fewer
          // than 49 pixels.
          if (row >= 0 && row < h) {
            int yl = row * w;
            for (int x = -3; x <= 3; x++) {
              int col = j + x;
              if (col >= 0 && col < w) {
                int pixel = pixels[(yl + col)];
                int r = (int) ((pixel >> 16) & 0xFF);
                int b = (int) (pixel & 0xFF);
                int g = (int) ((pixel >> 8) & 0xFF);
                // The bucket index is value * levels / 256. With 8 levels, a red of 200 gives 1600
                // / 256 = 6, and 255 gives 7, the last bucket.
                r1 = r * levels / 256;
                int g1 = g * levels / 256;
                int b1 = b * levels / 256;
                rTotal[r1] = (rTotal[r1] + r);
                gTotal[g1] = (gTotal[g1] + g);
                bTotal[b1] = (bTotal[b1] + b);
                rHist[r1] = (rHist[r1] + 1);
                gHist[g1] = (gHist[g1] + 1);
                bHist[b1] = (bHist[b1] + 1);
              }
            }
          }
        }
        // The scan keeps the first bucket with the highest count, and ties go to the lower index
        // because only a strictly greater count replaces the current choice.
        r1 = 0;
        int g = 0;
        int b = 0;
        for (int n = 1; n < this.levels; n++)
        {
          if (rHist[n] > rHist[r1]) {
            r1 = n;
          }
          if (gHist[n] > gHist[g]) {
            g = n;
          }
          if (bHist[n] > bHist[b]) {
            b = n;
          }
        }
        // The divisor is the winning bucket's count, which is at least 1 because the centre pixel
        // always lies in its own window. For example, a bucket count of 20 with a total of 4100
        // gives 205 for that channel.
        newPixels[i] = pixels[i] & 0xFF000000 | rTotal[r1] / rHist[r1] << 16 | gTotal[g] / gHist[g] << 8 | bTotal[b] / bHist[b];
        i++;
      }
    }
    bitMap.setPixels(newPixels, 0, bitMap
        .getWidth(), 0, 0, bitMap
        .getWidth(), bitMap.getHeight());
    return bitMap;
  }
  
  @Override
  public final String toString()
  {
    return "Stylize/Oil...";
  }
}
