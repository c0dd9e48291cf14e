package skin;

/**
 * Told the text result of an unlock or save step; null when it gave none.
 */
public interface UnlockResultListener {
    void onStringResult(Object value);
}
