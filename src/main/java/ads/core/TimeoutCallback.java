/*
 * A one-method interface that TaggedHolder.run calls when its tag is 23.
 */
package ads.core;

/**
 * Told when a scheduled timeout has passed without being cancelled.
 */
public interface TimeoutCallback {

    void onTimeout();
}
