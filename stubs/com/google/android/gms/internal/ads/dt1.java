// Stand-in for Google Mobile Ads' obfuscated dt1: a listener given a request and its callback.
package com.google.android.gms.internal.ads;

public interface dt1 {
    void c(at1 request, Object callback);
}
