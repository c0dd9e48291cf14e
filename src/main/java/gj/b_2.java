/*
 * One method, o, takes a bitmap and returns the bitmap to display.
 */
package gj;

import android.graphics.Bitmap;

/**
 * Transforms a bitmap before it is shown.
 */
public interface b_2 {

    Bitmap o(Bitmap bitmap);
}
