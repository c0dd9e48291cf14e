/*
 * Abstract base class for an app-open ad manager, plus a static helper for closing a statement
 * after work that may have failed. closeStatement keeps the first failure primary: with no earlier
 * error, a close failure propagates, but when cause exists the close error is attached to it as
 * suppressed.
 */
package app.io;

import ads.bridge.TaggedWrapper;
import callback.AdResult;
import io.beldato.xiconchanger.activity.SplashActivity;

/**
 * Base of an app open ad manager: loads one ad ahead, tells a listener when it is ready, shows it
 * over the splash screen and calls back when it closes.
 */
public abstract class BufferConfig {

    public abstract void preload();

    public abstract void setResultListener(AdResult listener);

    public abstract void setCloseCallback(TaggedWrapper callback);

    public abstract void show(SplashActivity activity, String placement);

    /** Closes the statement; a close failure is added to cause when there is one, else thrown. */
    public static void closeStatement(AutoCloseable statement, Throwable cause) throws Exception {
        if (statement == null) {
            return;
        }
        if (cause == null) {
            statement.close();
            return;
        }
        try {
            statement.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
