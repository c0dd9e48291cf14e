/*
 * Creates one shared logger on first use, with double-checked locking over a volatile field, and
 * forwards messages to android.util.Log.
 */
package c5;

import android.util.Log;

/**
 * The work scheduler's logger: one shared instance writing to the Android log.
 */
public class z_2 {
    private static volatile z_2 instance;

    public static z_2 e() {
        z_2 logger = instance;
        if (logger == null) {
            synchronized (z_2.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new z_2();
                }
                logger = instance;
            }
        }
        return logger;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public void h(String tag, String message) {
        Log.w(tag, message);
    }
}
