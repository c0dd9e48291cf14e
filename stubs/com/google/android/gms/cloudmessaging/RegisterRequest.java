// Stand-in for Play services' cloud messaging register request: g is the app's version code.
package com.google.android.gms.cloudmessaging;

import android.os.Parcel;

public final class RegisterRequest {
    public int g;

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(g);
    }
}
