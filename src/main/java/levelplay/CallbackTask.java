package levelplay;

import android.view.View;

import callbacks.BannerListener;

/**
 * Kind 29: hands a loaded banner view to its listener.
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
    public final void run() {
        ((BannerListener) second).onBannerLoaded((View) first);
    }
}
