/*
 * Remote callbacks for dismissal, display and error; each takes a Bundle and may throw
 * RemoteException.
 */
package hsdp;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote side of a deep-link presentation. */
public interface HsdpCallback {
    void onDismissed(Bundle bundle) throws RemoteException;

    void onShown(Bundle bundle) throws RemoteException;

    void onError(Bundle bundle) throws RemoteException;
}
