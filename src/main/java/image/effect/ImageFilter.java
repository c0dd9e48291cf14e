/*
 * Declares one operation, apply2, which maps a bitmap to a filtered bitmap.
 */
package image.effect;

import android.graphics.Bitmap;

public abstract interface ImageFilter
{
  public abstract Bitmap apply2(Bitmap paramBitmap);
}
