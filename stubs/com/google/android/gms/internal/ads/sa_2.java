// Stand-in for Google Mobile Ads' obfuscated sa_2: a network request error.
package com.google.android.gms.internal.ads;

public class sa_2 extends Exception {
    public sa_2(String message) {
        super(message);
    }
}
