// Stand-in for Google Mobile Ads' obfuscated wt: the client callback of the ad request service.
package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import com.google.android.gms.ads.internal.util.zzba;

public interface wt {
    void k3(ParcelFileDescriptor descriptor, zzcbv request) throws RemoteException;

    void I3(ParcelFileDescriptor descriptor) throws RemoteException;

    void Q2(zzba error) throws RemoteException;
}
