// Stand-in for Google Mobile Ads' obfuscated ir_2: a mediation load listener told of failures.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ir_2 {
    void i0(Object error) throws RemoteException;

    void x4(int code, String message) throws RemoteException;

    void N1(int code) throws RemoteException;
}
