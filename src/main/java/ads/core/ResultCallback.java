package ads.core;

/**
 * Receives the outcome of an operation as one AdResult.
 */
public interface ResultCallback {
    void onResult(AdResult result);
}
