/*
 * Holds one shared executor, obtained from ExecutorProvider when the class is first initialized.
 */
package app.ads2;

import ads.core.ExecutorProvider;
import ads.core.LoggingThreadPoolExecutor;

public abstract class AdsHolder {
   public static final LoggingThreadPoolExecutor sdkInstance;

    static {
        ExecutorProvider provider = ExecutorProvider.INSTANCE;
        sdkInstance = ExecutorProvider.getExecutor();
    }
}
