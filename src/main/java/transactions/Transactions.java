/*
 * Each call returns a new empty transaction that the caller owns. The public constructor needs API
 * level 29 or later.
 */
package transactions;

import android.view.SurfaceControl;

/**
 * Makes empty surface transactions.
 */
public final class Transactions {
    private Transactions() {
    }

    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
