// Stand-in for Google Mobile Ads' obfuscated wu: a remote ad listener told of an event code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface wu {
    void K1(int code) throws RemoteException;
}
