/*
 * Receives a numeric result code along with the action it concerns.
 */
package solrivia;

public interface ResultCallback {

    void onResult(int resultCode, String action);
}
