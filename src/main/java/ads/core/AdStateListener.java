/*
 * Lets a caller ask whether an ad is ready, request a reload, or receive an error code and
 * message.
 */
package ads.core;

public interface AdStateListener {
    boolean isReady();
    void reload();
    void onError(int code, String message);
}
