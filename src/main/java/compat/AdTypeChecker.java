package compat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

/**
 * A task for an executor: getResult runs on the executor's thread, setResult then on the main
 * thread. Also holds the window helper for edge-to-edge screens.
 */
public abstract class AdTypeChecker implements Runnable {

    private static Handler mainHandler;

    public abstract Object getResult();

    public abstract void setResult(Object result);

    @Override
    public void run() {
        final Object result = getResult();
        synchronized (AdTypeChecker.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(() -> setResult(result));
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(fits ? decor.getSystemUiVisibility() & ~flags : decor.getSystemUiVisibility() | flags);
    }
}
