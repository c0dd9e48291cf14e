package worker;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the launcher apps on its own thread; results go back through handler, on the main
 * thread.
 */
public final class AppListLoader {
    public final Object handler = new Handler(Looper.getMainLooper());
    public final Object executor;

    public AppListLoader() {
        ExecutorService service = Executors.newSingleThreadExecutor();
        this.executor = service;
    }
}
