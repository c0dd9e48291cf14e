// Stand-in for Google Mobile Ads' obfuscated wa0: a media period listener given a source.
package com.google.android.gms.internal.ads;

public interface wa0 {
    void b(Object source);
}
