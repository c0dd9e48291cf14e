/*
 * A Runnable that, depending on kind, either applies a function to a value or hands a view to a
 * banner listener.
 */
package levelplay;

import android.view.View;

import callbacks.BannerListener;
import kotlin.jvm.functions.Function1;

/**
 * Kind 29: hands a loaded banner view to its listener. Kinds 16 and 17: calls the init failure or
 * success function (first) with the error or result (second).
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 16:
            // Kinds 16 and 17 share this branch: first must be a Function1 and second its
            // argument. The function's result is dropped.
            case 17:
                ((Function1<Object, Object>) first).invoke(second);
                return;
            // Every other kind lands here, not only 29. first must be a View and second a
            // BannerListener, or the casts throw ClassCastException.
            default:
                ((BannerListener) second).onBannerLoaded((View) first);
        }
    }
}
