package app.callbacks;

/**
 * Receives a stored value, or onNoValue when nothing was stored under the key.
 */
public interface ValueCallback {

    void onValue(Object value);

    void onNoValue();
}
