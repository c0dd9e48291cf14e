// Stand-in for Google Mobile Ads' obfuscated sp_2: a remote listener told that a request completed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface sp_2 {
    void l3(List<?> results) throws RemoteException;
}
