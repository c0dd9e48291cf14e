// Stand-in for Google Mobile Ads' zzcbv: a service request parcel with its extras (n).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzcbv {
    public Bundle n;
}
