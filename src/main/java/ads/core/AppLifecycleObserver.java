/*
 * Two callbacks, one for each direction of the app's visibility change.
 */
package ads.core;

/**
 * Told when the app moves between foreground and background.
 */
public interface AppLifecycleObserver {
    void onForeground();

    void onBackground();
}
