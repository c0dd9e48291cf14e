package surfacecompat;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

/**
 * Applies a transaction with the next frame of a surface.
 */
public final class SurfaceCompat {
    private SurfaceCompat() {
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl surface, SurfaceControl.Transaction transaction) {
        surface.applyTransactionOnDraw(transaction);
    }
}
