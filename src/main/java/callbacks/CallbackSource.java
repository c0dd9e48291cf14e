/*
 * Lets callers register an AppLifecycleObserver with whatever implements this interface.
 */
package callbacks;

import ads.core.AppLifecycleObserver;

public interface CallbackSource {
    void addLifecycleObserver(AppLifecycleObserver observer);
}
