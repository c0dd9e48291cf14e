// Stand-in for Google Mobile Ads' obfuscated ra_2: a network request's error listener.
package com.google.android.gms.internal.ads;

public interface ra_2 {
    void e(sa_2 error);
}
