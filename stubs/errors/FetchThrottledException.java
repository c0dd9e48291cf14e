// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException.
package errors;

/**
 * Carries only a message; Firebase's FirebaseRemoteConfigFetchThrottledException also holds when
 * the throttle ends.
 */
public class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
