// Stand-in for InMobi's obfuscated ha0: binds a loaded image (first) to its view for the loader.
package com.inmobi.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Pair;

public final class ha0 {
    private ha0() {
    }

    public static void a(ka0 loader, ImageView view, Pair<?, ?> result) {
        loader.lastTarget = view;
        if (result != null && result.getFirst() instanceof Bitmap) {
            view.setImageBitmap((Bitmap) result.getFirst());
        }
    }
}
