package callback;

/**
 * Runs the start-up step of a screen that was opened by an intent.
 */
public interface InitCallback {
    void handleNotificationIntent();
}
