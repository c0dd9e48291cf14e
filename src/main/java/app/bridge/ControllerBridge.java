/*
 * A static helper that delivers a result to a controller held as Object, through the nested
 * Controller interface. Nothing is queued or retried.
 */
package app.bridge;

/** Sends a result message to the ad controller. */
public final class ControllerBridge {
    public interface Controller {
        void onMessage(String message, boolean success, Object callback, Object errorCallback);
    }

    private ControllerBridge() {
    }

    /** A controller that is gone (null or of another kind) drops the message. */
    public static void sendMessage(Object controller, String message, boolean success, Object callback, Object errorCallback) {
        // instanceof is false for null, so one check covers both a missing controller and one of
        // another kind.
        if (controller instanceof Controller) {
            ((Controller) controller).onMessage(message, success, callback, errorCallback);
        }
    }
}
