/*
 * A single callback that takes an untyped result, so receivers cast it themselves.
 */
package listener;

/**
 * Receives what a started activity or permission request gave back.
 */
public interface ReadyListener {
    void onActivityResult(Object result);
}
