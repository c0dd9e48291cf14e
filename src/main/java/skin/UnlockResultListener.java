/*
 * Routes every ResultListener.onResult call to onStringResult, so implementers write only
 * onStringResult. The value is passed on as it came, not converted to text.
 */
package skin;

import app.listener.ResultListener;

/**
 * Told the text result of an unlock or save step; null when it gave none. It is the same
 * listener that copy tasks report to as a ResultListener.
 */
public interface UnlockResultListener extends ResultListener {
    void onStringResult(Object value);

    @Override
    default void onResult(Object data) {
        onStringResult(data);
    }
}
