// Stand-in for Google Mobile Ads' zzba: an error sent to a service client, message and code.
package com.google.android.gms.ads.internal.util;

public class zzba {
    public final String a;
    public final int b;

    public zzba(String message, int code) {
        this.a = message;
        this.b = code;
    }
}
