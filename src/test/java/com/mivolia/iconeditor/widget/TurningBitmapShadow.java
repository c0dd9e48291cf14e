/*
 * Replaces the matrix form of Bitmap.createBitmap so that a turned or scaled copy gets the mapped
 * size and the source's pixels. It does this by mapping the centre of each output pixel back into
 * the source region. A null or identity matrix goes to the base implementation.
 */
package com.mivolia.iconeditor.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/** Robolectric's legacy bitmaps drop the pixels of a matrix copy; this one maps them through the matrix. */
@Implements(Bitmap.class)
public class TurningBitmapShadow extends ShadowLegacyBitmap {
    @Implementation
    protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        if (matrix == null || matrix.isIdentity()) {
            return ShadowLegacyBitmap.createBitmap(src, x, y, width, height, matrix, filter);
        }
        RectF bounds = new RectF(0, 0, width, height);
        // The output size is the bounding box of the region after the matrix: a 30x10 region
        // turned 90 degrees becomes 10x30.
        matrix.mapRect(bounds);
        int w = Math.round(bounds.width());
        int h = Math.round(bounds.height());
        int[] in = new int[width * height];
        src.getPixels(in, 0, width, x, y, width, height);
        int[] out = new int[w * h];
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = new float[2];
        for (int dy = 0; dy < h; dy++) {
            for (int dx = 0; dx < w; dx++) {
                // Pixel centres (+0.5) are mapped back and floored to a source pixel; output
                // pixels that land outside the region stay 0, which is transparent.
                point[0] = bounds.left + dx + 0.5f;
                point[1] = bounds.top + dy + 0.5f;
                inverse.mapPoints(point);
                int sx = (int) Math.floor(point[0]);
                int sy = (int) Math.floor(point[1]);
                if (sx >= 0 && sy >= 0 && sx < width && sy < height) out[dy * w + dx] = in[sy * width + sx];
            }
        }
        // The int-array factory returns an immutable bitmap, so a mutable copy is returned in its
        // place.
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }
}
