// Stand-in for Google Mobile Ads' obfuscated fl_2: a binder proxy to the ad service; with no service bound, sent parcels are dropped.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class fl_2 {
    private final IBinder remote;
    private final String descriptor;

    public fl_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel w1() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void C2(Parcel data, int code) throws RemoteException {
        try {
            if (remote != null) {
                remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            }
        } finally {
            data.recycle();
        }
    }
}
