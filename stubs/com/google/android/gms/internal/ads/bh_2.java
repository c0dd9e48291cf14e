// Stand-in for Google Mobile Ads' obfuscated bh_2: parcel helpers; e writes a parcelable or a null marker.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class bh_2 {
    private bh_2() {
    }

    public static void e(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
