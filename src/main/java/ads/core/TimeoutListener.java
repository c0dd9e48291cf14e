/*
 * A one-method interface with the same onTimeout shape as TimeoutCallback.
 */
package ads.core;

public interface TimeoutListener {
    void onTimeout();
}
