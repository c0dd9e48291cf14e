// Stand-in for Google Mobile Ads' obfuscated pq_2: an SDK failure with its error code.
package com.google.android.gms.internal.ads;

public class pq_2 extends Exception {
    public final int code;

    public pq_2(String message, int code) {
        super(message);
        this.code = code;
    }
}
