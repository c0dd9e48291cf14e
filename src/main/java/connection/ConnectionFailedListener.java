/*
 * Callback that receives the result of a failed service connection.
 */
package connection;

import com.google.android.gms.common.ConnectionResult;

/** Told when a service connection fails. */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
